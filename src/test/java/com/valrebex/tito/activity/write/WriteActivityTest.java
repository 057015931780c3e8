/*
 * Drives the diary page editor with native graphics and compares the saved picture's pixels with
 * what was drawn. open() starts WriteActivity for diary 11 and waits until the paper bitmap exists
 * and rl_diary has a width. The helpers click views, tap rows in dialog lists and replay
 * down/move/up drags, each followed by an idle. The main test adds a sticker, a coloured stroke
 * and moved text, saves, then downloads the newest page picture from the server and checks its
 * size and pixels. Other tests cover paper filters, stroke width and the eraser, moving, scaling
 * and deleting a sticker, back on the sticker sheet, and a failed upload.
 */
package com.valrebex.tito.activity.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;
import com.valrebex.tito.base.BaseActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.callback.SkyRefreshEvent;
import app.imageedit.core.edit.sticker.StickerItem;
import com.xinlan.imageeditlibrary.editimage.view.StickerView1;

/**
 * Native graphics mode makes drawn bitmaps and getPixel give real colours.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteActivityTest extends ServerTestBase {

    /**
     * Counts SkyRefreshEvent posts on the default EventBus; the save test registers it just before
     * saving and unregisters it at the end.
     */
    public static class SkyListener {
        public int count;

        @Subscribe
        public void on(SkyRefreshEvent event) {
            count++;
        }
    }

    @Test
    public void savesAPageWithStickerStrokeAndTextAndASecondSaveUploadsToo() throws Exception {
        String token = login("13800000001", "123456").get("token").getAsString();
        SkyListener sky = new SkyListener();
        EventBus.getDefault().register(sky);
        // The page URLs before saving, so the list afterwards can be checked against before.size()
        // + 1.
        List<String> before = pictures(token);

        WriteActivity activity = open();
        // Opening the sticker sheet and tapping its first entry adds exactly one sticker to
        // sticker_panel1.
        click(activity, R.id.ll_sticker);
        tap(ShadowDialog.getLatestDialog(), R.id.sticker_list, 0);
        assertEquals(1, activity.sticker_panel1.stickers.size());

        ShadowDialog.getLatestDialog().dismiss();
        // paint_color_5 is the swatch at position 4, the fifth row, which is the one tapped below.
        int chosen = activity.getResources().getColor(R.color.paint_color_5);
        click(activity, R.id.iv_right);
        Dialog panel = ShadowDialog.getLatestDialog();
        tap(panel, R.id.color_list, 4);
        panel.findViewById(R.id.confirm).performClick();
        // A horizontal stroke a tenth of the way down, from 20 px in to 20 px from the right. For
        // a page 1000 px tall, y is 100, and the picture's pixel at mid-width on row 100 must
        // later be the chosen colour.
        int y = activity.rl_diary.getHeight() / 10;
        drag(activity.rl_diary, 20, y + 0.5f, activity.rl_diary.getWidth() - 20, y + 0.5f);

        // move_wangzi brings up the movable text, and text typed into et_content shows in
        // moveTextView.
        click(activity, R.id.move_wangzi);
        activity.et_content.setText("今天下雨了");
        assertEquals("今天下雨了", activity.moveTextView.getText().toString());

        click(activity, R.id.iv_save);
        // The save finishes the activity, shows 保存成功 and posts exactly one SkyRefreshEvent.
        waitFor(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sky.count);
        List<String> after = pictures(token);
        assertEquals(before.size() + 1, after.size());
        // The new page is taken to be the last entry in the list returned by the server.
        String url = after.get(after.size() - 1);
        Bitmap picture;
        try (InputStream in = new URL(url).openStream()) {
            picture = BitmapFactory.decodeStream(in);
        }
        // The uploaded picture has exactly rl_diary's size, so view coordinates map one to one
        // onto picture pixels.
        assertEquals(activity.rl_diary.getWidth(), picture.getWidth());
        assertEquals(activity.rl_diary.getHeight(), picture.getHeight());
        assertEquals(chosen, picture.getPixel(activity.rl_diary.getWidth() / 2, y));
        // stickers is looked up with key 1 although it holds a single entry, so the first sticker
        // added sits under key 1.
        StickerItem sticker = activity.sticker_panel1.stickers.get(1);
        // A point 8 px above the bottom of the sticker, at its horizontal centre, must carry the
        // sticker bitmap's own colour at (32,32).
        assertEquals(sticker.bitmap.getPixel(32, 32),
                picture.getPixel((int) sticker.drawRect.centerX(), (int) sticker.drawRect.bottom - 8));
        // darkPixelIn looks for the drawn text inside moveTextView's bounds.
        assertTrue(darkPixelIn(picture, activity.moveTextView));
        // the sticker's frame and buttons stay out of the picture
        assertEquals(activity.bgBitmap.getPixel(0, 0),
                picture.getPixel((int) sticker.deleteRect.centerX(), (int) sticker.deleteRect.centerY()));

        // a second save in the same run uploads too
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 60_000);
        // Nothing is drawn on the second page, so the save alone has to add a picture.
        WriteActivity second = open();
        BaseActivity.lastClickTime = 0; // the save button's fast-click guard reads the wall clock
        click(second, R.id.iv_save);
        waitFor(second::isFinishing);
        assertEquals(before.size() + 2, pictures(token).size());
        // Unregistering keeps this listener from counting events posted by later tests.
        EventBus.getDefault().unregister(sky);
    }

    @Test
    public void aFilterTapShowsTheFilteredPaperAndTheFirstTheOriginal() throws Exception {
        WriteActivity activity = open();
        // The paper's colour at (0,0) before any filter is applied.
        int paper = activity.bgBitmap.getPixel(0, 0);
        click(activity, R.id.ll_paper);
        Dialog filters = ShadowDialog.getLatestDialog();
        // Filter 1 gives a grey pixel, with equal red, green and blue, that differs from the
        // paper; filter 0 then restores the exact original pixel.
        tap(filters, R.id.filter_list, 1);
        int shown = ((BitmapDrawable) activity.iv_bg.getDrawable()).getBitmap().getPixel(0, 0);
        assertNotEquals(paper, shown);
        assertTrue(Color.red(shown) == Color.green(shown) && Color.green(shown) == Color.blue(shown));
        tap(filters, R.id.filter_list, 0);
        assertEquals(paper, ((BitmapDrawable) activity.iv_bg.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void theSliderSetsTheWidthAndTheEraserErases() throws Exception {
        WriteActivity activity = open();
        int x = activity.rl_diary.getWidth() / 2;
        // before a swatch is picked a stroke has the colour the panel shows as current: white
        click(activity, R.id.iv_right);
        // Confirms the panel without picking a swatch, so the stroke keeps the starting colour.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        drag(activity.rl_diary, 20, 40.5f, 2 * x - 20, 40.5f);
        // x is the middle of the page, which lies inside a stroke inset 20 px at each end.
        assertEquals(Color.WHITE, paintPixel(activity, x, 40));

        click(activity, R.id.iv_right);
        Dialog panel = ShadowDialog.getLatestDialog();
        // The swatch at position 0 paints black; a second stroke 6 px lower shows black on row 46.
        tap(panel, R.id.color_list, 0);
        panel.findViewById(R.id.confirm).performClick();
        drag(activity.rl_diary, 20, 40.5f, 2 * x - 20, 40.5f);
        drag(activity.rl_diary, 20, 46.5f, 2 * x - 20, 46.5f);
        assertEquals(Color.BLACK, paintPixel(activity, x, 46));

        click(activity, R.id.iv_right);
        panel = ShadowDialog.getLatestDialog();
        // Tapping panel_layout shows the seek bar, and the idle lets it get a size before the drag
        // reads it.
        panel.findViewById(R.id.panel_layout).performClick();
        idle();
        View bar = panel.findViewById(R.id.seek_bar);
        // r is 10 dp in pixels, used as the inset at each end of the vertical bar. The drag point
        // sits 10% of the usable track up from the bottom: with a density of 1 and a bar 200 px
        // high, y = 200 - 10 - 0.1*180 = 172.
        float r = 10 * activity.getResources().getDisplayMetrics().density;
        drag(bar, bar.getWidth() / 2f, bar.getHeight() - r - 0.1f * (bar.getHeight() - 2 * r), bar.getWidth() / 2f,
                bar.getHeight() - r - 0.1f * (bar.getHeight() - 2 * r));
        panel.findViewById(R.id.eraser_button).performClick();
        panel.findViewById(R.id.confirm).performClick();
        // The eraser stroke runs from 10 px in, wider than both earlier strokes. Clearing row 46
        // with a stroke centred at 40.5 needs the eraser to reach about 6 px from its centre.
        drag(activity.rl_diary, 10, 40.5f, 2 * x - 10, 40.5f);
        assertEquals(Color.TRANSPARENT, paintPixel(activity, x, 40));
        assertEquals(Color.TRANSPARENT, paintPixel(activity, x, 46));
    }

    @Test
    public void aStickerMovesScalesAndIsDeleted() throws Exception {
        WriteActivity activity = open();
        click(activity, R.id.ll_sticker);
        tap(ShadowDialog.getLatestDialog(), R.id.sticker_list, 0);
        StickerView1 view = activity.sticker_panel1;
        // Key 1 holds the sticker that was just added.
        StickerItem item = view.stickers.get(1);
        float cx = item.drawRect.centerX();
        float cy = item.drawRect.centerY();
        // Dragging from the sticker's centre moves it, and the centre must follow to within half a
        // pixel.
        drag(view, cx, cy, cx + 30, cy);
        assertEquals(cx + 30, item.drawRect.centerX(), 0.5f);
        float width = item.drawRect.width();
        // Dragging the scale handle 20 px down and to the right enlarges drawRect.
        drag(view, item.scaleRect.centerX(), item.scaleRect.centerY(), item.scaleRect.centerX() + 20,
                item.scaleRect.centerY() + 20);
        assertTrue(item.drawRect.width() > width);
        // A drag that does not move, on deleteRect, acts as a tap on the delete handle and removes
        // the sticker.
        drag(view, item.deleteRect.centerX(), item.deleteRect.centerY(), item.deleteRect.centerX(),
                item.deleteRect.centerY());
        assertTrue(view.stickers.isEmpty());
    }

    private WriteActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteActivity.class).putExtra("id", "11");
        WriteActivity activity = Robolectric.buildActivity(WriteActivity.class, intent).setup().get();
        // The tests size strokes and sample pixels from rl_diary's width, so they wait for a
        // laid-out width as well as the decoded paper.
        waitFor(() -> activity.bgBitmap != null && activity.rl_diary.getWidth() > 0);
        return activity;
    }

    private List<String> pictures(String token) throws Exception {
        List<String> list = new ArrayList<>();
        // Each page's content is its picture URL, kept in the order the server returns.
        for (JsonElement p : api("page/diaryPages/11", null, token).getAsJsonArray("data")) {
            list.add(p.getAsJsonObject().get("content").getAsString());
        }
        return list;
    }

    private static void click(WriteActivity activity, int id) {
        // Idles before the click so pending work is done, and after it so the click's effects are
        // in place.
        idle();
        activity.findViewById(id).performClick();
        idle();
    }

    private static void tap(Dialog dialog, int listId, int position) throws InterruptedException {
        RecyclerView list = dialog.findViewById(listId);
        // getChildAt counts laid-out children, so this relies on the dialog list not being
        // scrolled.
        waitFor(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
        idle();
    }

    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // A single MOVE jumps straight to the end point, so the view sees only the two ends; with
        // equal ends the gesture is a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    private static int paintPixel(WriteActivity activity, int x, int y) {
        // Draws only mPaintView into a fresh ARGB bitmap, so strokes alone are sampled and an
        // untouched pixel reads as TRANSPARENT.
        Bitmap strokes = Bitmap.createBitmap(activity.mPaintView.getWidth(), activity.mPaintView.getHeight(),
                Bitmap.Config.ARGB_8888);
        activity.mPaintView.draw(new Canvas(strokes));
        return strokes.getPixel(x, y);
    }

    /** Whether the picture has a dark (text) pixel where the view is. */
    private static boolean darkPixelIn(Bitmap picture, View view) {
        // Uses getLeft and getTop, which are relative to the view's parent. Only the red channel
        // is tested, with dark meaning a value below 0x80 (128).
        for (int x = view.getLeft(); x < view.getRight(); x++) {
            for (int y = view.getTop(); y < view.getBottom(); y++) {
                if (Color.red(picture.getPixel(x, y)) < 0x80) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void backClosesTheStickerSheet() throws Exception {
        WriteActivity activity = open();
        click(activity, R.id.ll_sticker);
        Dialog stickers = ShadowDialog.getLatestDialog();
        // Sends a full back press to the dialog, a down followed by an up.
        stickers.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        stickers.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(stickers.isShowing());
    }

    @Test
    public void aFailedUploadIsToldToTheUserAndTheScreen() throws Exception {
        // With the OSS endpoint unreachable, the save must end in the 上传失败 toast.
        unreachable("ossEndpoint", () -> {
            WriteActivity activity = open();
            click(activity, R.id.iv_save);
            waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(activity.uploadingPage); // told, so it takes no later upload for its own
        });
    }
}
