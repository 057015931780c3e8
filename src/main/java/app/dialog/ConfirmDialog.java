/*
 * Shows a bottom-anchored confirmation dialog that spans the screen width, inflates dialog_confirm
 * and reports its positive and negative buttons to a ConfirmDialogListener. Setup happens in
 * onCreate, which the framework runs on the first show. The window is sized first, then the layout
 * is inflated, then the views are looked up, and the handlers are bound last. The handlers need
 * those view references, so that order has to hold.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrebex.tito.R;

public class ConfirmDialog extends Dialog {

    public TextView positiveButton;
    public TextView negativeButton;
    public ConfirmDialogListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.BottomDialog);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    public final void bindListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap is ignored; the dialog itself never calls dismiss, so the
                // listener has to close it.
                if (listener != null) {
                    listener.onPositive();
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegative();
                }
            }
        });
    }

    public final void bindViews() {
        // Both lookups return null if run before setContentView, and bindListeners would then fail
        // on the first setOnClickListener.
        positiveButton = findViewById(R.id.tvPositive);
        negativeButton = findViewById(R.id.tvNegative);
    }

    public ConfirmDialog setListener(ConfirmDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWidth();
        setContentView(R.layout.dialog_confirm);
        // A touch outside the window cancels the dialog without reaching either listener method.
        setCanceledOnTouchOutside(true);
        bindViews();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
    }

    public void setFullWidth() {
        Window window = getWindow();
        View decor = window.getDecorView();
        // Zero decor padding is what lets the MATCH_PARENT width below fill the whole screen
        // width.
        decor.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public interface ConfirmDialogListener {
        void onPositive();
        void onNegative();
    }
}
