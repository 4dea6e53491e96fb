/*
 * Handles the carwash details request. onStart shows a progress dialog, onSuccess parses the
 * response's "data" object into a Carwash kept on the activity and fills the screen from it, and
 * onFinish hides the dialog again. The success path fills, in order, the photo pager, one dial
 * button per phone, the about block, the padded work-hours text, the reviews button and the
 * car-type picker. It also stores the user's own rating and comment on the activity, which
 * RatingCallback later updates. A failed request closes the screen.
 */
package kz.zalratia.activities;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;

import kz.zalratia.R;
import kz.zalratia.RequestFailureHandler;
import kz.zalratia.dialogs.SingleChoiceDialog;
import kz.zalratia.model.Carwash;
import kz.zalratia.utils.AppLog;
import kz.zalratia.utils.DensityUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CarwashDetailsCallback extends RequestFailureHandler {
    final CarwashActivity activity;

    CarwashDetailsCallback(CarwashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.uiHelper.showProgress("Загрузка...");
    }

    @Override
    public void onSuccess(int statusCode, JSONObject body) {
        try {
            AppLog.log("Status: " + statusCode + ", body: " + body.toString());
            // A missing "data" key throws here and jumps to the final catch, so no view is
            // touched. The Carwash constructor catches its own parse errors and yields a partly
            // filled object instead.
            activity.carwashInfo = new Carwash(body.getJSONObject("data"));
            activity.nameView.setText(activity.carwashInfo.name);
            activity.addressView.setText(activity.carwashInfo.address);
            activity.attributesView.setText(activity.carwashInfo.attributesBullets);
            activity.overallRatingBar.setRating(activity.carwashInfo.rating);

            // фоточки
            ImageView pic = new ImageView(activity);
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The map photo becomes the pager's first page, and bg_button is the default drawable
            // shown until the image loads.
            com.koushikdutta.urlimageviewhelper.UrlImageViewHelper.setUrlDrawable(pic, activity.carwashInfo.mapPhotoUrl, R.drawable.bg_button);
            activity.photosAdapter.addImage(pic);
            for (int i = 0; i < activity.carwashInfo.photoUrls.size(); i++) {
                pic = new ImageView(activity);
                pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Gallery entries are paths, so the photo host (the "kz.zalratia.photos" setting)
                // is prepended. The map photo URL above is used as it stands.
                com.koushikdutta.urlimageviewhelper.UrlImageViewHelper.setUrlDrawable(pic, System.getProperty("kz.zalratia.photos", "http://photos-server.example") + activity.carwashInfo.photoUrls.get(i), R.drawable.bg_button);
                activity.photosAdapter.addImage(pic);
            }
            // Returns the pager to page 0, which is the map photo.
            activity.photosPager.setCurrentItem(0);
            // The arrows depend only on gallery photos. With none, the pager holds just the map
            // page and both arrows are hidden; with three photos it holds four pages and they
            // show.
            if (activity.carwashInfo.photoUrls.size() < 1) {
                activity.prevPicButton.setVisibility(View.INVISIBLE);
                activity.nextPicButton.setVisibility(View.INVISIBLE);
            } else {
                activity.prevPicButton.setVisibility(View.VISIBLE);
                activity.nextPicButton.setVisibility(View.VISIBLE);
            }

            // телефончики
            activity.phonesLayout.removeAllViews();
            for (int i = 0; i < activity.carwashInfo.phones.size(); i++) {
                Button phoneBtn = new Button(activity);
                phoneBtn.setBackgroundResource(R.drawable.bg_subtle_button);
                phoneBtn.setText(activity.carwashInfo.phones.get(i));
                phoneBtn.setTextSize(18);
                phoneBtn.setTextColor(Color.parseColor("#777777"));
                phoneBtn.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_phone), null, null, null);
                phoneBtn.setCompoundDrawablePadding(DensityUtils.dpToPx(10, activity));
                // Padding values are dp converted to pixels for the current screen; the right side
                // is wider than the left.
                phoneBtn.setPadding(
                        DensityUtils.dpToPx(10, activity),
                        DensityUtils.dpToPx(7, activity),
                        DensityUtils.dpToPx(47, activity),
                        DensityUtils.dpToPx(7, activity)
                );
                // The button keeps the number as written, while the listener gets it with spaces,
                // hyphens and brackets removed, e.g. "8 (700) 000-00-00" becomes "87000000000".
                String phone = activity.carwashInfo.phones.get(i).replaceAll("\\s|\\-|\\)|\\(", "");
                phoneBtn.setOnClickListener(new PhoneClickListener(this, phone));
                activity.phonesLayout.addView(phoneBtn);
                // A 1 dp grey divider goes only between buttons, so three phones give two
                // dividers.
                if (i < activity.carwashInfo.phones.size() - 1) {
                    View delim = new View(activity);
                    delim.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(1, activity)));
                    delim.setBackgroundColor(Color.rgb(200, 200, 200));
                    activity.phonesLayout.addView(delim);
                }
            }

            activity.descriptionView.setText(activity.carwashInfo.description);

            // о нас
            if (activity.carwashInfo.about != null && !activity.carwashInfo.about.isEmpty()) {
                activity.separatorView.setVisibility(View.VISIBLE);
                activity.aboutView.setText(activity.carwashInfo.about);
            } else activity.separatorView.setVisibility(View.GONE);

            // The work-hours string alternates label and time separated by "#". A label is padded
            // to 16 characters, so "Пн-Пт#9-21" gives "Пн-Пт" plus 11 spaces, then "9-21". A longer
            // label gets no padding, and a last label without a time is left out.
            String[] worktime = activity.carwashInfo.worktimeList.split("#");
            // If the string has no "#", the split gives one element, the loop never runs and the
            // view is set to empty text.
            String times = "";
            for (int i = 0; i + 1 < worktime.length; i += 2) {
                int spaceCounts = Math.max(0, 16 - worktime[i].length());
                // A new char array starts filled with '\0', so replacing that with a space yields
                // exactly spaceCounts spaces.
                String spaces = new String(new char[spaceCounts]).replace('\0', ' ');
                times = times + worktime[i] + spaces + worktime[i + 1] + "\n";
            }
            activity.worktimeView.setText(times);

            // отзывы
            activity.reviewsButton.setText("Отзывы (" + activity.carwashInfo.commentsCount + ")");
            // The user's own rating and comment are read from the raw "data" object, not from the
            // Carwash. When a key is absent, the activity keeps its earlier value.
            if (body.getJSONObject("data").has("rating")) {
                activity.reviewRating = body.getJSONObject("data").getInt("rating");
                activity.userRatingBar.setRating(activity.reviewRating);
            }
            if (body.getJSONObject("data").has("comment")) {
                activity.reviewComment = body.getJSONObject("data").getString("comment");
            }
            // список услуг
            if (activity.carwashInfo.servicesFull.length() == 0) {
                activity.mainServicesLayout.setVisibility(View.GONE);
            } else {
                activity.mainServicesLayout.setVisibility(View.VISIBLE);
                try {
                    // If building the dialog throws, the error is printed and cartypePicker keeps
                    // whatever it held before.
                    activity.cartypePicker = new SingleChoiceDialog(activity.carwashInfo.servicesFull, "Выберите тип кузова", true);
                    // The listener writes the chosen type and its services into cartypeView and
                    // servicesView.
                    activity.cartypePicker.setCallback(new CarTypeListener(this));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // After the base class's failure handling, the progress dialog is dismissed and the
        // activity finished, so the screen is not left open without data.
        super.onFailure(error, content);
        activity.uiHelper.dismissProgress();
        activity.finish();
    }

    @Override
    public void onFinish() {
        activity.uiHelper.dismissProgress();
    }
}
