/*
 * Bottom date picker that lets the user choose a year, month and day on three LoopView wheels and
 * then reports confirm or cancel. initWheels fills the wheels and selects today. Each wheel's
 * selection callback writes the matching selected field, and the callbacks pass through
 * refreshDayLimit so that the day never passes the month's last day. The listener reads the result
 * back through getDateString or the public selected fields. onCreate has to bind the views before
 * initWheels and bindListeners, because both use the wheel references.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valrebex.tito.R;
import com.valrebex.tito.view.wheel.LoopView;

import app.common.DateUtil;
import app.common.ui.wheel.loop.OnItemSelectedListener;

import java.util.ArrayList;

public class DatePickerDialog extends Dialog{

    /**
     * Wheel labels are held as decimal strings; the selection callbacks parse the picked entry
     * back to int, so every entry must stay numeric.
     */
    public ArrayList<String> years = new ArrayList();
    public ArrayList<String> months = new ArrayList();
    public ArrayList<String> days = new ArrayList();
    public String title;
    public String confirmText;
    public DatePickerListener listener;
    public LoopView yearWheel;
    public LoopView monthWheel;
    public LoopView dayWheel;
    public TextView titleView;
    public TextView cancelButton;
    public TextView confirmButton;

    /**
     * Current selection with month and day counted from 1. It starts at today's date, is updated
     * by the wheel callbacks and is clamped by limitFebruaryDays.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public DatePickerDialog(Context context) {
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

        yearWheel.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The year is stored before clamping so the check sees the new year. A switch to a
                // year that the rule treats as non-leap, while February 29 is selected, drops the
                // day to 28.
                selectedYear = Integer.parseInt(years.get(index));
                refreshDayLimit(DatePickerDialog.this);
                selectedYear = Integer.parseInt(years.get(index));
            }
        });

        this.monthWheel.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedMonth = Integer.parseInt(months.get(index));
                refreshDayLimit(DatePickerDialog.this);
                selectedMonth = Integer.parseInt(months.get(index));
            }
        });

        this.dayWheel.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Clamping again after a day pick snaps 31 back to 30 in a 30-day month, and any
                // day past the February limit back to that limit.
                selectedDay = Integer.parseInt(days.get(index));
                refreshDayLimit(DatePickerDialog.this);
            }
        });
    }

    public DatePickerDialog setListener(DatePickerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Static entry point used by the three wheel callbacks; it only delegates to the instance
     * method.
     */
    public static void refreshDayLimit(DatePickerDialog dialog) {
        dialog.limitFebruaryDays();
    }

    //二月及小月时将选中日期限制在当月最后一天
    public final void limitFebruaryDays() {
        // Wheel positions are the day minus one, so position 28 shows 29 and position 27 shows 28.
        // For example, month 4 with day 31 moves the wheel to position 29 and sets the day to 30;
        // days within the limit are left unchanged.
        if (this.selectedMonth == 2) {
            if (this.selectedYear % 4 == 0 && this.selectedYear % 400 != 0 || this.selectedYear % 400 == 0) {
                if (this.selectedDay > 29) {
                    this.dayWheel.setCurrentPosition(28);
                    this.selectedDay = 29;
                }
            } else if (this.selectedDay > 28) {
                this.dayWheel.setCurrentPosition(27);
                this.selectedDay = 28;
            }
        } else if ((this.selectedMonth == 4 || this.selectedMonth == 6 || this.selectedMonth == 9 || this.selectedMonth == 11) && this.selectedDay > 30) {
            this.dayWheel.setCurrentPosition(29);
            this.selectedDay = 30;
        }
    }

    public final void bindViews() {
        titleView = findViewById(R.id.tvTitle);
        cancelButton = findViewById(R.id.tvCancel);
        confirmButton = findViewById(R.id.tvConfirm);
        yearWheel = findViewById(R.id.wlYear);
        monthWheel = findViewById(R.id.wlMonth);
        dayWheel = findViewById(R.id.wlDay);
    }

    public final void updateTexts() {
        // An empty or null title hides the title row entirely, and an empty confirmText falls back
        // to the fixed label.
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
        setContentView(R.layout.dialog_date_picker);
        // Touches outside the window are ignored, so a stray tap cannot close the picker
        // mid-selection.
        setCanceledOnTouchOutside(false);
        bindViews();
        initWheels();
        updateTexts();
        bindListeners();
    }

    public final void initWheels() {
        //获取当前日期并赋值给默认选中值
        selectedYear = getCurrentYear();
        selectedMonth = getCurrentMonth();
        selectedDay = getCurrentDay();

        // This gives 101 entries in ascending order. With current year Y the list runs from Y-100
        // to Y, so Y sits at the last index, 100.
        for (int i = selectedYear-100; i <= selectedYear; i++) {
            years.add(i + "");
        }
        yearWheel.setItems(years);

        // Scans for the entry equal to the current year; only one entry can match, so this sets
        // the wheel's position once.
        for(int i=0; i<years.size(); i++) {
            if (Integer.parseInt(years.get(i)) == getCurrentYear()) {
                yearWheel.setCurrentPosition(i);
            }
        }

        for (int i = 1; i < 13; i++) {
            months.add(i + "");
        }
        monthWheel.setItems(months);
        // The months list is 1..12, so the month index is the month minus one: month 3 sits at
        // index 2.
        monthWheel.setCurrentPosition(getCurrentMonth() - 1);

        // Always 31 day entries whatever the month; limitFebruaryDays keeps the selection in range
        // instead of shortening the list.
        for (int i = 1; i < 32; i++) {
            days.add(i + "");
        }
        dayWheel.setItems(days);
        dayWheel.setCurrentPosition(getCurrentDay() - 1);
    }

    @Override
    public void show() {
        super.show();
        // onCreate runs inside super.show() on the first call, so by this point the views exist
        // and title or label changes made since take effect.
        updateTexts();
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

    public int getCurrentYear() {
        return DateUtil.getCurrentValue("yyyy");
    }

    public int getCurrentMonth() {
        return DateUtil.getCurrentValue("M");
    }

    public int getCurrentDay() {
        return DateUtil.getCurrentValue("d");
    }

    public DatePickerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDateString() {
        // Parts are not zero-padded, so month 3 and day 5 end the string with -3-5.
        return selectedYear + "-" + selectedMonth + "-" + selectedDay;
    }

    public interface DatePickerListener {
        void onConfirm();
        void onCancel();
    }
}
