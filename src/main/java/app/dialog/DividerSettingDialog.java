/*
 * Full-width dialog offering three divider options that map to the values 1, 0 and 2 and are
 * reported through DividerSelectListener. onCreate sizes the window, inflates the layout, finds
 * the views, checks the button that matches selected and wires the buttons. show repeats that
 * check, so a value set before showing is reflected.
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
import android.widget.Toast;

import com.valrebex.tito.R;

public class DividerSettingDialog extends Dialog {
    public RadioGroup dividerGroup;
    public RadioButton rbDividerZero;
    public RadioButton rbDividerOne;
    public RadioButton rbDividerTwo;
    public TextView tvClear;
    public TextView tvConfirm;

    public DividerSelectListener listener;
    /**
     * -1 means nothing is chosen; the field is public, so a caller can preset it before show to
     * pre-check a button.
     */
    public int selected = -1;

    public DividerSettingDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public void setupWindow() {
        Window window = getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lpWin = window.getAttributes();
        lpWin.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWin.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lpWin);
    }

    public DividerSettingDialog setListener(DividerSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.layout_divider_setting_dialog);
        setCanceledOnTouchOutside(false);

        initViews();
        updateRadioChecked();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener both buttons do nothing; confirm with selected still at -1
                // shows a toast instead of reporting.
                if (listener != null) {
                    if(selected == -1){
                        Toast.makeText(getContext(),"请设置权限",Toast.LENGTH_SHORT).show();
                    }else{
                        listener.onSelect(selected);
                    }
                }
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // selected and the checked button are not reset here.
                    listener.onClear();
                }
            }
        });
    }

    public final void initViews() {
        dividerGroup = findViewById(R.id.group_divider);
        rbDividerOne = findViewById(R.id.rb_divider_1);
        // rb_divider_2 is held as rbDividerZero because it yields the value 0; the switch below
        // and updateRadioChecked share this mapping.
        rbDividerZero = findViewById(R.id.rb_divider_2);
        rbDividerTwo = findViewById(R.id.rb_divider_3);
        tvClear = findViewById(R.id.tv_clear);
        tvConfirm = findViewById(R.id.tv_confirm);
        dividerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // There is no default case, so an unmatched id, such as -1 after the group is
                // cleared, keeps the previous selection.
                switch (checkedId) {
                    case R.id.rb_divider_1:
                        selected = 1;
                        break;
                    case R.id.rb_divider_2:
                        selected = 0;
                        break;
                    case R.id.rb_divider_3:
                        selected = 2;
                        break;

                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        updateRadioChecked();
    }

    public final void updateRadioChecked() {
        RadioButton radioButton = null;
        // Reverses the switch in initViews: 1, 0 and 2 check their buttons, and -1 or any other
        // value returns without changing the group.
        if (selected == 1) {
            radioButton = rbDividerOne;
        }else if(selected == 0){
            radioButton = rbDividerZero;
        }else if(selected == 2){
            radioButton = rbDividerTwo;
        }
        else {
            return;
        }
        radioButton.setChecked(true);
    }

    public interface DividerSelectListener {
        void onSelect(int valueDivider);

        void onClear();
    }
}
