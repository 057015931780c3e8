/*
 * Edits a diary cover: a name, an optional new cover image and a divider type, which are seeded
 * through the chained with* setters and reported back through CoverSaveListener and the getters.
 * onCreate inflates the layout and then runs initViews, refreshView and bindListeners in that
 * order, because the later two use the views that initViews finds. Tapping the cover starts a
 * chain: a server query chooses between an ad-or-buy prompt and a direct permission request. A
 * purchase or a finished or skipped ad also leads to that request, and full consent opens a
 * gallery-or-camera choice whose picked path becomes imagePath.
 */
package app.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.valrebex.tito.R;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.valrebex.tito.response.BuySkinResponse;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.ResponseCallback;
import app.common.GlideImageLoader;
import app.core.BaseResponse;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiaryCoverDialog extends Dialog {
    public ImageView ivClose;
    public ImageView ivCover;
    public EditText etName;
    public RadioGroup dividerGroup;
    public RadioButton rbOne;
    public RadioButton rbTwo;
    public TextView tvSave;

    /**
     * Seeded by withName and overwritten from the text field only when a save passes validation;
     * getName returns it.
     */
    public String name;
    /**
     * Path of the image picked in this dialog; it stays null until the gallery or camera returns
     * one, and it is what onSave receives.
     */
    public String imagePath;

    public Context context;
    public CoverSaveListener listener;  // 保存结果回调
    /**
     * -1 means no divider is chosen; the radio mapping in initViews stores 2 for rb_divider_1 and
     * 1 for rb_divider_2.
     */
    public int dividerType = -1;   // 当前分割线类型
    /**
     * Used only to display the existing cover; picking a new image does not change it, so onSave
     * never receives this value.
     */
    public String coverUrl; // 当前封面图片地址

    public DiaryCoverDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    /**
     * The with* setters only store values; refreshView copies them into the views during onCreate
     * and on every show.
     */
    public DiaryCoverDialog withListener(CoverSaveListener coverSaveListener) {
        this.listener = coverSaveListener;
        return this;
    }

    // 传递当前分割线
    public DiaryCoverDialog withDividerType(int dividerType) {
        this.dividerType = dividerType;
        return this;
    }

    // 传递当前封面 地址
    public DiaryCoverDialog withImagePath(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    // 传递当前笔记名称
    public DiaryCoverDialog withName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cover_dialog);
        setCanceledOnTouchOutside(false);

        initViews();
        refreshView();
        bindListeners();

    }

    // 购买接口返回成功后置为 true
    public boolean permissionRequested = false;

    /**
     * 购买封面
     */
    public void buySkin() {
        // The request body is the JSON object {"buyType":"2"}, with the value sent as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("buyType", "2");
        Gson jsonParser = new Gson();
        String json = jsonParser.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        new ApiClient().postBody(ApiUrls.buyDiarySkinUrl, body, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson jsonParser = new Gson();
                    BaseResponse baseResponse = jsonParser.fromJson(result, BaseResponse.class);
                    // Both checks must pass before the prompt appears; a false success flag shows
                    // the server's msg, and a code other than 200 is dropped with no message.
                    if (baseResponse.getCode() == 200) {
                        if (baseResponse.isSuccess()) {
                            // From then on, cover taps in this dialog skip queryDiarySkin.
                            permissionRequested = true;
                            // 弹窗提示，打开权限申请
                            final MessageDialog dialog = new MessageDialog(context, "TiTo为了您更新日记本封面图片信息需要访问您的相册或相机，需要您同意相机或相册权限", "取消");
                            dialog.setListener(new MessageDialog.MessageDialogListener() {
                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    dialog.dismiss();
                                    // 申请修改封面权限
                                    requestPermissions();
                                }
                            });
                            dialog.show();
                        } else {
                            Toast.makeText(context, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                    // Any parse or null-access failure while handling the reply ends in this
                    // generic toast.
                    Toast.makeText(context, "数据处理异常", Toast.LENGTH_SHORT).show();
                }
            }

            // Transport failures are ignored here, so the user sees nothing.
            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * 显示看广告获取更新封面权限
     */
    public void showRewardVideo() {
        // Loads a full-screen video ad and, once it has loaded, shows it on the dialog's owner
        // activity; load errors are ignored.
        TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (ad != null) {
                    // The interaction listener is attached after the show call; completing or
                    // skipping the video both lead to requestPermissions, while onAdClose alone
                    // does nothing.
                    ad.showFullScreenVideoAd(getOwnerActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdVideoBarClick() {
                        }

                        @Override
                        public void onAdClose() {
                        }

                        @Override
                        public void onVideoComplete() {
                            // 视频完播时，申请修改封面权限
                            requestPermissions();
                        }

                        @Override
                        public void onSkippedVideo() {
                            // 跳过视频时，申请修改封面权限
                            requestPermissions();
                        }
                    });
                } else {
                    // A null ad only logs an error, and no permission request follows.
                    Log.e("PersonActivity", "请先加载广告");
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * 检查是否购买或获取过更新封面权限
     */
    public void queryDiarySkin() {
        // An empty map serializes to {}, so this request carries no parameters.
        HashMap<String, Object> map = new HashMap<>();
        Gson jsonParser = new Gson();
        String json = jsonParser.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        new ApiClient().postBody(ApiUrls.selectBuySkinConsumeUrl, body, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson jsonParser = new Gson();
                    BuySkinResponse buySkinResponse = jsonParser.fromJson(result, BuySkinResponse.class);
                    if (buySkinResponse.getCode() == 200) {
                        // A count above zero offers an ad or a purchase first, and zero or below
                        // goes straight to the permission request; for example, 1 shows the prompt
                        // with the server-supplied text, and 0 requests permissions.
                        if (buySkinResponse.getData().getUpdateDiarySkinNum() > 0) {
                            // 弹窗提示，看广告/购买
                            showRewardDialog(buySkinResponse.getData().getUpdateDiarySkinContent());
                        } else {
                            // 申请权限
                            requestPermissions();
                        }
                    } else {
                        Toast.makeText(context, "数据解析出错了", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // Also catches a null data object, since getData is dereferenced without a
                    // check.
                    Toast.makeText(context, "数据解析错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * 获取更新封面权限弹窗
     */
    public void showRewardDialog(String msg) {
        // The cancel callback plays the video ad and the confirm callback starts the purchase;
        // neither callback dismisses this prompt.
        final MessageDialog dialog = new MessageDialog(context, msg, "看广告");
        dialog.setListener(new MessageDialog.MessageDialogListener() {
            @Override
            public void onCancel() {
                // 展示全屏视频广告
                showRewardVideo();
            }

            @Override
            public void onConfirm() {
                // 购买
                buySkin();
            }
        });
        dialog.show();
    }

    public final void requestPermissions() {
        // Asks for the camera and for external storage read and write together; the
        // gallery-or-camera choice appears only when all three are granted, and a partial grant
        // ends with a toast.
        XXPermissions pm = XXPermissions.with(context);
        pm.permission(Manifest.permission.CAMERA);
        pm.permission(Manifest.permission.READ_EXTERNAL_STORAGE);
        pm.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pm.request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissionsDenied, boolean isNeverAsk) {
                // On a permanent denial, XXPermissions.startPermissionActivity gets the denied list.
                // Either way the flow stops here.
                if (isNeverAsk) {
                    XXPermissions.startPermissionActivity(context, permissionsDenied);
                }
            }

            @Override
            public void onGranted(List<String> permissionsGranted, boolean allGranted) {
                if (allGranted) {
                    showPermissionDialog();
                } else {
                    Toast.makeText(context, "部分权限未开启，无法正常使用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void show() {
        // On first use super.show creates the dialog and runs onCreate, so the views exist before
        // refreshView reapplies the with* values; on later shows this picks up values set after
        // creation.
        super.show();
        refreshView();
    }

    public final void selectCoverImage() {
        // Gallery limited to one image; the result list is read at index 0 with no size check, so
        // it relies on at least one pick.
        PictureSelectionModel model = PictureSelector.create(context).openGallery(SelectMimeType.ofImage());
        model.setImageEngine(GlideImageLoader.getInstance());                                                                        // 设置图片加载引擎
        model.setMaxSelectNum(1);                                                                                                 // 设置可选的最大图片数量
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                Gson jsonParser = new Gson();
                Log.d("dbg", "onResult: " + jsonParser.toJson(result));
                // Corner radius 20, in pixels, matches the preview styling in refreshView and on
                // the camera path.
                Glide.with(context)
                        .load(result.get(0).getRealPath())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .into(ivCover);
                // ivCover only shows a preview; imagePath is what the save button passes on.
                imagePath = result.get(0).getRealPath();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void loadCoverImage() {
        // Same handling as selectCoverImage, except that the image comes from a new camera
        // capture.
        PictureSelector.create(context).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                Glide.with(context)
                        .load(result.get(0).getRealPath())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .into(ivCover);
                imagePath = result.get(0).getRealPath();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public String getName() {
        return name;
    }

    /**
     * Returns -1 until a divider is chosen or seeded.
     */
    public int getDividerTypeValue() {
        return dividerType;
    }

    public final void bindListeners() {
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a save tap does nothing; validation checks the name first and
                // then the divider, and only a save that passes copies the text into name.
                if (listener != null) {
                    if (TextUtils.isEmpty(etName.getText().toString())) {
                        Toast.makeText(getContext(), "请输入名称", Toast.LENGTH_SHORT).show();
                    } else if (dividerType == -1) {
                        Toast.makeText(getContext(), "请设置权限", Toast.LENGTH_SHORT).show();
                    } else {
                        name = etName.getText().toString();
                        // imagePath can still be null here when no new image was picked; nothing
                        // in this handler dismisses the dialog.
                        listener.onSave(imagePath);
                    }
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only forwards to the listener; the dialog is not dismissed here.
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    public final void initViews() {
        ivClose = findViewById(R.id.iv_close);
        ivCover = findViewById(R.id.iv_cover);
        etName = findViewById(R.id.et_name);
        dividerGroup = findViewById(R.id.group_divider);
        rbOne = findViewById(R.id.rb_divider_1);
        rbTwo = findViewById(R.id.rb_divider_2);
        tvSave = findViewById(R.id.tv_confirm);
        dividerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The mapping is crossed: rb_divider_1 gives 2 and rb_divider_2 gives 1, and
                // refreshView reverses it.
                switch (checkedId) {
                    case R.id.rb_divider_1:
                        dividerType = 2;
                        break;
                    case R.id.rb_divider_2:
                        dividerType = 1;
                        break;
                    default:
                        // Any other id, such as -1 after the group is cleared, leaves dividerType
                        // unchanged.
                        return;
                }
                withDividerType(dividerType);
            }
        });

        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a purchase went through, taps reuse this prompt instead of querying
                // the server again.
                if (permissionRequested) {
                    // 弹窗提示，打开权限申请
                    final MessageDialog dialog = new MessageDialog(context, "TiTo为了您更新日记本封面图片信息需要访问您的相册或相机，需要您同意相机或相册权限", "取消");
                    dialog.setListener(new MessageDialog.MessageDialogListener() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            // 申请修改封面权限
                            requestPermissions();
                        }
                    });
                    dialog.show();
                } else {
                    // 判断该用户账号是否拥有更新封面权限
                    queryDiarySkin();
                }
            }
        });
    }

    public final void showPermissionDialog() {
        // Positive opens the gallery and negative opens the camera; each path dismisses the
        // chooser first.
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                selectCoverImage();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
                loadCoverImage();
            }
        });
        dialog.show();
    }

    public final void refreshView() {
        // An empty name or cover URL leaves the current text or image as it is, so blank values
        // never clear them.
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
        }
        if (!TextUtils.isEmpty(coverUrl)) {
            Glide.with(context)
                    .load(coverUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(ivCover);
        }
        RadioButton radioButton = null;
        // Maps 2 to rbOne and 1 to rbTwo, mirroring initViews; checking a button fires the change
        // listener, which stores the same value back. Any other value, including -1, returns
        // without touching the group.
        if (dividerType == 2) {
            radioButton = rbOne;
        } else if (dividerType == 1) {
            radioButton = rbTwo;
        } else {
            return;
        }
        radioButton.setChecked(true);
    }

    /**
     * onSave gets only the new image path; the name comes from getName and the divider from
     * getDividerTypeValue.
     */
    public interface CoverSaveListener {
        void onSave(String imagePath);

        void onClose();
    }
}
