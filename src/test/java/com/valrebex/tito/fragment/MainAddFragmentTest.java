/*
 * Drives the diary list tab of MainActivity and checks the results on the server through myDiary()
 * and download(). openTab() grants camera and storage permissions, logs in, builds the activity
 * and waits until the list has rows. It stores the activity, the fragment and the token in fields
 * that every helper reads, so it must run first. row() brings a position on screen and resets the
 * shared click guard, edit() opens a row's cover dialog, and pickCover() walks the gallery choice
 * through to a picked temp file. The tests cover the read and write intents, renaming with a new
 * cover, an empty name, a spent cover quota, and buying a locked diary.
 */
package com.valrebex.tito.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;
import com.valrebex.tito.activity.MainActivity;
import com.valrebex.tito.activity.book.ReadActivity;
import com.valrebex.tito.activity.write.WriteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.core.BaseFragment;
import app.dialog.ConfirmDialog;
import app.dialog.DiaryCoverDialog;
import app.dialog.MessageDialog;

public class MainAddFragmentTest extends ServerTestBase {

    /**
     * Set by openTab, which every helper below needs to have run first.
     */
    MainActivity main;
    MainAddFragment fragment;
    String token;

    void openTab(String account, String password) throws Exception {
        // Granted before the activity is built, so permission checks already pass when the cover
        // picker runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        token = login(account, password).get("token").getAsString();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = main.addFragment;
        // A child count above zero marks the diary list as loaded.
        waitFor(() -> fragment.recyclerView.getChildCount() > 0);
    }

