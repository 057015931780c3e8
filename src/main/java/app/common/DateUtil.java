package app.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads parts of the current date.
 */
public class DateUtil {

    /**
     * Formats now with a numeric pattern and returns the number: "yyyy" gives the year, "M" the
     * month (1 to 12), "d" the day of the month.
     */
    public static int getCurrentValue(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return Integer.parseInt(format.format(new Date()));
    }
}
