/*
 * Tests the profile editor and its dialogs: nick, sex and birthday edits, February's day clamping
 * and the head picture upload, plus the LoopView wheel itself. Robolectric draws no frames, so
 * tapRow finds a row's screen y from the wheel's own geometry, and settle draws the wheel onto a
 * bitmap while it advances the main looper, letting a scroll run until it stops. Each edit is
 * checked on both sides: in the app's views and preferences, and on the server through serverUser,
 * which reads user 1's stored record.
 */
package com.valrebex.tito.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;
import com.valrebex.tito.view.wheel.LoopView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.PreferencesHelper;
import app.dialog.ConfirmDialog;
import app.dialog.DatePickerDialog;
import app.dialog.GenderDialog;
import app.dialog.InputDialog;

public class EditPersonMessageActivityTest extends ServerTestBase {

    /** Taps the wheel's row that lies rows below (above, when negative) its centre. */
    static void tapRow(LoopView wheel, int rows) {
        // The wheel is curved on a radius of centerY, so the arc from the top to the wanted row,
        // divided by the radius, is its angle, and the row's y follows from the cosine. For
        // example, with 7 visible rows of height 20, spacing 1 and a radius of 120/π ≈ 38.2: rows
        // 0 gives an angle of π/2, so y = centerY; rows 1 gives 2π/3, a cosine of −0.5, so y ≈
        // 57.3.
        double angle = (wheel.itemsVisibleCount / 2 + rows) * wheel.itemHeight * wheel.lineSpacingMultiplier / wheel.centerY;
        float y = (float) (wheel.centerY - Math.cos(angle) * wheel.centerY);
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and place make a tap rather than a drag, at the y
        // found above.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** Lets a wheel's scroll run to its end, drawing it as the display's frames would (Robolectric draws none). */
    static void settle(LoopView wheel) throws InterruptedException {
        // The canvas only has to exist. The 40 rounds give the scroll about 600 ms of real time,
        // for work off the main thread, and 800 ms of looper time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            Thread.sleep(15);
            wheel.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Logs in, opens the profile editor and its birthday picker and lets its days settle. */
    static EditPersonMessageActivity openDatePicker() throws Exception {
        // Leaves the date dialog showing; callers fetch it again with
        // ShadowDialog.getLatestDialog().
        login("13800000001", "123456");
        EditPersonMessageActivity edit = Robolectric.buildActivity(EditPersonMessageActivity.class).setup().get();
        edit.findViewById(R.id.rl_birth).performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        settle(date.dayWheel);
        return edit;
    }

    static String serverUser(String field) throws Exception {
        // Reads one field of user 1's record from the server without a token and returns it as a
        // string.
        return api("user/personalInformation/1", null, null).getAsJsonObject("data").getAsJsonObject("user")
                .get(field).getAsString();
    }

    @Test
    public void nickSexAndBirthdayEditedThroughTheDialogsReachTheServerAndShow() throws Exception {
        JsonObject me = login("13800000001", "123456");
        PreferencesHelper prefs = PreferencesHelper.getInstance();
        // the rest of what LoginActivity stores
        prefs.putString("login_sex", me.get("sex").getAsString());
        prefs.putString("login_birthday", me.get("birthday").getAsString());
        prefs.putString("login_signature", me.get("signature").getAsString());
        // The my tab is opened first so the end of the test can check that the new nick reaches it
        // too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(3);
        waitFor(() -> main.myFragment.tv_nick.getText().length() > 0);

        // The info screen is stopped before the editor opens and restarted at the end, the order a
        // back navigation gives, so its labels must come from what the editor saved.
        ActivityController<PersonInfoActivity> infoController = Robolectric.buildActivity(PersonInfoActivity.class).setup();
        PersonInfoActivity info = infoController.get();
        assertEquals("1", info.tv_user_id.getText().toString());
        assertEquals("杭州", info.tv_city.getText().toString());
        info.findViewById(R.id.nick_click_layout).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(EditPersonMessageActivity.class.getName(), next.getComponent().getClassName());
        infoController.pause().stop();
        EditPersonMessageActivity edit = Robolectric.buildActivity(EditPersonMessageActivity.class, next).setup().get();

        // nick: an empty one is refused and the dialog stays
        edit.findViewById(R.id.rl_nick).performClick();
        idle();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        EditText et = input.findViewById(R.id.etInput);
        assertEquals("小鹿", et.getText().toString());
        // An empty nick must be refused with a toast and the dialog left open; only 山雀 is then
        // sent.
        et.setText("");
        input.findViewById(R.id.tvConfirm).performClick();
        idle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        et.setText("山雀");
        input.findViewById(R.id.tvConfirm).performClick();
        // Both the label and the 保存成功 toast are awaited, so the server has answered before its
        // record is read.
        waitFor(() -> edit.tv_nick.getText().toString().equals("山雀") && "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("山雀", serverUser("nickname"));

        // sex: the wheel starts on 女; the row below is 男
        edit.findViewById(R.id.rl_sex).performClick();
        idle();
        GenderDialog gender = (GenderDialog) ShadowDialog.getLatestDialog();
        // The wheel is settled first so the tap hits rows at rest. The confirm shows 男 at once,
        // but login_sex becomes 1 only later, which is why that check waits.
        settle(gender.genderWheel);
        tapRow(gender.genderWheel, 1);
        settle(gender.genderWheel);
        gender.findViewById(R.id.tvConfirm).performClick();
        assertEquals("男", edit.tv_sex.getText().toString());
        waitFor(() -> "1".equals(PreferencesHelper.getInstance().getString("login_sex", "")));
        assertEquals("1", serverUser("sex"));

        // birthday: the wheels start on today; the year above is last year, sent as Y-M-D
        edit.findViewById(R.id.rl_birth).performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        settle(date.yearWheel);
        // The row above the centre is last year. Month and day are written without zero padding,
        // and a birthday exactly one year back gives the server an age of 1.
        tapRow(date.yearWheel, -1);
        settle(date.yearWheel);
        date.findViewById(R.id.tvConfirm).performClick();
        LocalDate lastYear = LocalDate.now().minusYears(1);
        String birthday = lastYear.getYear() + "-" + lastYear.getMonthValue() + "-" + lastYear.getDayOfMonth();
        assertEquals(birthday, edit.tv_birth.getText().toString());
        waitFor(() -> birthday.equals(PreferencesHelper.getInstance().getString("login_birthday", "")));
        assertEquals("1", serverUser("age"));
        // what the editor did not touch is kept
        assertEquals("杭州", serverUser("address"));
        assertEquals("每天写一页", serverUser("signature"));

        // back on my profile and the my tab
        edit.findViewById(R.id.iv_back).performClick();
        assertTrue(edit.isFinishing());
        // After the editor closes, resuming the info screen must show all three edited values, and
        // the my tab must catch up with the new nick.
        infoController.restart().resume();
        assertEquals("山雀", info.tv_nick.getText().toString());
        assertEquals("男", info.tv_sex.getText().toString());
        assertEquals(birthday, info.tv_birth.getText().toString());
        waitFor(() -> main.myFragment.tv_nick.getText().toString().equals("山雀"));
    }

    @Test
    public void februaryCutsThePickedDayToTheYearsLast() throws Exception {
        EditPersonMessageActivity edit = openDatePicker();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Position 30 is day 31. Moving to 2000 and then to February (position 1) cuts the day to
        // 29, the last day of a leap-year February; moving to 2001 cuts it to 28, and confirm
        // writes that to the label.
        date.dayWheel.setCurrentPosition(30);
        settle(date.dayWheel);
        // The years list holds strings, so the position is looked up by the year's text.
        date.yearWheel.setCurrentPosition(date.years.indexOf("2000"));
        settle(date.yearWheel);
        date.monthWheel.setCurrentPosition(1);
        settle(date.dayWheel);
        assertEquals("2000-2-29", date.getDateString());
        date.yearWheel.setCurrentPosition(date.years.indexOf("2001"));
        settle(date.dayWheel);
        date.findViewById(R.id.tvConfirm).performClick();
        assertEquals("2001-2-28", edit.tv_birth.getText().toString());
    }

    @Test
    public void headPictureIsPickedAndUploadedToTheObjectStore() throws Exception {
        login("13800000001", "123456");
        EditPersonMessageActivity edit = Robolectric.buildActivity(EditPersonMessageActivity.class).setup().get();
        edit.findViewById(R.id.iv_head_circle).performClick();
        idle();
        ConfirmDialog sheet = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The sheet is a ConfirmDialog used as a chooser: its positive button is the album and its
        // negative button the camera.
        assertEquals("相册", sheet.positiveButton.getText().toString());
        assertEquals("拍照", sheet.negativeButton.getText().toString());
        sheet.positiveButton.performClick();
        idle();
        // Choosing the album starts ACTION_GET_CONTENT for a result. The test answers with a file
        // URI to an 8×8 PNG written into the cache directory.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        // The upload is done when login_image holds the new object URL under head/head_. The
        // server's headimgurl must match it, and fetching that URL must give back as many bytes as
        // the PNG file has.
        waitFor(() -> PreferencesHelper.getInstance().getString("login_image", "").contains("head/head_"));
        String url = serverUser("headimgurl");
        assertEquals(PreferencesHelper.getInstance().getString("login_image", ""), url);
        try (java.io.InputStream in = new URL(url).openStream()) {
            assertEquals(png.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void aMaleProfileSavedOnPersonInfoShowsMaleAgain() throws Exception {
        login("13800000001", "123456");
        ActivityController<PersonInfoActivity> controller = Robolectric.buildActivity(PersonInfoActivity.class).setup();
        PersonInfoActivity info = controller.get();
        info.tv_sex.setText("男");
        // Feeds onSuccess the server's real reply to a sex=1 edit with the label already set to 男.
        // After a stop and restart the label must still read 男.
        info.onSuccess(api("user/editPersonalInformation", "{\"sex\":\"1\"}", "token-user-1").toString());
        controller.pause().stop().restart().resume();
        assertEquals("男", info.tv_sex.getText().toString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void wheelKeepsItsDefaultSizeTakesItsFontScrollsBySpacedRowsAndLetsItsThreadEnd() throws Exception {
        // Built with no attributes, so textSize must stay at DEFAULT_TEXT_SIZE, and the SERIF
        // typeface must reach centerPaint.
        LoopView wheel = new LoopView(RuntimeEnvironment.getApplication(), null);
        assertEquals(LoopView.DEFAULT_TEXT_SIZE, wheel.textSize);
        wheel.setTypeface(Typeface.SERIF);
        assertEquals(Typeface.SERIF, wheel.centerPaint.getTypeface());

        // a flat wheel with double spacing, scrolled half a spaced row: its top row has moved up by that
        wheel.curved = false;
        wheel.setLineSpacingMultiplier(2f);
        wheel.setItems(java.util.Arrays.asList("1", "2", "3", "4", "5"));
        wheel.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // With spacing 2 a spaced row is two itemHeights, so one itemHeight is half a row. The
        // first translate recorded by the canvas subclass is the top row's offset, which must be
        // −itemHeight.
        wheel.totalScrollY = wheel.itemHeight;
        java.util.List<Float> rowsY = new java.util.ArrayList<>();
        wheel.draw(new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void translate(float dx, float dy) {
                rowsY.add(dy);
                super.translate(dx, dy);
            }
        });
        assertEquals(-wheel.itemHeight, rowsY.get(0), 0f);

        // the wheel's worker thread ends once it has had nothing to do for a while
        Thread[] worker = new Thread[1];
        // Waiting on a submitted task captures the scheduler's thread; after 1.5 s with nothing to
        // do that thread must have ended.
        wheel.scheduler.submit(() -> worker[0] = Thread.currentThread()).get();
        Thread.sleep(1500);
        assertFalse(worker[0].isAlive());
    }

    @Test
    public void thePickedDayIsCutToTheMonthsLastAtOnce() throws Exception {
        openDatePicker();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.yearWheel.setCurrentPosition(date.years.indexOf("2001"));
        // April is position 3, and day 31 (position 30) is cut to 30 there. February then gets a
        // day of 31, which must read 28 after only idle and 250 ms of looper time, with no settle.
        date.monthWheel.setCurrentPosition(3);
        settle(date.monthWheel);
        date.dayWheel.setCurrentPosition(30);
        settle(date.dayWheel);
        assertEquals("2001-4-30", date.getDateString());
        date.monthWheel.setCurrentPosition(1);
        settle(date.monthWheel);
        // the 31st picked in February: the date is right as soon as the wheel reports the pick
        date.dayWheel.setCurrentPosition(30);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals("2001-2-28", date.getDateString());
    }
}
