/*
 * Supplies a ViewPager with a growing list of ImageViews, one per page. addImage appends a view
 * and tells the pager to refresh. instantiateItem attaches the stored view to the pager and
 * returns that view as the page key. isViewFromObject then matches pages by identity, and
 * destroyItem detaches the same view again.
 */
package kz.zalratia.utils;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    Context context;

    private List views;


    public ImagePagerAdapter(Context context) {
        this.context = context;
        views = new ArrayList();
    }

    @Override
    public int getCount() {
        if (views == null) return 0;
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ((ViewPager) container).addView((View) views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    public void addImage(ImageView image) {
        views.add(image);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (ImageView) object;
    }
}
