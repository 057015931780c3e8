/*
 * Centered dialog with a title, confirm and cancel buttons and a close icon, reporting choices to
 * an OptionDialogListener. onCreate, run on the first show, inflates dialog_option and binds the
 * views, then applies the title and attaches the handlers. The title is applied again on every
 * later show, so setTitle takes effect between shows. The dialog never dismisses itself; the
 * listener decides when to close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrebex.tito.R;

public class OptionDialog extends Dialog {

    public ImageView closeButton;
    public TextView titleView;
    public TextView cancelButton;
    public TextView confirmButton;

    public String title;
    public OptionDialogListener listener;

    public OptionDialog(Context context) {
        super(context, R.style.CenterDialog);
    }

    public final void bindListeners() {
        // Confirm and cancel call the listener directly, so a listener has to be set before either
        // button can be tapped.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon reports the same onCancel as the cancel button, so the listener
                // cannot tell the two apart.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public final void bindViews() {
        closeButton = findViewById(R.id.ivClose);

        titleView = findViewById(R.id.tvTitle);
        confirmButton = findViewById(R.id.tvConfirm);

        cancelButton = findViewById(R.id.tvCancel);
    }

    public OptionDialog setListener(OptionDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public final void updateViews() {
        // An empty or null title hides the title row instead of showing blank space.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option);
        // Touches outside are ignored, so closing goes through the listener's handling of the
        // buttons.
        setCanceledOnTouchOutside(false);
        bindViews();
        updateViews();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
        // The first show has already created the views, so this reapplies a title set after
        // construction.
        updateViews();
    }

    public OptionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface OptionDialogListener {
        void onConfirm();
        void onCancel();
    }
}
