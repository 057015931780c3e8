/*
 * Hosts the main screen's four tab fragments in one container and shows one at a time. initView
 * creates or reuses the fragments, adds them all, and opens tab 1, then starts an update check
 * through UpdateAppManager. Icon clicks set the selected and unselected images and call switchTab,
 * which hides every other fragment and shows the chosen one. The currentTab field holds the open
 * tab for switchTab, and lastBackPressTime holds the time of the last back press for onKeyDown's
 * exit rule.
 */
package com.valrebex.tito.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;
import com.valrebex.tito.fragment.MainAddFragment;
import com.valrebex.tito.fragment.MainMessageFragmentJoe;
import com.valrebex.tito.fragment.MainMyFragment;
import com.valrebex.tito.fragment.MainStartFragment;
import app.api.ApiUrls;
import com.valrebex.tito.response.LoginResponse;
import com.valrebex.tito.utils.AppInitHelper;
import app.common.HttpClientAdapter;

import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.vector.update_app.utils.AppUpdateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {


    @BindView(R.id.iv_main_start)
    public ImageView iv_main_start;
    @BindView(R.id.iv_main_add)
    public ImageView iv_main_add;
    @BindView(R.id.iv_main_message)
    public ImageView iv_main_message;
    @BindView(R.id.iv_main_my)
    public ImageView iv_main_my;
    public List<ImageView> tabIcons = new ArrayList<>();
    /**
     * Starting at -1 means the first switchTab(1) never matches and returns early.
     */
    public int currentTab = -1;
    public MainStartFragment startFragment;
    public MainAddFragment addFragment;
    public MainMyFragment myFragment;
    public MainMessageFragmentJoe messageFragment;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    public long lastBackPressTime;

    @Override
    public void initView() {
        // Only the start and my icons are added to this list.
        tabIcons.add(iv_main_start);
        tabIcons.add(iv_main_my);
        // Fragments are set up and tab 1 is shown before the update check and the AppInitHelper
        // init.
        initFragments();

        checkUpdate();

        AppInitHelper.init(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    public final void initFragments() {
        FragmentManager fm = getSupportFragmentManager();

        // Each fragment is reused when the manager already holds one under its class-name tag, and
        // otherwise a new one is made.
        startFragment = fm.findFragmentByTag(MainStartFragment.class.getName()) != null ?
                (MainStartFragment) fm.findFragmentByTag(MainStartFragment.class.getName()):
                new MainStartFragment();

        addFragment = fm.findFragmentByTag(MainAddFragment.class.getName()) != null ?
                (MainAddFragment) fm.findFragmentByTag(MainAddFragment.class.getName()):
                new MainAddFragment();

        messageFragment = fm.findFragmentByTag(MainMessageFragmentJoe.class.getName()) != null ?
                (MainMessageFragmentJoe) fm.findFragmentByTag(MainMessageFragmentJoe.class.getName()):
                new MainMessageFragmentJoe();

        myFragment = fm.findFragmentByTag(MainMyFragment.class.getName()) != null ?
                (MainMyFragment) fm.findFragmentByTag(MainMyFragment.class.getName()):
                new MainMyFragment();

        FragmentTransaction transaction = fm.beginTransaction();

        // Only fragments that are not yet added go into the transaction, so a reused fragment is
        // never added twice.
        if (!startFragment.isAdded())
            transaction.add(R.id.main_container, startFragment, MainStartFragment.class.getName());

        if (!addFragment.isAdded())
            transaction.add(R.id.main_container, addFragment, MainAddFragment.class.getName());

        if (!messageFragment.isAdded())
            transaction.add(R.id.main_container, messageFragment, MainMessageFragmentJoe.class.getName());

        if (!myFragment.isAdded())
            transaction.add(R.id.main_container, myFragment, MainMyFragment.class.getName());

        // commit only queues the transaction. The switchTab(1) call below queues a second one that
        // runs after it, so its hide and show calls apply to fragments that are already added.
        transaction.commit();




        switchTab(1);
    }


    /**
     * Tabs 0 to 3 are start, add, message and my. For example, switchTab(2) hides start, add and
     * my and shows message. An id outside 0 to 3 hides all four fragments, and the same id twice
     * does nothing.
     */
    public void switchTab(int tabId) {
        if (currentTab == tabId)
            return;

        currentTab = tabId;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (currentTab != 0)
            transaction.hide(startFragment);

        if (currentTab != 1)
            transaction.hide(addFragment);

        if (currentTab != 2)
            transaction.hide(messageFragment);

        if (currentTab != 3)
            transaction.hide(myFragment);

        if (currentTab == 0)
            transaction.show(startFragment);

        if (currentTab == 1)
            transaction.show(addFragment);

        if (currentTab == 2)
            transaction.show(messageFragment);

        if (currentTab == 3)
            transaction.show(myFragment);

        transaction.commit();
    }



    /**
     * Posts the installed version code and "Android" to updateVersionUrl through
     * HttpClientAdapter. parseJson then decides whether an update exists, and hasNewApp shows the
     * update dialog.
     */
    public void checkUpdate() {

        Map<String, String> params = new HashMap<>();
        params.put("version", "" + AppUpdateUtils.getVersionCode(this));
        params.put("environment", "Android");

        UpdateAppManager.Builder request = new UpdateAppManager.Builder();
        request.setActivity(this);
        request.setHttpManager(new HttpClientAdapter());
        request.setUpdateUrl(ApiUrls.updateVersionUrl);
        request.handleException(new ExceptionHandler() {

            @Override
            public void onException(Exception e) {
                e.printStackTrace();
            }

        });
        request.setPost(true);
        request.setParams(params);
        request.setThemeColor(-21411);
        request.setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
            @Override
            public void onUpdateNotifyDialogCancel(UpdateAppBean updateInfo) {

            }
        });
        request.build().checkNewApp(new UpdateCallback() {
            @Override
            public void onBefore() {
            }

            @Override
            public UpdateAppBean parseJson(String json) {
                UpdateAppBean updateInfo = new UpdateAppBean();
                Log.e("JSONException", "json==" + json.toString());

                try {
                    JSONObject upgradeinfo = new JSONObject(json);

                    JSONObject upgrade = upgradeinfo.optJSONObject("data");
                    String upDataContent = upgrade.optString("upDataContent");
                    String historyVersion = upgrade.optString("historyVersion");
                    String isForce = upgrade.optString("isForce");
                    String apkFileUrl = upgrade.optString("apkFileUrl");


                    Boolean force = isForce.equals("1") ? true : false;
                    String isUpdate = (Integer.valueOf(historyVersion) > AppUpdateUtils.getVersionCode(MainActivity.this)) ? "Yes" : "No";

                    updateInfo.setUpdate(isUpdate); //是否有更新
                    updateInfo.setNewVersion(historyVersion);//版本号：
                    updateInfo.setApkFileUrl(apkFileUrl);//更新包地址：
                    updateInfo.setUpdateLog(upDataContent);//更新内容:
                    updateInfo.setConstraint(force);//强制更新
                } catch (JSONException e) {
                    Log.e("JSONException", e.toString());
                    e.printStackTrace();
                }
                return updateInfo;
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void hasNewApp(UpdateAppBean updateInfo, UpdateAppManager update) {
                update.showDialogFragment();
            }

            @Override
            public void noNewApp(String msg) {
            }
        });
    }

    @OnClick({R.id.iv_main_start, R.id.iv_main_add, R.id.iv_main_message, R.id.iv_main_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_main_start:
                iv_main_start.setImageResource(R.mipmap.main_start_check);
                iv_main_add.setImageResource(R.mipmap.joe_add_unsel);
                iv_main_message.setImageResource(R.mipmap.joe_message_unsel);
                iv_main_my.setImageResource(R.mipmap.main_my_off);
                switchTab(0);
                break;
            case R.id.iv_main_add:
                iv_main_start.setImageResource(R.mipmap.main_start_off);
                iv_main_add.setImageResource(R.mipmap.joe_add_sel);
                iv_main_message.setImageResource(R.mipmap.joe_message_unsel);
                iv_main_my.setImageResource(R.mipmap.main_my_off);
                switchTab(1);
                break;
            case R.id.iv_main_message:
                iv_main_start.setImageResource(R.mipmap.main_start_off);
                iv_main_my.setImageResource(R.mipmap.main_my_off);
                iv_main_message.setImageResource(R.mipmap.joe_message_sel);
                iv_main_add.setImageResource(R.mipmap.joe_add_unsel);
                switchTab(2);
                break;
            case R.id.iv_main_my:
                iv_main_start.setImageResource(R.mipmap.main_start_off);
                iv_main_message.setImageResource(R.mipmap.joe_message_unsel);
                iv_main_add.setImageResource(R.mipmap.joe_add_unsel);
                iv_main_my.setImageResource(R.mipmap.main_my_check);
                switchTab(3);
                break;
        }
    }



    @Override
    public void onSuccess(final String json) {
        Log.e("version", "doSuccess--" + json);

        try {
            Gson mJsonParser;
            mJsonParser = new Gson();
            LoginResponse loginResponse = mJsonParser.fromJson(json, LoginResponse.class);

            if (loginResponse.getCode() != 200 || loginResponse.getData() == null) {
                Toast.makeText(this, loginResponse.getMsg(), Toast.LENGTH_SHORT).show();
                return;
            }


        } catch (Exception j) {
            Toast.makeText(this, "数据处理异常" + "111", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(final String msg) {
        Log.e("version", "doFailed--" + msg);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
