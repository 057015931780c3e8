/*
 * Centered dialog with a single text field, a confirm button and a close icon. The entered text is
 * handed to an InputDialogListener through the inputText field. inputText works both ways: setText
 * pre-fills the field before showing, and a successful confirm stores the typed text there for
 * getText2 to read. Views are bound in onCreate, which the framework runs on the first show, and
 * updateViews pushes title, text and label into them on create and on every later show.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrebex.tito.R;

public class InputDialog extends Dialog {

    public ImageView closeButton;
    public EditText inputView;
    public TextView confirmButton;
    public TextView titleView;
    public String title;
    public String confirmText;
    public InputDialogListener listener;
    public String inputText;

    public InputDialog(Context context) {
        // Uses the CenterDialog style and leaves the window at its default size and gravity,
        // unlike the bottom dialogs.
        super(context, R.style.CenterDialog);
    }

    public final void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm does nothing, not even the empty check. Empty input
                // shows a short toast and keeps the dialog open. Otherwise the text is stored
                // before onConfirm runs, so the listener can read it through getText2.
                if (listener != null) {
                    if (TextUtils.isEmpty(inputView.getText().toString())) {
                        Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    setText(inputView.getText().toString());
                    listener.onConfirm();
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only reports onCancel; it does not dismiss the dialog itself.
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
        inputView = findViewById(R.id.etInput);
    }

    public InputDialog setListener(InputDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public final void updateViews() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // The field is only pre-filled when inputText is non-empty, so an empty value leaves
        // whatever the field already holds.
        if (!TextUtils.isEmpty(inputText)) {
            inputView.setText(inputText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        } else {
            confirmButton.setText("保存");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        setCanceledOnTouchOutside(false);
        bindViews();
        updateViews();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
        // After the first show this pushes a value set with setText into the field, replacing what
        // the user typed earlier.
        updateViews();
    }

    public InputDialog setText(String text) {
        inputText = text;
        return this;
    }

    /**
     * Returns the last value passed to setText or stored by a successful confirm, not the field's
     * live content.
     */
    public String getText2() {
        return inputText;
    }

    public InputDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface InputDialogListener {
        void onConfirm();
        void onCancel();
    }
}
