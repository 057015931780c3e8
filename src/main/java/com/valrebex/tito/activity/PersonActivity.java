/*
 * Shows another user's profile page, where the viewer can follow or unfollow them, open three user
 * lists and start writing them a letter. Opening the page first records the visit, and only after
 * that reply arrives does it fetch the profile, fill the header and build the two post tabs.
 * Replies to requests that use the activity itself as callback all arrive in one onSuccess, which
 * tells them apart by the shared requestType field, set just before each post. The letter button
 * asks the server for a count first, then either opens the writer or shows a dialog whose two
 * choices lead to requestData or to a video ad. The toolbar fades in as the app bar collapses.
 */
package com.valrebex.tito.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;
import com.valrebex.tito.fragment.PublicPrivateFragment;
import com.valrebex.tito.response.BuySkinResponse;
import com.valrebex.tito.response.OtherPersonResponse;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.FriendRefreshEvent;
import app.callback.ResponseCallback;
import com.app.common.callback.UserInfoUpdateEvent;
import app.core.ActivityStackManager;
import app.core.BaseResponse;
import app.core.PreferencesHelper;
import app.dialog.MessageDialog;
import app.ui.list.FragmentTabAdapter;
import app.ui.list.TabNavigatorAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 个人主页
 */
public class PersonActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.iv_head)
    public CircleImageView iv_head;
    @BindView(R.id.tv_bgMyMain)
    public ImageView tv_bgMyMain;
    @BindView(R.id.tv_nick)
    public TextView tv_nick;
    @BindView(R.id.tv_id)
    public TextView tv_id;
    @BindView(R.id.tv_see_me)
    public TextView tv_see_me;
    @BindView(R.id.tv_see_fallow)
    public TextView tv_see_fallow;
    @BindView(R.id.tv_see_fan)
    public TextView tv_see_fan;
    @BindView(R.id.iv_sex)
    public ImageView iv_sex;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.tv_message)
    public TextView tv_message;
    @BindView(R.id.tv_add_follow)
    public TextView tv_add_follow;

    @BindView(R.id.magic_indicator)
    public MagicIndicator magic_indicator;
    @BindView(R.id.vp_class)
    public ViewPager vp_class;

    /**
     * Tells onSuccess which reply has arrived: 3 for the visit record, 0 for the profile, 1 for
     * follow and 2 for unfollow. Each request that uses this activity as its callback sets it just
     * before posting.
     */
    public int requestType;
    /**
     * The viewed user's id, read from the intent extras in initView and sent with the visit,
     * profile, list and letter requests.
     */
    public String userId;
    /**
     * Set by the profile reply; follow clicks and setupTabs read the user's numeric id from it, so
     * they must not run before it is set.
     */
    public OtherPersonResponse otherPersonResponse;
    /**
     * Null until the profile reply arrives, so a letter opened before then carries no nickname.
     */
    public String nickName;
    /**
     * Starts at "-1", which makes the follow button ignore clicks until the profile reply replaces
     * it. "0" makes a click follow, "1" makes it unfollow, and any other value is ignored too.
     */
    public String followState = "-1";

    /**
     * Created once by setupTabs, then only notified of changes.
     */
    public FragmentTabAdapter pagerAdapter;
    /**
     * Backs the pager; setupTabs adds the two tab fragments to it.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Each is created once and reused on later setupTabs calls.
     */
    public PublicPrivateFragment publicFragment, privateFragment;

    /**
     * Posts a buyType of 5 to buyDiarySkinUrl and opens the letter writer once the server accepts.
     * Called when the quota dialog is confirmed.
     */
    public void requestData() {
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("buyType", "5");

        Gson jsonParser = new Gson();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonParser.toJson(hashMap));

        ApiClient apiClient = new ApiClient();
        apiClient.postBody(ApiUrls.buyDiarySkinUrl, body, new ResponseCallback() {

            @Override
            public void onSuccess(String response) {
                try {
                    BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                    // Only code 200 with the success flag opens the writer. Code 200 without the
                    // flag shows the server's message, any other code does nothing, and a
                    // transport failure is ignored.
                    if (baseResponse.getCode() == 200) {
                        if (baseResponse.isSuccess()) {
                            openLetterWriter();
                        } else {
                            Toast.makeText(PersonActivity.this, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                } catch (Exception e) {
                    // Reached when parsing throws or yields null, for example on an empty reply.
                    Toast.makeText(PersonActivity.this, "数据处理异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Loads a full-screen video ad and shows it as soon as it loads. Either finishing or skipping
     * the video opens the letter writer. A load error shows its message; a null ad, or closing the
     * ad without either event does nothing more.
     */
    public void showRewardAd() {
        // 1. 创建全屏视频广告加载器（核心类）
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);

        // 2. 配置广告请求参数（AdSlot）
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID") // 必填：你的全屏视频广告位ID
                .setSupportDeepLink(true) // 是否支持深度链接（跳转外部App）
                .build();

        // 3. 加载全屏视频广告（异步请求，通过回调接收结果）
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            // 广告加载失败回调
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(PersonActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            // 广告加载成功回调
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                // 注意：此时广告未展示，需手动调用showFullScreenVideoAd()展示


                if (fullScreenVideoAd != null) {
                    // 展示广告
                    fullScreenVideoAd.showFullScreenVideoAd(PersonActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

                    // 4. 设置广告交互回调（监听用户行为，如关闭、点击等）
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        // 广告展示回调
                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdVideoBarClick() {
                        }

                        @Override
                        public void onAdClose() {
                        }

                        // 视频播放完成回调
                        @Override
                        public void onVideoComplete() {
                            openLetterWriter();
                        }

                        // 跳过视频回调
                        @Override
                        public void onSkippedVideo() {
                            openLetterWriter();
                        }
                    });
                } else {
                    // A null ad is only logged: no toast, and the letter writer is not opened.
                    Log.e("PersonActivity", "请先加载广告");
                }
            }

            // 广告缓存成功回调
            @Override
            public void onFullScreenVideoCached() {
            }

            // Neither cache callback does anything; the ad is shown from the load callback without
            // waiting for caching.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    /**
     * Asks the server whether the viewer may write a letter, posting an empty JSON object, {}.
     * Code 200 with a count above zero shows the ad prompt with the server's message, and a count
     * of zero or below opens the writer at once. Any other code or a parse error shows a toast,
     * and a transport failure does nothing.
     */
    public void checkLetterQuota() {
        HashMap<String, String> hashMap = new HashMap<>();

        Gson jsonParser = new Gson();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonParser.toJson(hashMap));

        ApiClient apiClient = new ApiClient();
        apiClient.postBody(ApiUrls.selectBuySkinConsumeUrl, body, new ResponseCallback() {

            @Override
            public void onSuccess(String response) {
                try {
                    BuySkinResponse buySkinResponse = new Gson().fromJson(response, BuySkinResponse.class);
                    if (buySkinResponse.getCode() == 200) {

                        // For example, a count of 3 shows the prompt, while 0 skips it.
                        if (buySkinResponse.getData().getWriteLetterNum() > 0) {
                            showAdPrompt(buySkinResponse.getData().getWriteLetterMsg());
                        } else {
                            openLetterWriter();
                        }

                    } else {
                        Toast.makeText(PersonActivity.this, "数据解析错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(PersonActivity.this, "数据解析错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });

    }

    /**
     * Shows the server's message in a dialog. Confirming calls requestData and cancelling calls
     * showRewardAd; each path reaches openLetterWriter only when its own request or ad succeeds.
     */
    public void showAdPrompt(String msg) {
        MessageDialog dialog = new MessageDialog(this, msg, "看广告");
        dialog.setListener(new MessageDialog.MessageDialogListener() {
            @Override
            public void onConfirm() {
                requestData();
            }

            @Override
            public void onCancel() {
                showRewardAd();
            }
        });
        dialog.show();
    }

    /**
     * A failure of any request that uses this activity as its callback is only logged, so
     * requestType, followState and the views stay as they were. If the visit record fails, the
     * profile is never fetched.
     */
    @Override
    public void onFailure(String error) {
        Log.e("sujd====", error);
    }

    /**
     * Chooses the branch by requestType. The normal order is 3 (visit saved) and then 0 (profile);
     * 1 and 2 come from follow button clicks.
     */
    @Override
    public void onSuccess(String response) {
        switch (requestType) {
            case 0:
                try {
                    // Any exception here shows a toast. If it happens before followState is
                    // assigned, followState stays "-1" and the follow button does nothing.
                    otherPersonResponse = new Gson().fromJson(response, OtherPersonResponse.class);
                    Glide.with(this).load(otherPersonResponse.getData().getUser().getHeadimgurl()).into(iv_head);

                    // A null background leaves whatever image the layout set.
                    if (otherPersonResponse.getData().getUser().getHomeBackground() != null) {
                        Glide.with(this).load(otherPersonResponse.getData().getUser().getHomeBackground()).into(tv_bgMyMain);
                    }

                    // Kept for openLetterWriter.
                    nickName = otherPersonResponse.getData().getUser().getNickname();

                    tv_nick.setText(otherPersonResponse.getData().getUser().getNickname());
                    tv_title.setText(otherPersonResponse.getData().getUser().getNickname());
                    tv_id.setText("TiTo号：" + otherPersonResponse.getData().getUser().getUsername());
                    tv_see_me.setText(otherPersonResponse.getData().getUser().getCountLook() + " 看过我");
                    tv_see_fallow.setText(otherPersonResponse.getData().getUser().getCountAttention() + " 关注");
                    tv_see_fan.setText(otherPersonResponse.getData().getUser().getCountFans() + " 粉丝");
                    tv_age.setText(otherPersonResponse.getData().getUser().getAge() + "岁");
                    tv_city.setText(otherPersonResponse.getData().getUser().getAddress());
                    // A null signature leaves the layout's text in place.
                    if (otherPersonResponse.getData().getUser().getSignature() != null) {
                        tv_message.setText(otherPersonResponse.getData().getUser().getSignature());
                    }

                    // "0" shows the follow label and any other value shows the unfollow label. A
                    // null value throws and lands in the catch below.
                    tv_add_follow.setText(otherPersonResponse.getData().getUser().getIsNotAttention().equals("0") ? "关注" : "取消关注");

                    // Only "1" picks the first image. Any other value, including empty or null,
                    // picks the second.
                    iv_sex.setImageResource("1".equals(otherPersonResponse.getData().getUser().getSex()) ?
                            R.mipmap.icon_sex_man : R.mipmap.icon_sex_woman);

                    // Set only after all header views are filled, and this is what enables the
                    // follow button.
                    followState = otherPersonResponse.getData().getUser().getIsNotAttention();

                    // Runs only after the profile is parsed, since both tabs need the user's id.
                    setupTabs();
                } catch (Exception e) {
                    Toast.makeText(this, "数据处理异常", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                // Only code 200 marks the user as followed; any other shows the server's message.
                BaseResponse followReply = new Gson().fromJson(response, BaseResponse.class);
                if (followReply.getCode() != 200) {
                    Toast.makeText(this, followReply.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
                }
                // The label and followState change only after the server confirms, so a refused
                // follow leaves the button as it was.
                followState = "1";
                tv_add_follow.setText("取消关注");

                // Posted on the default EventBus after each confirmed follow change.
                EventBus.getDefault().post(new FriendRefreshEvent());
                EventBus.getDefault().post(new UserInfoUpdateEvent());

                break;
            case 2:
                BaseResponse unfollowReply = new Gson().fromJson(response, BaseResponse.class);
                if (unfollowReply.getCode() != 200) {
                    Toast.makeText(this, unfollowReply.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
                }
                // Mirror of the follow branch: followState goes back to "0", so the next click
                // follows again.
                followState = "0";
                tv_add_follow.setText("关注");

                EventBus.getDefault().post(new FriendRefreshEvent());
                EventBus.getDefault().post(new UserInfoUpdateEvent());

                break;
            case 3:
                // 访问记录保存后再加载用户资料
                requestType = 0;
                // The viewed user's id is appended directly to the profile URL.
                new ApiClient().postJson(ApiUrls.personalInformationUrl + userId, this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person;
    }

    /**
     * The intent must carry extras with a userId string; loading starts at once.
     */
    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        userId = bundle.getString("userId");

        loadUserInfo();
    }

    /**
     * Starts the page's load chain: it records that the viewer looked at this user, and case 3 of
     * onSuccess then fetches the profile. requestType is set to 3 before posting so that reply is
     * routed there.
     */
    public final void loadUserInfo() {
        requestType = 3;
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("userId", userId);
        // The viewer's own id from preferences, or an empty string when none is stored.
        hashMap.put("lookUserId", PreferencesHelper.getInstance().getString("login_id", ""));

        Gson jsonParser = new Gson();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonParser.toJson(hashMap));
        ApiClient apiClient = new ApiClient();

        apiClient.postBody(ApiUrls.titoLookSaveUrl, body, this);
    }

    /**
     * Handles every click bound in the view binding. The three counters open the same list screen,
     * each with a different road value.
     */
    @OnClick({R.id.tv_see_me, R.id.tv_see_fallow, R.id.tv_see_fan, R.id.tv_add_follow, R.id.iv_back,
            R.id.ll_write_letter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_see_me:
                Bundle bundle = new Bundle();
                bundle.putString("road", "2");
                bundle.putString("userId", userId);
                startActivityWithBundle(FollowFanActivity.class, bundle);
                break;
            case R.id.tv_see_fallow:
                bundle = new Bundle();
                bundle.putString("road", "0");
                bundle.putString("userId", userId);
                startActivityWithBundle(FollowFanActivity.class, bundle);
                break;
            case R.id.tv_see_fan:
                bundle = new Bundle();
                bundle.putString("road", "1");
                bundle.putString("userId", userId);
                startActivityWithBundle(FollowFanActivity.class, bundle);
                break;
            case R.id.tv_add_follow:
                // Clicks do nothing before the profile has loaded, or after it failed to parse.
                if (followState.equals("-1")) {
                    return;
                }

                // requestType is set before posting so the reply lands in case 1. The two checks
                // cannot both pass in one click, because followState changes only when a reply
                // arrives.
                if (followState.equals("0")) {
                    requestType = 1;

                    HashMap<String, String> hashMap = new HashMap<>();
                    // The friend id comes from the loaded profile, not from the userId extra.
                    hashMap.put("friendId", otherPersonResponse.getData().getUser().getId() + "");

                    Gson jsonParser = new Gson();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            jsonParser.toJson(hashMap));

                    ApiClient apiClient = new ApiClient();
                    apiClient.postBody(ApiUrls.followUrl, body, this);
                }

                if (followState.equals("1")) {
                    // Routes the reply to case 2.
                    requestType = 2;

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("friendId", otherPersonResponse.getData().getUser().getId() + "");

                    Gson jsonParser = new Gson();

                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            jsonParser.toJson(hashMap));

                    ApiClient apiClient = new ApiClient();
                    apiClient.postBody(ApiUrls.cancelFollowUrl, body, this);
                }

                break;
            case R.id.iv_back:
                // Closes this screen through the app's activity stack.
                ActivityStackManager.finishActivity(this);
                break;
            case R.id.ll_write_letter:
                // Does not open the writer directly; the server's count decides first.
                checkLetterQuota();
                break;
        }
    }

    /**
     * Ties the toolbar's look to how far the app bar has collapsed.
     */
    @Override
    public void initData() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int currentScrollY = Math.abs(verticalOffset);
                // verticalOffset is zero or negative, so its absolute value is the distance
                // collapsed; only offsets within the scroll range are applied.
                if (currentScrollY <= totalScrollRange) {
                    float scrollY = (float) currentScrollY;
                    float scaleY = scrollY / totalScrollRange;
                    // 按折叠比例设置标题栏透明度
                    int alpha = (int) (255 * (scaleY));
                    // Only the alpha changes; the toolbar colour and the white title colour stay
                    // fixed.
                    toolbar.setBackgroundColor(Color.argb(alpha, 21, 23, 35));
                    tv_title.setTextColor(Color.argb(alpha, 0xff, 0xff, 0xff));
                }
            }
        });
    }

    /**
     * Builds the public and private tabs for the loaded user and links the indicator to the pager.
     * Needs otherPersonResponse to be set, which case 0 does just before calling it.
     */
    public final void setupTabs() {
        List<String> tabs = new ArrayList<>();
        tabs.add("公开");
        tabs.add("私密");

        if (publicFragment == null) {
            publicFragment = new PublicPrivateFragment(1, otherPersonResponse.getData().getUser().getId() + "",
                    false);
        }
        fragments.add(publicFragment);

        if (privateFragment == null) {
            privateFragment = new PublicPrivateFragment(2, otherPersonResponse.getData().getUser().getId() + "",
                    false);
        }
        fragments.add(privateFragment);

        // The first call creates and attaches the adapter; later calls reuse it and only notify
        // it.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabs);
            vp_class.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }

        // A new navigator is built on every call, and adjust mode spreads the two titles across
        // the width.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TabNavigatorAdapter(this, tabs, vp_class));
        magic_indicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Binding makes page swipes move the indicator.
        ViewPagerHelper.bind(magic_indicator, vp_class);
    }

    /**
     * Opens the letter screen for the viewed user. Reached from the quota check, the requestData
     * reply and the ad's finish or skip callbacks.
     */
    public void openLetterWriter() {
        Bundle bundle = new Bundle();
        bundle.putString("nickName", nickName);
        bundle.putString("userId", userId);
        // The two other keys are passed as empty strings.
        bundle.putString("zhuTi", "");
        bundle.putString("shangWen", "");

        startActivityWithBundle(WriterLetterActivity.class, bundle);
    }
}
