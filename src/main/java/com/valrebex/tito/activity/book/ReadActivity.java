/*
 * Shows one diary's pages as full-screen images the reader can flip through, lets the owner delete
 * the page on screen, and shares that page as an image to WeChat. initData requests the pages, and
 * the inherited onSuccess fills diaryPages and calls loadBitmaps. loadBitmaps downloads and scales
 * each image on a worker thread, then signals the handler, which calls showPages to build the page
 * loader and its listeners. diaryPages and bitmaps share indexes, and currentPage, set by the
 * loader's page-change callback, picks the entry that delete and share use.
 */
package com.valrebex.tito.activity.book;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrebex.tito.R;
import com.valrebex.tito.activity.book.page.PageView;
import com.valrebex.tito.base.BaseActivity;
import com.valrebex.tito.base.BaseApplication;
import app.callback.ResponseCallback;
import app.dialog.MessageDialog;
import app.dialog.ActionDialog;
import app.api.ApiUrls;
import app.api.ApiClient;
import com.valrebex.tito.response.DiaryDetailResponse;
import app.core.ActivityStackManager;
import app.core.BaseResponse;
import app.core.PreferencesHelper;
import page.flip.PageFlipper;
import page.flip.PageMode;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadActivity extends BaseActivity {

    @BindView(R.id.ll_head_title)
    public LinearLayout    ll_head_title;
    @BindView(R.id.read_tv_page_tip)
    public TextView        read_tv_page_tip;
    @BindView(R.id.tv_title)
    public TextView        tv_title;
    @BindView(R.id.iv_right)
    public ImageView       iv_right;
    @BindView(R.id.mPageView)
    public PageView        mPageView;
    @BindView(R.id.rl_empty)
    public RelativeLayout  rl_empty;
    @BindView(R.id.delet_img)
    public ImageView       delet_img;

    /**
     * Created in showPages and released in onDestroy; it stays null when the response code is not
     * 200 or loading throws before message 0, which is why onDestroy checks it.
     */
    public PageFlipper pageLoader;
    /**
     * Zero-based index into both diaryPages and bitmaps; it stays 0 until the loader reports a
     * page change.
     */
    public int currentPage = 0;
    /**
     * Starts false to match initView making the header INVISIBLE; each tap on the page view flips
     * it.
     */
    public boolean isTitleShown =false;
    public boolean isMySelf = false;
    /**
     * Built on the worker thread in loadBitmaps with one entry per page in order, holding null
     * where a page has no URL or its download failed.
     */
    public List<Bitmap> bitmaps;
    /**
     * Created in initView; shareToWeChat sends through it directly, so it must exist before any
     * share.
     */
    public IWXAPI wxApi ;

    public List<DiaryDetailResponse.DataDTO> diaryPages;
    // Message 0 means all page bitmaps have been loaded
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
               showPages();
            }
        }
    };

    /**
     * Any exception is printed and null is returned, so callers must accept null. This blocks on
     * network I/O, and here it is called only from the worker thread in loadBitmaps.
     */
    public static Bitmap getBitmapFromUrl(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            conn.connect();
            int length = ((HttpURLConnection)conn).getContentLength();
            InputStream is = conn.getInputStream();
            // A positive content length sizes the buffer; an unknown length (-1) falls back to the
            // default size. A non-HTTP URL makes the cast above throw, which the catch turns into
            // a null result.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is,length) : new BufferedInputStream(is);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();//关闭流
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Posts the three ids as a JSON body. On success it closes the reader, so the deleted page is
     * never shown again from this screen; a refusal or failure is told and the reader stays.
     */
    public final void deletePage(String userDiaryAutoId, String userId,String userDiaryId) {
        Map<String, Object> values = new HashMap<>();
        values.put("userDiaryAutoId", userDiaryAutoId);
       values.put("userId", userId);
       values.put("userDiaryId", userDiaryId);
        Gson severCommos = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                severCommos.toJson(values));
        ApiClient mPresenter = new ApiClient();
        mPresenter.postBody(ApiUrls.deleteAPageDiaryUrl, requestBody, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
                if (response.getCode() != 200) {
                    Toast.makeText(ReadActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(ReadActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String result) {
                Toast.makeText(ReadActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    public void initView() {
         // Filled only by onSuccess, so it is empty until the page request succeeds, which the
         // confirm guard below depends on.
         diaryPages = new ArrayList<>();
        ll_head_title.setVisibility(View.INVISIBLE);
        tv_title.setText(getIntent().getExtras().getString("title"));
        isMySelf = getIntent().getExtras().getBoolean("isMy");
        // For another user's diary the delete button is hidden here, and later visibility changes
        // only run when isMySelf is true, so it never reappears.
        if (isMySelf){
            delet_img.setVisibility(View.VISIBLE);
        }else {
            delet_img.setVisibility(View.GONE);
        }
        iv_right.setImageResource(R.drawable.icon_share);
        wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        delet_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Deletion waits for the dialog's confirm callback; cancel does nothing.
                MessageDialog dialog = new MessageDialog(ReadActivity.this,"您确定要删除这本日记中的这一页,所记录的日记吗？","看广告");
                dialog.setListener(new MessageDialog.MessageDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Deletes the entry at currentPage, which is the index last reported by
                        // the page loader's onPageChange; there is none before the pages load or
                        // in a diary without pages.
                        if (currentPage >= diaryPages.size()) return;
                        // The user id is read from the stored login_id preference; both diary ids
                        // come from the page entry at currentPage.
                        deletePage(diaryPages.get(currentPage).getUserDiaryAutoId(),PreferencesHelper.getInstance().getString("login_id",""),diaryPages.get(currentPage).getUserDiaryId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void initData() {
        ApiClient mPresenter = new ApiClient();
        // The diary id from the extras is appended to the page URL; passing this sends the reply
        // to this activity's onSuccess and onFailure overrides.
        String url = ApiUrls.diaryPageUrl + getIntent().getExtras().getString("id");
        mPresenter.postJson(url, this);
    }

    @Override
    public void onFailure(String result) {
        // Only logs, so no pages load, showPages never runs, and the empty view stays hidden.
        Log.e("diary===",result);
    }

    @Override
    public void onSuccess(String result) {
        try {
            // A parse error, or a null data list failing in addAll, is caught below and shown as a
            // toast, leaving the reader blank.
            DiaryDetailResponse response = new Gson().fromJson(result, DiaryDetailResponse.class);
            Log.e("diary===",result);
            // Code 200 starts loading images, even with no page, so showPages' empty branch shows.
            // Otherwise showPages is never reached and no page loader is created.
            if (response.getCode() == 200) {
                    diaryPages.addAll(response.getData());
                    if (isMySelf){
                        // Hides delete when there is no page or the first page is already marked
                        // deleted (isDelete == 1), since it is the page shown first.
                        if (diaryPages.isEmpty() || diaryPages.get(0).getIsDelete() == 1 ){
                            delet_img.setVisibility(View.GONE);
                        }else {
                            delet_img.setVisibility(View.VISIBLE);
                        }
                    }
                    loadBitmaps(response.getData());
            } else {
                Toast.makeText(ReadActivity.this, "数据解析出错了", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(ReadActivity.this, "数据解析错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The handler is created with the activity on the main thread, so showPages runs there after
     * this thread finishes. Example: three pages where the second has neither URL give bitmaps of
     * [bitmap, null, bitmap]. If anything throws, message 0 is never sent and nothing is shown.
     */
    public final void loadBitmaps(List<DiaryDetailResponse.DataDTO> data) {
        Thread myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each run replaces the list rather than appending to the old one.
                    bitmaps = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        // Content takes priority over diaryPageUrl. A page with neither gets a null
                        // entry like a failed download, so bitmaps keeps the indexes of data.
                        if (data.get(i).getContent() != null && !TextUtils.isEmpty(data.get(i).getContent())){
                            Bitmap b = scaleToScreen(getBitmapFromUrl(data.get(i).getContent()));
                        bitmaps.add(b);
                        }else if (data.get(i).getDiaryPageUrl() != null && !TextUtils.isEmpty(data.get(i).getDiaryPageUrl())){
                            Bitmap b = scaleToScreen(getBitmapFromUrl(data.get(i).getDiaryPageUrl()));
                            bitmaps.add(b);
                        }else {
                            bitmaps.add(null);
                        }
                    }
                    // Sent only after the loop, so showPages always sees the complete list.
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        myThread.start();
    }

    /**
     * An empty list shows the header and empty view and hides share, but the loader is still
     * built. The tip starts at "1/N", so five pages read "1/5", and zero pages read "1/0". Any
     * exception here is swallowed.
     */
    public final void showPages() {
        try {
            if (bitmaps.size() > 0) {
            } else {
                iv_right.setVisibility(View.GONE);
                ll_head_title.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.VISIBLE);
            }
            // The bitmap list goes to the page view, which returns the flipper that drives display
            // and reports page changes.
            pageLoader =mPageView.getPageLoader(bitmaps);
            pageLoader.setPageMode(PageMode.SIMULATION);
            read_tv_page_tip.setText("1" + "/" + bitmaps.size());
            pageLoader.setListener(new PageFlipper.PageListener() {
                @Override
                public void onPagesLoaded(List<Bitmap> list) {
                }

                @Override
                public void onPageCountChanged(int position) {
                }

                @Override
                public void onBackgroundChanged(int percent) {
                }

                @Override
                public void onPageChanged(int index) {
                    // Delete visibility follows the isDelete flag of the newly shown page. The
                    // index is zero-based, so index 2 of 5 pages shows "3/5".
                    currentPage = index;
                    if (isMySelf){
                        if (diaryPages.get(currentPage).getIsDelete() == 1){
                            delet_img.setVisibility(View.GONE);
                        }else {
                            delet_img.setVisibility(View.VISIBLE);
                        }
                    }
                    read_tv_page_tip.setText(index+1 + "/" + bitmaps.size());
                }
            });


            // Tapping the pages toggles the header between visible and invisible, kept in step
            // with isTitleShown.
            mPageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isTitleShown){
                        ll_head_title.setVisibility(View.INVISIBLE);
                    }else {
                        ll_head_title.setVisibility(View.VISIBLE);
                    }
                    isTitleShown = !isTitleShown;
                }
            });

            mPageView.setTouchListener(new PageView.PageTouchListener() {

                @Override
                public boolean onTouchDown() {
                    return true;
                }

                @Override
                public void onTouchMove() {
                }

                @Override
                public void onTouchUp() {
                }

                @Override
                public void cancel() {
                }

                @Override
                public void onTouchEnd() {

                }

            });
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        // Back finishes through ActivityStackManager; share opens a dialog whose positive choice
        // sends to a chat session and whose negative choice passes scene 1.
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStackManager.finishActivity(this);
                break;
            case R.id.iv_right:
                ActionDialog dialog = new ActionDialog(this);
                dialog.setListener(new ActionDialog.ActionDialogListener() {
                    @Override
                    public void onPositive() {

                        dialog.dismiss();
                        shareToWeChat(SendMessageToWX.Req.WXSceneSession);

                    }

                    @Override
                    public void onNegative() {

                        dialog.dismiss();
                        shareToWeChat(1);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Wraps the bitmap at currentPage as an image message, using the current time in milliseconds
     * as the transaction id so each request has its own. Any exception, for example sharing before
     * the bitmaps are loaded, is only logged.
     */
    public final void shareToWeChat(int frient) {
        try {
            WXImageObject imageObject = new WXImageObject(bitmaps.get(currentPage));

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = frient;
            wxApi.sendReq(req);
        }catch (Exception e){
            Log.e("diary===",e.getMessage());
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when showPages never ran.
        if (pageLoader != null) {
            pageLoader.release();
        }
    }

    /**
     * Stretches each axis independently to the display size, so the aspect ratio is not kept: a
     * 1000x2000 image on a 1080x1920 display scales by 1.08 and 0.96. A null input returns null,
     * so failed downloads remain null entries in bitmaps.
     */
    public Bitmap scaleToScreen(Bitmap bitmap) {
        WindowManager manager = (WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        int w = manager.getDefaultDisplay().getWidth();
        int h = manager.getDefaultDisplay().getHeight();

        if (bitmap != null) {
            int w1 = bitmap.getWidth();
            int h1 = bitmap.getHeight();
            //只是屏幕的宽高（不是decorView的）
            Matrix matrix = new Matrix();
            float x = w / ((float) w1);
            float y = h / ((float) h1);
            matrix.postScale(x, y);

            // Filtering is on, which smooths the resampled pixels.
            Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, w1, h1, matrix, true);
            return bm;
        }
        return null;
    }
}
