/*
 * Exercises the diary reader with native graphics so that page bitmaps carry real pixels. open()
 * starts ReadActivity for a diary id and an isMy flag and waits for its pageLoader. tapRight()
 * sends a short down/up pair near the right edge to turn the page, and shownColour() samples the
 * bitmap on show. The tests check the page counter and the sampled colour after each turn, the
 * share and delete dialogs, and the server's page list after a delete. They also check the reader
 * when a diary has no pages, when a page picture is missing and when the pages fail to load; the
 * last test checks MessageDialog on its own.
 */
package com.valrebex.tito.activity.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ActionDialog;
import app.dialog.MessageDialog;

/**
 * Native graphics mode makes getPixel on drawn bitmaps return real colours, and the colour checks
 * below depend on it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadActivityTest extends ServerTestBase {

    static ReadActivity open(String id, boolean isMy) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("id", id).putExtra("title", "日记").putExtra("isMy", isMy);
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        // Waiting for pageLoader lets callers touch the page view without racing the load.
        waitFor(() -> read.pageLoader != null);
        return read;
    }

    /** A tap near the right edge turns to the next page. */
    static void tapRight(ReadActivity read) {
        // The tap lands ten pixels in from the right edge at y=20. The down and the up share a
        // down time and are 50 ms apart, which makes this a short tap rather than a drag.
        int x = read.mPageView.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        read.mPageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        read.mPageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 20, 0));
    }

    static int shownColour(ReadActivity read) {
        // Samples pixel (10,10) of curBitmap, the bitmap the page view currently shows.
        return read.mPageView.curBitmap.getPixel(10, 10);
    }

    @Test
    public void showsEachPagesPictureAndFlipsToTheNext() throws Exception {
        login("13800000001", "123456");
        ReadActivity read = open("11", true);
        assertEquals("1/2", read.read_tv_page_tip.getText().toString());
        // Diary 11's two pages sample as #fff3e0 and #fce4ec, so one pixel is enough to tell which
        // page is shown.
        assertEquals(Color.parseColor("#fff3e0"), shownColour(read));

        tapRight(read);
        assertEquals("2/2", read.read_tv_page_tip.getText().toString());
        assertEquals(Color.parseColor("#fce4ec"), shownColour(read));
        // A tap on the last page leaves the counter at 2/2, so the reader does not wrap around to
        // the first page.
        tapRight(read);
        assertEquals("2/2", read.read_tv_page_tip.getText().toString());

        // iv_right opens a share ActionDialog whose two buttons are the share targets.
        read.iv_right.performClick();
        ActionDialog share = (ActionDialog) ShadowDialog.getLatestDialog();
        assertEquals("微信好友", share.positiveButton.getText().toString());
        assertEquals("朋友圈", share.negativeButton.getText().toString());
    }

    @Test
    public void aPageWhosePictureFailsShowsTheReadingBackground() throws Exception {
        String token = login("13800000001", "123456").get("token").getAsString();
        // Adds a second page to diary 12 whose content URL names missing.png under the endpoint
        // taken from the tito.ossEndpoint property.
        api("page/diaryPageUpload", "{\"userDiaryId\":\"12\",\"content\":\""
                + System.getProperty("tito.ossEndpoint") + "/titobucket/page/missing.png\"}", token);
        ReadActivity read = open("12", true);
        tapRight(read);
        assertEquals("2/2", read.read_tv_page_tip.getText().toString());
        // A page with no picture is drawn in the read_bg_0 colour.
        assertEquals(ContextCompat.getColor(read, R.color.read_bg_0), shownColour(read));
    }

    @Test
    public void deletingTheShownPageLeavesTheOther() throws Exception {
        String token = login("13800000001", "123456").get("token").getAsString();
        // Diary 21, opened with isMy false, shows no delete button.
        assertEquals(View.GONE, open("21", false).delet_img.getVisibility());

        ReadActivity read = open("11", true);
        tapRight(read);
        read.delet_img.performClick();
        MessageDialog ask = (MessageDialog) ShadowDialog.getLatestDialog();
        // Confirming on page 2 deletes that page and closes the reader, so only page 111 remains
        // on the server.
        ask.confirmButton.performClick();
        waitFor(read::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        JsonArray pages = api("page/diaryPages/11", "{}", token).getAsJsonArray("data");
        assertEquals(1, pages.size());
        assertEquals("111", pages.get(0).getAsJsonObject().get("userDiaryAutoId").getAsString());

        // with its last page deleted the diary shows the header and the empty view, and no delete
        api("diary/deleteAPageDiary", "{\"userDiaryAutoId\":\"111\"}", token);
        // The diary reopened with no pages shows the header and the empty view, hides share and
        // delete, and back still finishes it.
        ReadActivity empty = open("11", true);
        assertEquals(View.VISIBLE, empty.ll_head_title.getVisibility());
        assertEquals(View.VISIBLE, empty.rl_empty.getVisibility());
        assertEquals(View.GONE, empty.iv_right.getVisibility());
        assertEquals(View.GONE, empty.delet_img.getVisibility());
        empty.findViewById(R.id.iv_back).performClick();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void deleteTakesTheShownPageAndTellsARefusal() throws Exception {
        String token = login("13800000001", "123456").get("token").getAsString();
        // the diary's first page comes with neither content nor page URL: it keeps its place
        Field store = ClassLoader.getSystemClassLoader().loadClass("backend.Backend").getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(null);
        // Each page record exposes public id and content fields, and only the record with id 111
        // is blanked.
        for (Object p : (List<?>) s.getClass().getField("pages").get(s)) {
            if (p.getClass().getField("id").getInt(p) == 111) p.getClass().getField("content").set(p, "");
        }
        ReadActivity read = open("11", true);
        assertEquals("1/2", read.read_tv_page_tip.getText().toString());
        tapRight(read);
        // The delete must take the shown second page and not the blank first one, which is why 111
        // is still first afterwards.
        confirmDelete(read);
        waitFor(read::isFinishing);
        JsonArray pages = api("page/diaryPages/11", "{}", token).getAsJsonArray("data");
        assertEquals("111", pages.get(0).getAsJsonObject().get("userDiaryAutoId").getAsString());

        // a page deleted meanwhile elsewhere: the refusal is told and the reader stays
        read = open("11", true);
        // Page 111 is deleted through the API after the reader has loaded it, so the reader's
        // delete asks for a page the server no longer has.
        api("diary/deleteAPageDiary", "{\"userDiaryAutoId\":\"111\"}", token);
        confirmDelete(read);
        waitFor(() -> "页面不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(read.isFinishing());

        // the pages failed to load: delete has no page to take and the reader stays
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("id", "12").putExtra("title", "日记").putExtra("isMy", true);
        // The activity is built inside unreachable("diaryPageUrl"). The sleep and the idle give
        // the failed load time to be handled before the delete is tried.
        unreachable("diaryPageUrl", () -> {
            ReadActivity unloaded = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
            Thread.sleep(300);
            idle();
            confirmDelete(unloaded);
            assertFalse(unloaded.isFinishing());
        });
    }

    /**
     * Taps the delete icon and confirms in the MessageDialog it opens; callers check the outcome
     * themselves.
     */
    static void confirmDelete(ReadActivity read) {
        read.delet_img.performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
    }

    @Test
    public void aMessageDialogWithoutListenerClosesOnCancel() {
        // Built from only a message and the cancel text, so no listener is attached, yet cancel
        // must still dismiss it.
        MessageDialog dialog = new MessageDialog(Robolectric.buildActivity(Activity.class).setup().get(), "m", "取消");
        dialog.show();
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
    }
}
