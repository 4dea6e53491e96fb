/*
 * Stores the picker's selected ids in the fragment's serviceIds, which apply later sends as
 * services, and shows the matching names in servicesView.
 */
package kz.zalratia;

import kz.zalratia.dialogs.MultiChoiceCallback;

/**
 * Keeps the services chosen in the search menu.
 */
class SearchServicesCallback implements MultiChoiceCallback {
    final SearchMenuFragment fragment;

    SearchServicesCallback(SearchMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String ids, String names) {
        fragment.serviceIds = ids;
        fragment.servicesView.setText(names);
    }
}
