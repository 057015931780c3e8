/*
 * Builds and saves one diary page. initView registers for EventBus events and mirrors et_content
 * into moveTextView before initData asks for the paper, so both are in place before any answer
 * arrives. Both server requests answer through onSuccess, and requestMode, set just before each
 * post, tells it whether a reply is the paper address (0) or the page registration (1). savePage
 * uploads a PNG, then onPageUploaded waits for a TitleHolder event, which it takes only while
 * uploadingPage is set, and posts its title as the page content.
 */
package com.valrebex.tito.activity.write;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;
import com.valrebex.tito.view.MoveTextView;
import com.valrebex.tito.view.MyImageView;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView1;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.SkyRefreshEvent;
import app.callback.TitleHolder;
import app.imageedit.core.edit.sticker.StickerItem;
import app.core.ActivityStackManager;
import app.core.BaseResponse;
import app.upload.OssUploader;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import write.panel.ColorPickerDialog;
import write.panel.FilterDialog;
import write.panel.StickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Writes one page of the diary given by the "id" extra: its paper from diary/getDiaryBgContent/,
 * filters (ll_paper), stickers (ll_sticker), strokes (iv_right opens the paint panel) and a line
 * of movable text (move_wangzi opens the text panel). iv_save draws rl_diary into one picture,
 * uploads it (type 1, answered by a TitleHolder) and registers it with page/diaryPageUpload.
 */
public class WriteActivity extends BaseActivity {

