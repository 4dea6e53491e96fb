/*
 * Joins a list of Strings with a delimiter, for example [a, b] with ", " gives "a, b"; an empty
 * list gives null.
 */
package kz.zalratia.utils;

import java.util.ArrayList;

public class ListJoiner {

    public static String join(ArrayList items, String delim) {
        int size = items.size();

        if (size == 0)
            return null;

        StringBuilder buffer = new StringBuilder();

        buffer.append((String) items.get(0));

        for (int i = 1; i < size; i++) {
            buffer.append(delim).append((String) items.get(i));
        }

        return buffer.toString();
    }

}
