// Stand-in for the RGB colour picker dialog (colorpicker.RgbColorPicker, not served here): only the members this app calls.
package colorpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

/** A colour picker dialog created with a starting colour from its red, green and blue parts. */
public class RgbColorPicker extends Dialog {
    private final int color;

    public RgbColorPicker(Activity activity, int red, int green, int blue) {
        super(activity);
        this.color = Color.rgb(red, green, blue);
    }
}