    View row(int position) {
        // taps within 500 ms of the last one are dropped
        BaseFragment.lastClickTime = 0;
        // Scrolling and then idling lays the row out, so findViewHolderForAdapterPosition finds
        // its holder.
        fragment.recyclerView.scrollToPosition(position);
        idle();
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    DiaryCoverDialog edit(int position) {
        // iv_diary_hide on a row opens that diary's DiaryCoverDialog.
        row(position).findViewById(R.id.iv_diary_hide).performClick();
        return (DiaryCoverDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the cover, chooses the gallery and picks a file with these bytes. */
    void pickCover(DiaryCoverDialog cover, byte[] bytes) throws Exception {
        cover.ivCover.performClick();
        // tvPositive on the ConfirmDialog is the gallery choice, and the request it starts must be
        // ACTION_GET_CONTENT.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The bytes go into a temp .png whose file URI comes back as the pick result, so
        // download() can compare the stored cover with them byte for byte.
        File picture = File.createTempFile("cover", ".png");
        Files.write(picture.toPath(), bytes);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    JsonObject myDiary(String name) throws Exception {
        // Returns the first of the user's diaries with exactly this name, or null when none
        // matches.
        for (JsonElement e : api("diary/myDiarys", "{}", token).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void listsMyDiariesAndOpensTheReaderAndTheWriter() throws Exception {
        openTab("13800000001", "123456");
        // The adapter holds one item per diary the server lists.
        assertEquals(api("diary/myDiarys", "{}", token).getAsJsonArray("data").size(), fragment.adapter.getItemCount());
        View first = row(0);
        assertEquals("我的日记", ((TextView) first.findViewById(R.id.tv_diary_list_title)).getText().toString());
        // The open icon starts ReadActivity with the diary's id, its name as the title, and isMy
        // set to true.
        first.findViewById(R.id.iv_diary_list_open).performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("11", read.getStringExtra("id"));
        assertEquals("我的日记", read.getStringExtra("title"));
        assertTrue(read.getBooleanExtra("isMy", false));

        // Goes through row(0) again so the click guard is reset before the second tap.
        row(0).findViewById(R.id.iv_diary_list_img).performClick();
        Intent write = shadowOf(main).getNextStartedActivity();
        assertEquals(WriteActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("11", write.getStringExtra("id"));
    }

    @Test
    public void renamingWithNewCoversSendsTheUploadedUrls() throws Exception {
        openTab("13800000001", "123456");
        DiaryCoverDialog cover = edit(0);
        byte[] first = {1, 2, 3};
        pickCover(cover, first);
        cover.etName.setText("旅行日记");
        // rbOne is expected to be stored as dividerType 2.
        cover.rbOne.performClick();
        cover.tvSave.performClick();
        waitFor(() -> !cover.isShowing());
        JsonObject saved = myDiary("旅行日记");
        assertEquals("11", saved.get("id").getAsString());
        assertEquals(2, saved.get("dividerType").getAsInt());
        // Downloading {1,2,3} from the saved cover URL shows that the server stores the uploaded
        // file unchanged.
        assertArrayEquals(first, download(saved.get("userDiaryCover").getAsString()));

        // a second upload goes through as well
        DiaryCoverDialog again = edit(1);
        // Row 1 is the diary 秘密; only its cover changes and its name stays.
        byte[] second = {4, 5};
        pickCover(again, second);
        again.tvSave.performClick();
        waitFor(() -> !again.isShowing());
        assertArrayEquals(second, download(myDiary("秘密").get("userDiaryCover").getAsString()));
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        openTab("13800000001", "123456");
        DiaryCoverDialog cover = edit(0);
        // The refusal happens locally: the toast shows, the dialog stays open, and the server
        // still lists diary 11 under its old name.
        cover.etName.setText("");
        cover.tvSave.performClick();
        idle();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertTrue(cover.isShowing());
        assertEquals("11", myDiary("我的日记").get("id").getAsString());
    }

    @Test
    public void aSpentCoverQuotaOffersBuyingOrAnAd() throws Exception {
        openTab("13800000002", "");
        // The offer text is read from the server so the dialog's message can be compared with it.
        String offer = api("order/SelectBuySkinConsume", "{}", token).getAsJsonObject("data")
                .get("updateDiarySkinContent").getAsString();
        DiaryCoverDialog cover = edit(0);
        // For this account the cover tap shows the offer in a MessageDialog instead of the picker.
        cover.ivCover.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        MessageDialog first = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(offer, first.messageView.getText().toString());

        // 5 T coins don't buy a cover change: the next tap asks again
        first.confirmButton.performClick();
        waitFor(() -> "T币不足，请先签到或充值".equals(ShadowToast.getTextOfLatestToast()));
        cover.ivCover.performClick();
        // The second dialog has the same type as the first, so the wait is for a new instance.
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        MessageDialog second = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(offer, second.messageView.getText().toString());

        // the ad plays through and leads on to choosing a picture
        second.cancelButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    @Test
    public void theShopSellsADiaryForTCoins() throws Exception {
        openTab("13800000001", "123456");
        // Row 2 is a locked diary: its buy label is shown and its open icon is hidden.
        View locked = row(2);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.tv_diary_buy).getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.iv_diary_list_open).getVisibility());
        locked.findViewById(R.id.tv_diary_buy).performClick();
        waitFor(() -> fragment.shopDialog != null && fragment.shopDialog.isShowing());
        Dialog shop = fragment.shopDialog;
        // The shop dialog's list is the first child of its content root, and its first entry is
        // tapped.
        ViewGroup list = (ViewGroup) ((ViewGroup) shop.findViewById(android.R.id.content)).getChildAt(0);
        list.getChildAt(0).performClick();
        waitFor(() -> !shop.isShowing());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // The server's record for 星空 has its buy flag false and countTi reads 10; the fragment's
        // items reach the same state once its list reloads.
        assertFalse(myDiary("星空").get("buy").getAsBoolean());
        assertEquals(10, api("project/tito-signin/selectCount", "{}", token).getAsJsonObject("data").get("countTi").getAsInt());
        waitFor(() -> fragment.items.stream().anyMatch(d -> d.getName().equals("星空") && !d.isBuy()));
    }

    static byte[] download(String url) throws Exception {
        // Reads the whole body at the URL, and try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
