package app.common;

import android.content.Context;

/**
 * Converts dp to pixels with the screen density.
 */
public class DensityUtil {

    /**
     * Rounded to the nearest pixel: 90 dp at density 3 gives 270.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
