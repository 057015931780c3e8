/*
 * Base fragment that inflates the layout given by getLayoutId, binds views with ButterKnife and
 * then calls initView. initData runs later, from onActivityCreated, after the views exist, and
 * onDestroyView releases the binding. It also offers a click throttle shared statically by every
 * fragment, a status bar height lookup and two helpers that launch activities.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrebex.tito.base.BaseActivity;

import app.callback.ResponseCallback;
import app.common.ScreenUtils;

public abstract class BaseFragment extends Fragment implements ResponseCallback {
    public Unbinder unbinder;

    public abstract void initData();
    public abstract void initView();
    public abstract int getLayoutId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root view's layout_ attributes have no container to resolve
        // against.
        View rootView = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //记录上次点击的时间
    public static long lastClickTime;

    public boolean isNotFastClick() {
        long currentTime = System.currentTimeMillis();
        // Example: taps at 1000 ms and 1300 ms are 300 ms apart, below 500, so the second tap is
        // rejected. The time is stored even for rejected taps, and because the field is static the
        // window spans all fragments.
        boolean isNotFastClick = currentTime - lastClickTime >= 500;
        lastClickTime = currentTime;
        return isNotFastClick;
    }

    public int getStatusBarHeight() {
        return ScreenUtils.getStatusBarHeight(getContext());
    }

    public void startActivity(Context context, Class<? extends BaseActivity> aClass) {
        context.startActivity(new Intent(context, aClass));
    }

    public void startActivityWithBundle(Context context, Class<? extends BaseActivity> aClass, Bundle bundle) {
        Intent intent = new Intent(context, aClass);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
