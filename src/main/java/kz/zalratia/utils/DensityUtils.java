package kz.zalratia.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * Converts density-independent pixels to pixels of the context's display.
     */
    public static int dpToPx(int dp, Context context) {
        // Rounds to the nearest pixel. For example, 10 dp at density 1.5 gives 15 px, and 3 dp
        // gives 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
