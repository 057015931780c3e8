// Stand-in for the Pangle ad SDK (not served here; no ad service is rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A template ad whose view is a plain labelled box of the accepted size; render always succeeds. */
public class TTNativeExpressAd {
    private final TextView view;
    private final float widthDp;
    private final float heightDp;
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        float density = context.getResources().getDisplayMetrics().density;
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        int padding = (int) (16 * density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp > 0 ? (int) (widthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp > 0 ? (int) (heightDp * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 1);
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * Every render here reports success with the accepted size, and the view is a fixed grey box
     * labelled 广告 with no ad fetched, whereas the Pangle SDK renders a downloaded template and can
     * call onRenderFail instead.
     */
    public void render() {
        TTAdSdk.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, widthDp, heightDp);
                listener.onAdShow(view, 1);
            }
        });
    }

    public void destroy() {
        listener = null;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
