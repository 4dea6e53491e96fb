package kz.zalratia;

import kz.zalratia.dialogs.SingleChoiceCallback;

/**
 * Keeps the chosen sort order of the search menu.
 */
class SearchSortCallback implements SingleChoiceCallback {
    final SearchMenuFragment fragment;

    SearchSortCallback(SearchMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String key, String value) {
        // The key is what Apply sends as sort. The value is only shown.
        fragment.sort = key;
        fragment.sortView.setText(value);
    }
}
