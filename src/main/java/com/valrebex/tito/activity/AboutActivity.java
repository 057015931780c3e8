/*
 * Shows the About screen with a fixed heading and a row of links. A tap either closes the screen
 * or opens one of four document pages, three of them through H5Activity with a "url" and a "type"
 * in the bundle. The network callbacks and initData are left empty.
 */
package com.valrebex.tito.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity;

import app.api.ApiUrls;
import app.core.ActivityStackManager;

public class AboutActivity extends BaseActivity {



    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(String err) {

    }

    @BindView(R.id.tv_banben)
    public TextView tv_banben;
    @BindView(R.id.tv_company)
    public TextView tv_company;


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {

        return R.layout.about;
    }

    @Override
    public void initView() {
        tv_banben.setText("关于TiTo App");
    }


    @OnClick({R.id.ivBack, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onViewClicked(View view) {
        // One bundle serves every case; the back case ignores it and the personal-info case passes
        // it on empty.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                ActivityStackManager.finishActivity(this);
                break;
            case R.id.tv_1:
                //个人信息清单
                startActivityWithBundle(PersonInfoActivity.class, bundle);

                break;
            case R.id.tv_2:
                //第三方信息采集清单
                bundle.putString("url", ApiUrls.collectPolicyUrl);
                // The "type" value is the page's title, as in the other two H5 cases; only the URL
                // constant differs between them.
                bundle.putString("type","第三方信息采集清单");
                startActivityWithBundle(H5Activity.class, bundle);

                break;
            case R.id.tv_3:
                //用户协议
                bundle.putString("url",ApiUrls.userAgreementUrl);
                bundle.putString("type","用户协议");
                startActivityWithBundle(H5Activity.class, bundle);

                break;
            case R.id.tv_4:
                //隐私政策
                bundle.putString("url",ApiUrls.privacyPolicyUrl);
                bundle.putString("type","隐私政策");
                startActivityWithBundle(H5Activity.class, bundle);
                break;
        }
    }

}
