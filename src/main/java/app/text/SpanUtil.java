package app.text;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Text with a coloured part.
 */
public class SpanUtil {

    /**
     * Shows content in textView with the characters from start up to end (exclusive) in color.
     */
    public static void setColoredText(Context context, String content, TextView textView, int start, int end, int color) {
        SpannableString spannable = new SpannableString(content);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
