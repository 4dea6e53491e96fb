package kz.zalratia;

import java.util.HashMap;

/**
 * Receives the search menu's filters as request parameters.
 */
public interface FilterListener {

    /**
     * SearchMenuFragment sends the keys sort, services and search[town]. Sort stays null until an
     * order is picked.
     */
    public void applyFilter(HashMap filters);
}
