// Stand-in for RangeSeekBar (com.jaygoo.widget, not served here): only the members this app calls.
package com.jaygoo.widget;

/** One thumb of a RangeSeekBar: its value in the bar's range. */
public class SeekBar {
    float progress;

    public float getProgress() {
        return progress;
    }
}
