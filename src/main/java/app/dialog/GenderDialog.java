/*
 * Bottom, full-width dialog with a single LoopView wheel holding two fixed labels; it reports
 * confirm or cancel to a GenderDialogListener. bindViews looks up the views and also fills the
 * wheel, and the wheel callback copies the picked label into the gender field. A listener reads
 * that field through getGender once confirm fires. updateViews applies the title and the confirm
 * label on create and again on each later show, so setters called between shows still take effect.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrebex.tito.R;
import com.valrebex.tito.view.wheel.LoopView;

import app.common.ui.wheel.loop.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class GenderDialog extends Dialog {

    public String title;
    public String confirmText;
    public GenderDialogListener listener;
    public LoopView genderWheel;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView titleView;

    /**
     * Holds the picked label itself, not its index; it is set to the first entry during bindViews
     * and replaced on each wheel selection.
     */
    public String gender;

    public GenderDialog(Context context) {
        super(context, R.style.BottomDialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    public final void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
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
    }

    public final void bindViews() {
        titleView = findViewById(R.id.tvTitle);
        cancelButton = findViewById(R.id.tvCancel);
        confirmButton = findViewById(R.id.tvConfirm);
        genderWheel = findViewById(R.id.wlGender);

        // List order fixes what each wheel index means: index 0 maps to 女 and index 1 to 男. The
        // wheel callback indexes straight into this list.
        final List<String> genders = new ArrayList<>();
        genders.add("女");genders.add("男");
        // Seeded before the wheel is filled so that getGender already returns the first entry if
        // the user confirms without scrolling.
        setGender(genders.get(0));
        // The callback is attached before setItems and setCurrentPosition, so whether those calls
        // fire it depends on LoopView; the seed above gives the same value either way.
        genderWheel.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setGender(genders.get(index));
                Log.e("sujd=======",genders.get(index));
            }
        });
        genderWheel.setItems(genders);
        genderWheel.setCurrentPosition(0);
    }

    public final void updateViews() {
        // An empty title hides the title row; an empty confirmText falls back to the fixed label.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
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
        setFullWidth();
        setContentView(R.layout.dialog_gender);
        // Touches outside are ignored, so only the buttons, through the listener, or code can
        // close the dialog.
        setCanceledOnTouchOutside(false);
        bindViews();
        updateViews();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
        // The first show has already created the views, so this reapplies title and label text
        // that was set after construction.
        updateViews();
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

    public GenderDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface GenderDialogListener {
        void onConfirm();
        void onCancel();
    }

    public GenderDialog setListener(GenderDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
