/*
 * Lists the reading themes, each built from two color resources. Only the second one, the
 * background color, is kept in colorRes and returned by getColorRes.
 */
package page.flip;

import com.valrebex.tito.R;

public enum BgTheme {
    BG_0(R.color.read_font_0, R.color.read_bg_0),
    BG_1(R.color.read_font_1, R.color.read_bg_1),
    BG_2(R.color.read_font_2, R.color.read_bg_2),
    BG_3(R.color.read_font_3, R.color.read_bg_3),
    BG_4(R.color.read_font_4, R.color.read_bg_4),
    NIGHT(R.color.read_font_night, R.color.read_bg_night);

    public int colorRes;

    BgTheme(int textColorRes, int colorRes) {
        this.colorRes = colorRes;
    }

    public int getColorRes() {
        return colorRes;
    }
}
