/*
 * Edits the user's profile, using its TextViews as the working copy. initData fills them from what
 * login stored, each dialog writes its result into one view, and saveInfo sends all six values
 * together, so one edit resends the rest unchanged. The head picture takes the path picker, then
 * OssUploader, then a LabelHolder event on the main thread, then saveInfo with the new URL.
 * Replies reach onSuccess, which on code 200 stores them, saves the city and home background and
 * posts UserInfoUpdateEvent. The EventBus registration from initView lasts until onDestroy.
 */
package com.valrebex.tito.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.common.callback.UserInfoUpdateEvent;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;
import com.valrebex.tito.response.LoginResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.LabelHolder;
import app.common.GlideImageLoader;
import app.core.ActivityStackManager;
import app.core.PreferencesHelper;
import app.dialog.ConfirmDialog;
import app.dialog.DatePickerDialog;
import app.dialog.GenderDialog;
import app.dialog.InputDialog;
import app.upload.OssUploader;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Edits my nick and signature (InputDialog), sex (GenderDialog), birthday (DatePickerDialog), city
 * (InputDialog) and head picture (picked, then uploaded as type 2). Each change posts
 * user/editPersonalInformation with the whole profile; the reply is stored as login stores it and
 * a UserInfoUpdateEvent is posted.
 */
public class EditPersonMessageActivity extends BaseActivity {
    @BindView(R.id.iv_head_circle)
    public CircleImageView iv_head_circle;
    @BindView(R.id.tv_nick)
    public TextView tv_nick;
    @BindView(R.id.tv_sex)
    public TextView tv_sex;
    @BindView(R.id.tv_birth)
    public TextView tv_birth;
    @BindView(R.id.tv_signature)
    public TextView tv_signature;
    @BindView(R.id.tv_city)
    public TextView tv_city;

