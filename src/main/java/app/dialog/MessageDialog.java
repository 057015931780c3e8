/*
 * Full-width message dialog with confirm, cancel and close controls. Its message and cancel label
 * are fixed when it is constructed. onCreate sizes the window, inflates dialog_message, and then
 * binds views and handlers in that order, because bindViews also writes the constructor's texts
 * into the views it finds. A MessageDialogListener receives confirm and cancel; unlike the other
 * dialogs here, this one dismisses itself on those taps and on the close icon.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrebex.tito.R;

public class MessageDialog extends Dialog {

    public TextView cancelButton;
    public TextView confirmButton;
    public TextView messageView;
    public ImageView closeButton;

    public String messageText;
    public String cancelText;
    public MessageDialogListener listener;

    /**
     * A null message or cancel label leaves the text defined in the layout.
     */
    public MessageDialog(Context context, String message, String cancelText) {
        // The MessageDialog style applies here, with no gravity override, so where the window sits
        // comes from the style.
        super(context, R.style.MessageDialog);
        this.messageText = message;
        this.cancelText = cancelText;
    }

    /**
     * Confirm and cancel dismiss before calling the listener, so the listener sees the dialog
     * already closed. Confirm does nothing at all when no listener is set; cancel then only
     * dismisses. The close icon only dismisses and reports nothing.
     */
    public final void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dismiss();
                    listener.onConfirm();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public final void bindViews() {
        closeButton = findViewById(R.id.iv_close);
        cancelButton = findViewById(R.id.tvCancel);
        confirmButton = findViewById(R.id.tv_sure);
        messageView = findViewById(R.id.tv_message);
        // These texts are applied only once, at create time; changing the fields after the first
        // show does not update the views.
        if (messageText != null) {
            messageView.setText(messageText);
        }
        if (cancelText != null) {
            cancelButton.setText(cancelText);
        }
    }

    public MessageDialog setListener(MessageDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sized before setContentView; clearing the decor padding lets the MATCH_PARENT width fill
        // the screen.
        setFullWidth();
        setContentView(R.layout.dialog_message);
        // Touches outside are ignored, so the dialog closes only through its three controls or
        // code.
        setCanceledOnTouchOutside(false);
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
        decor.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public interface MessageDialogListener {
        void onConfirm();
        void onCancel();
    }
}