    @BindView(R.id.ll_head_title)
    public LinearLayout ll_head_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_right)
    public ImageView iv_right;
    @BindView(R.id.paint_thumb)
    public CircleImageView paint_thumb;
    @BindView(R.id.paint_thumb1)
    public CircleImageView paint_thumb1;
    @BindView(R.id.iv_bg)
    public MyImageView iv_bg;
    @BindView(R.id.sticker_panel)
    public StickerView1 sticker_panel;
    @BindView(R.id.sticker_panel1)
    public StickerView1 sticker_panel1;
    @BindView(R.id.moveTextView)
    public MoveTextView moveTextView;
    @BindView(R.id.paintView)
    public CustomPaintView mPaintView;
    @BindView(R.id.rl_text)
    public LinearLayout rl_text;
    @BindView(R.id.et_content)
    public EditText et_content;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.rl_caidan)
    public RelativeLayout rl_caidan;
    @BindView(R.id.seek_bar_stroke_width)
    public VerticalRangeSeekBar mStokenWidthSeekBar;
    @BindView(R.id.rl_diary)
    public RelativeLayout rl_diary;

    /**
     * The diary this page belongs to, from the required "id" extra; it is appended to the paper
     * URL and sent as userDiaryId when the page is registered.
     */
    public String diaryId;
    //信纸原图，滤镜总是作用在它上面
    public Bitmap bgBitmap;
    //请求模式：0-信纸，1-登记日记页
    public int requestMode;
    //本页图片上传中：TitleHolder 只在这时属于本页
    public boolean uploadingPage;
    public OssUploader ossUploader;
    public int textStyle = Typeface.NORMAL;
    public int[] textSizes = {16, 20, 24, 28};
    /**
     * Index into textSizes; it starts at 0 while the text keeps its layout size, so the first
     * tv_text_size tap gives 20 sp, then 24, then 28, then back to 16.
     */
    public int textSizeIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_write;
    }

    @Override
    public void initView() {
        // Registered before any request so that a TitleHolder posted while this screen is open
        // reaches onPageUploaded; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // getExtras() is null when the intent carries no extras, so this screen must be started
        // with a bundle holding "id".
        diaryId = getIntent().getExtras().getString("id");
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied into the movable text on the page, including the clearing
                // done by iv_delete.
                moveTextView.setText(s.toString());
            }
        });
    }

    @Override
    public void initData() {
        // Set before the post so that the reply is parsed as the paper address.
        requestMode = 0;
        new ApiClient().postJson(ApiUrls.diaryBgContentUrl + diaryId, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(String result) {
        // Both requests use this activity as their callback, so the mode of the latest post
        // decides how a reply is read.
        switch (requestMode) {
            case 0:
                //信纸地址
                try {
                    // Expects an object whose "data" member is a string; a malformed body, a
                    // missing member or a non-string value all end in the catch and a toast.
                    JsonObject response = new Gson().fromJson(result, JsonObject.class);
                    loadBackground(response.get("data").getAsString());
                } catch (Exception e) {
                    Toast.makeText(this, "数据解析错误", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                //日记页登记成功
                try {
                    BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
                    // Only code 200 counts as saved; any other code shows the server's message and
                    // keeps the screen open for another try.
                    if (response.getCode() == 200) {
                        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new SkyRefreshEvent());
                        ActivityStackManager.finishActivity(this);
                    } else {
                        Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "数据解析错误", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFailure(String message) {
    }

    public final void loadBackground(String url) {
        // Loads into a CustomTarget rather than straight into iv_bg, so that the untouched bitmap
        // can be kept as well as shown.
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Kept unfiltered: it is what FilterDialog receives, and ll_paper waits for it
                // before opening.
                bgBitmap = resource;
                iv_bg.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * FilterDialog hands the filtered paper here.
     */
    public void showBackground(Bitmap bitmap) {
        // bgBitmap is not replaced here, so the next FilterDialog again starts from the paper as
        // it was loaded.
        iv_bg.setImageBitmap(bitmap);
    }

    /**
     * StickerDialog hands the asset path of the tapped sticker here.
     */
    public void forwardPictureSelected(String path, int position) {
        // The path is relative to the app's assets; try-with-resources closes the stream whether
        // decoding succeeds or not.
        try (InputStream in = getAssets().open(path)) {
            sticker_panel1.addSticker(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Toast.makeText(this, "贴纸加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.iv_save, R.id.iv_close, R.id.ll_paper, R.id.ll_sticker,
            R.id.iv_delete, R.id.tv_style, R.id.tv_text_size, R.id.move_wangzi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_close:
                ActivityStackManager.finishActivity(this);
                break;
            case R.id.iv_save:
                // isFastClick returns true when the tap may go ahead, so a second save tap within
                // 500 ms is dropped.
                if (!isFastClick()) return;
                savePage();
                break;
            case R.id.ll_paper:
                // The paper is not loaded yet.
                if (bgBitmap == null) return;
                new FilterDialog(this, bgBitmap).show();
                break;
            case R.id.ll_sticker:
                new StickerDialog(this).show();
                break;
            case R.id.iv_right:
                showPaintPanel();
                break;
            case R.id.move_wangzi:
                rl_text.setVisibility(rl_text.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_delete:
                // Clearing the field also clears moveTextView through the watcher set in initView.
                et_content.setText("");
                break;
            case R.id.tv_style:
                // normal, bold, italic, bold italic, then normal again
                textStyle = (textStyle + 1) % 4;
                moveTextView.setTypeface(Typeface.defaultFromStyle(textStyle));
                break;
            case R.id.tv_text_size:
                textSizeIndex = (textSizeIndex + 1) % textSizes.length;
                moveTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizes[textSizeIndex]);
                break;
        }
    }

    /**
     * The panel picks colour, width and eraser; confirm hands them to the page's paint view, whose
     * strokes stay on the page.
     */
    public final void showPaintPanel() {
        // The dialog is final so that the listener below can read the choices held in its fields.
        final ColorPickerDialog dialog = new ColorPickerDialog(this, bgBitmap);
        dialog.setListener(new ColorPickerDialog.ColorPickerListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Bitmap result) {
                // Copies the dialog's three choices into mPaintView, and paint_thumb shows the
                // chosen colour.
                mPaintView.setColor(dialog.paintColor);
                mPaintView.setWidth(dialog.paintWidth);
                mPaintView.setEraser(dialog.eraser);
                paint_thumb.setImageDrawable(new ColorDrawable(dialog.paintColor));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Draws rl_diary (paper, strokes, stickers, text) into one picture the size of the page and
     * uploads it; onPageUploaded registers it.
     */
    public final void savePage() {
        // The stickers' frames and buttons stay out of the picture (a sticker just added is
        // focused without being current).
        for (StickerItem item : sticker_panel1.stickers.values()) {
            item.focused = false;
        }
        // The picture takes rl_diary's current size; createBitmap throws on a zero width or
        // height, so this needs the page to be laid out.
        Bitmap page = Bitmap.createBitmap(rl_diary.getWidth(), rl_diary.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders rl_diary with all its children, so everything layered inside it ends up in
        // the one picture.
        rl_diary.draw(new Canvas(page));
        File file = new File(getCacheDir(), "page_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            // Returns before uploadingPage is set, so no later TitleHolder is taken for this page.
            return;
        }
        // Set before the upload starts, so that the TitleHolder answering it is accepted by
        // onPageUploaded.
        uploadingPage = true;
        if (ossUploader == null) {
            ossUploader = new OssUploader(this, "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET", ApiUrls.ossEndpoint, "titobucket");
            ossUploader.initClient();
        }
        // The remote name takes its own timestamp, so it may differ from the cache file's name by
        // a few milliseconds.
        ossUploader.uploadFile(this, "diary/page_" + System.currentTimeMillis() + ".png", file.getAbsolutePath(), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageUploaded(TitleHolder holder) {
        // Only the first event after savePage is taken; the flag is cleared at once, so later
        // events are ignored.
        if (!uploadingPage) return;
        uploadingPage = false;
        // A null title ends the save with nothing registered; the flag is already cleared, so
        // iv_save must be tapped again.
        if (holder.getTitle() == null) return;
        // Set before the post so that onSuccess reads the reply as the registration result.
        requestMode = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("userDiaryId", diaryId);
        params.put("content", holder.getTitle());
        // The body is the JSON object {"userDiaryId": diaryId, "content": title}, sent as UTF-8
        // JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        new ApiClient().postBody(ApiUrls.diaryPageUploadUrl, body, this);
    }
}