    /**
     * Sent as headimgurl: it starts as the stored login image and changes only when an upload
     * reports a non-null URL.
     */
    public String headUrl;
    //头像上传中：LabelHolder 只在这时属于本页
    public boolean uploadingHead;
    /**
     * Built and initialised on the first picked picture, then reused for later uploads.
     */
    public OssUploader ossUploader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_person_message;
    }

    @Override
    public void initView() {
        // Lets onHeadUploaded receive LabelHolder events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Every view is filled from what login stored; a missing key shows as empty text.
        PreferencesHelper preferences = PreferencesHelper.getInstance();
        headUrl = preferences.getString("login_image", "");
        Glide.with(this).load(headUrl).into(iv_head_circle);
        tv_nick.setText(preferences.getString("login_nick", ""));
        // Login stores "1" for 男, as PersonInfoActivity reads it.
        tv_sex.setText(preferences.getString("login_sex", "").equals("1") ? "男" : "女");
        tv_birth.setText(preferences.getString("login_birthday", ""));
        tv_signature.setText(preferences.getString("login_signature", ""));
        tv_city.setText(preferences.getString("login_city_address", ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the bus would keep holding this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_nick, R.id.rl_sex, R.id.rl_birth, R.id.rl_signature, R.id.rl_city, R.id.iv_head_circle})
    public void onViewClicked(View view) {
        // Each row opens the dialog for its own field; nick, signature and city share showInput
        // and differ only in title and target view.
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStackManager.finishActivity(this);
                break;
            case R.id.rl_nick:
                showInput("昵称", tv_nick);
                break;
            case R.id.rl_signature:
                showInput("个性签名", tv_signature);
                break;
            case R.id.rl_city:
                showInput("城市", tv_city);
                break;
            case R.id.rl_sex:
                // The label the dialog returns goes straight into tv_sex, and saveInfo maps that
                // label back to the code it sends.
                final GenderDialog genderDialog = new GenderDialog(this).setTitle("性别");
                genderDialog.setListener(new GenderDialog.GenderDialogListener() {
                    @Override
                    public void onConfirm() {
                        genderDialog.dismiss();
                        tv_sex.setText(genderDialog.getGender());
                        saveInfo();
                    }

                    @Override
                    public void onCancel() {
                        genderDialog.dismiss();
                    }
                });
                genderDialog.show();
                break;
            case R.id.rl_birth:
                final DatePickerDialog dateDialog = new DatePickerDialog(this).setTitle("生日");
                dateDialog.setListener(new DatePickerDialog.DatePickerListener() {
                    @Override
                    public void onConfirm() {
                        dateDialog.dismiss();
                        // tv_birth keeps the dialog's date string as it is, and saveInfo sends
                        // that same text as birthday.
                        tv_birth.setText(dateDialog.getDateString());
                        saveInfo();
                    }

                    @Override
                    public void onCancel() {
                        dateDialog.dismiss();
                    }
                });
                dateDialog.show();
                break;
            case R.id.iv_head_circle:
                showPicturePicker();
                break;
        }
    }

    /**
     * InputDialog refuses an empty text itself.
     */
    public final void showInput(String title, final TextView target) {
        // The dialog opens with the current text; confirming always saves, even when the text is
        // unchanged.
        final InputDialog dialog = new InputDialog(this).setTitle(title).setText(target.getText().toString());
        dialog.setListener(new InputDialog.InputDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // The view is set before saveInfo because saveInfo reads every value back from the
                // views.
                target.setText(dialog.getText2());
                saveInfo();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Gallery (positive) or camera (negative), as the diary cover is picked.
     */
    public final void showPicturePicker() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                // The gallery allows a single picture; the camera path sets neither an image
                // engine nor a count.
                PictureSelectionModel model = PictureSelector.create(EditPersonMessageActivity.this).openGallery(SelectMimeType.ofImage());
                model.setImageEngine(GlideImageLoader.getInstance());
                model.setMaxSelectNum(1);
                model.forResult(pictureResult());
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
                PictureSelector.create(EditPersonMessageActivity.this).openCamera(SelectMimeType.ofImage()).forResult(pictureResult());
            }
        });
        dialog.show();
    }

    /**
     * Uploads the first picked picture; onHeadUploaded saves its URL.
     */
    public final OnResultCallbackListener<LocalMedia> pictureResult() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first result is used: its local path is shown at once as a preview and
                // is also the file uploaded.
                String path = result.get(0).getRealPath();
                Glide.with(EditPersonMessageActivity.this).load(path).into(iv_head_circle);
                // Set before the upload starts, so onHeadUploaded takes the next LabelHolder as
                // this upload's result.
                uploadingHead = true;
                if (ossUploader == null) {
                    ossUploader = new OssUploader(EditPersonMessageActivity.this, "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET", ApiUrls.ossEndpoint, "titobucket");
                    ossUploader.initClient();
                }
                // The object key ends in the current time in milliseconds, so each upload gets a
                // new name.
                ossUploader.uploadFile(EditPersonMessageActivity.this, "head/head_" + System.currentTimeMillis(), path, 2);
            }

            @Override
            public void onCancel() {
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadUploaded(LabelHolder holder) {
        // LabelHolder events that arrive while no head upload is pending are ignored.
        if (!uploadingHead) return;
        // Cleared before the null check, so a null label also ends the wait and leaves headUrl and
        // the server copy as they were.
        uploadingHead = false;
        if (holder.getLabel() == null) return;
        headUrl = holder.getLabel();
        saveInfo();
    }

    public final void saveInfo() {
        // The whole profile is rebuilt from the views on every call, not just the field that
        // changed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickname", tv_nick.getText().toString());
        // Any label other than 男 is sent as "2".
        params.put("sex", tv_sex.getText().toString().equals("男") ? "1" : "2");
        params.put("birthday", tv_birth.getText().toString());
        params.put("signature", tv_signature.getText().toString());
        params.put("cityAddress", tv_city.getText().toString());
        params.put("headimgurl", headUrl);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        // This activity is the callback, so the reply arrives in onSuccess or onFailure.
        new ApiClient().postBody(ApiUrls.editPersonalInformationUrl, body, this);
    }

    @Override
    public void onSuccess(String result) {
        try {
            LoginResponse loginResponse = new Gson().fromJson(result, LoginResponse.class);
            // A non-200 code shows the server's msg and stores nothing.
            if (loginResponse.getCode() == 200) {
                saveLoginResponse(loginResponse);
                // The home background is taken from the reply's data, while the city is saved from
                // tv_city rather than from the reply.
                PreferencesHelper.getInstance().putString("homeBackground", loginResponse.getData().getHomeBackground());
                PreferencesHelper.getInstance().putString("login_city_address", tv_city.getText().toString());
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                // Posted only after storing, so screens that reload from preferences read the new
                // values.
                EventBus.getDefault().post(new UserInfoUpdateEvent());
            } else {
                Toast.makeText(this, loginResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Reached when Gson can't parse the reply, or when a 200 reply has no data, since
            // getData is dereferenced above.
            Toast.makeText(this, "数据解析错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String message) {
        // The edited text stays in the views, so the next save that succeeds sends it again.
        Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
