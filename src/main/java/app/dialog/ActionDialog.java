/*
 * Shows a bottom-anchored, full-width dialog with two text buttons and passes their taps on to an
 * ActionDialogListener. The constructor pins the window to the bottom of the screen. On the first
 * show the framework runs onCreate, which sizes the window, inflates dialog_action, looks up the
 * buttons and only then attaches the click handlers. The listener may be set before or after
 * showing, because each click reads the field at the moment it happens.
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

public class ActionDialog extends Dialog {

    public TextView positiveButton;
    public TextView negativeButton;
    public ActionDialogListener listener;

    public ActionDialog(Context context) {
        super(context, R.style.BottomDialog);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    public final void bindListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with no listener set does nothing, and the dialog never dismisses itself
                // here; closing is left to the listener or an outside touch.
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
        // These lookups only find views after setContentView has run, which is why onCreate calls
        // this after inflating and before bindListeners.
        positiveButton = findViewById(R.id.tvPositive);
        negativeButton = findViewById(R.id.tvNegative);
    }

    public ActionDialog setListener(ActionDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWidth();
        setContentView(R.layout.dialog_action);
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
        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges rather
        // than stopping at the theme's inset.
        decor.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public interface ActionDialogListener {
        void onPositive();
        void onNegative();
    }
}
