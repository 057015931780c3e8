/*
 * Full-width dialog with a three-button radio group, confirm and cancel buttons, and two extra
 * action links, all reported to a RadioDialogListener. The radio group's change callback turns the
 * checked button into selectedIndex, confirm hands that index to the listener, and updateChecked
 * turns a preset index back into a checked button. The mapping between buttons and indices is not
 * positional, so it must be kept the same in both places. The dialog never dismisses itself.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrebex.tito.R;

public class RadioDialog extends Dialog {

    public TextView cancelButton;
    public TextView confirmButton;
    public TextView actionButtonOne;
    public TextView actionButtonTwo;
    public RadioGroup optionGroup;
    public RadioButton firstOption;
    public RadioButton secondOption;
    public RadioButton thirdOption;

    public RadioDialogListener listener;
    /**
     * -1 means nothing chosen; it stays -1 until a radio button is checked or a caller assigns an
     * index, and confirm reports it unchanged.
     */
    public int selectedIndex = -1;

    public RadioDialog(Context context) {
        super(context, R.style.MessageDialog);
    }

    public final void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The index sent to the listener may be -1 if the user confirms without
                    // choosing.
                    listener.onConfirm(selectedIndex);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        actionButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The two action links report only that they were tapped; neither changes the
                    // selection or closes the dialog.
                    listener.onActionOne();
                }
            }
        });

        actionButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionTwo();
                }
            }
        });
    }

    public final void bindViews() {
        optionGroup = findViewById(R.id.group_divider);
        firstOption = findViewById(R.id.rb_divider_1);
        secondOption = findViewById(R.id.rb_divider_2);
        thirdOption = findViewById(R.id.rb_divider_3);

        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_sure);
        actionButtonOne = findViewById(R.id.tv_xieyi);
        actionButtonTwo = findViewById(R.id.tv_xieyi_yinsi);

        // Button-to-index mapping: rb_divider_1 gives 1, rb_divider_2 gives 0 and rb_divider_3
        // gives 2. Any other checked id, including -1 when the group is cleared, leaves
        // selectedIndex unchanged.
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_divider_1:
                        selectedIndex = 1;
                        break;
                    case R.id.rb_divider_2:
                        selectedIndex = 0;
                        break;
                    case R.id.rb_divider_3:
                        selectedIndex = 2;
                        break;
                }
            }
        });
    }

    public RadioDialog setListener(RadioDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Reverse of the mapping in bindViews: index 0 checks the second button, 1 the first and 2 the
     * third. Any other value, including -1, checks nothing and leaves the group as it is.
     */
    public final void updateChecked() {
        RadioButton button = null;
        if (selectedIndex == 0) button = secondOption;
        else if (selectedIndex == 1) button = firstOption;
        else if (selectedIndex == 2) button = thirdOption;

        if (button == null) return;

        // Checking a button this way also fires the group's change listener, which writes back the
        // same index.
        button.setChecked(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWidth();
        setContentView(R.layout.dialog_radio);
        setCanceledOnTouchOutside(false);
        bindViews();
        // Runs after bindViews so that an index preset before the first show is already checked
        // when the dialog appears.
        updateChecked();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
        // Reapplies a selectedIndex that was assigned between shows.
        updateChecked();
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

    public interface RadioDialogListener {
        void onConfirm(int selectedIndex);
        void onCancel();
        void onActionOne();
        void onActionTwo();
    }
}
