/*
 * Builds the right-hand filter panel from three parts: a fixed sort picker, a services picker that
 * is filled once the server's services list arrives, and an apply button. The pickers report back
 * through SearchSortCallback and SearchServicesCallback, which write sort, serviceIds and the two
 * labels straight into this fragment's fields. Apply gathers those fields and the stored town into
 * a map for filterListener.
 */
package kz.zalratia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.HashMap;

import kz.zalratia.dialogs.MultiChoiceDialog;
import kz.zalratia.dialogs.SingleChoiceDialog;
import kz.zalratia.model.TownPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The right-hand search menu: sort order and wanted services, applied to the current town.
 */
public class SearchMenuFragment extends Fragment implements View.OnClickListener {

    public SlidingMenu slidingMenu;
    /**
     * Must be set before apply is tapped; it receives the filter map.
     */
    public FilterListener filterListener;

    SingleChoiceDialog sortPicker;
    MultiChoiceDialog servicesPicker;
    TextView sortView;
    TextView servicesView;
    /**
     * Stays null until a sort is picked, so an apply before that puts a null sort into the map.
     */
    String sort;
    /**
     * Empty until services are picked; SearchServicesCallback then replaces it whole with the
     * picker's ids string.
     */
    String serviceIds = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_menu, container, false);
        sortView = (TextView) v.findViewById(R.id.search_sort_text);
        servicesView = (TextView) v.findViewById(R.id.search_services_text);
        v.findViewById(R.id.search_sort).setOnClickListener(this);
        v.findViewById(R.id.search_services).setOnClickListener(this);
        v.findViewById(R.id.search_apply).setOnClickListener(this);

        try {
            // Each option's id becomes the sort value and its name the shown label, so picking the
            // second option sets sort to distance.
            JSONArray sorts = new JSONArray();
            sorts.put(new JSONObject().put("id", "rating").put("name", "По рейтингу"));
            sorts.put(new JSONObject().put("id", "distance").put("name", "По расстоянию"));
            sortPicker = new SingleChoiceDialog(sorts, "Сортировка");
            sortPicker.setCallback(new SearchSortCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent on every view creation. The reply builds servicesPicker, which can happen after the
        // user has already tapped services.
        ApiClient.getJson("services", null, new SearchServicesLoadCallback(this));
        return v;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_sort:
                sortPicker.show(getActivity().getSupportFragmentManager(), "search_sort");
                break;
            case R.id.search_services:
                // The services list comes from the server; until it arrives there is nothing to pick.
                if (servicesPicker != null) {
                    servicesPicker.show(getActivity().getSupportFragmentManager(), "search_services");
                }
                break;
            case R.id.search_apply:
                HashMap filters = new HashMap();
                filters.put("sort", sort);
                filters.put("services", serviceIds);
                // The town is read when apply is tapped, so the current stored town is always
                // sent; the empty-string concatenation turns the id into text.
                filters.put("search[town]", "" + TownPrefs.getInstance(getActivity()).getTownId());
                filterListener.applyFilter(filters);
                break;
        }
    }
}
