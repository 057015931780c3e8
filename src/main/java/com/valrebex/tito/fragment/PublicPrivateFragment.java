package com.valrebex.tito.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valrebex.tito.R;
import com.valrebex.tito.activity.book.ReadActivity;
import com.valrebex.tito.response.DiaryPublicPrivateResponse;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.core.BaseFragment;
import app.ui.list.DiaryPublicPrivateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of a user's diaries: type 1 the public ones, type 2 the private ones. A tap opens the
 * diary in ReadActivity; isMy tells the reader whether the diary is the viewer's own.
 */
public class PublicPrivateFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;

    public int type;
    public String userId;
    public boolean isMy;
    public List<DiaryPublicPrivateResponse.DataDTO> items = new ArrayList<>();
    public DiaryPublicPrivateAdapter adapter;

    public PublicPrivateFragment(int type, String userId, boolean isMy) {
        this.type = type;
        this.userId = userId;
        this.isMy = isMy;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_public_private;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new DiaryPublicPrivateAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_item) {
                    if (!isNotFastClick()) return;
                    DiaryPublicPrivateResponse.DataDTO item = items.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId() + "");
                    bundle.putString("title", item.getName());
                    bundle.putBoolean("isMy", isMy);
                    startActivityWithBundle(getActivity(), ReadActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The user id and the tab type are path segments: publicPrivateDiarys/{userId}/{type}.
        new ApiClient().postJson(ApiUrls.publicPrivateDiarysUrl + userId + "/" + type, this);
    }

    @Override
    public void onSuccess(String result) {
        try {
            DiaryPublicPrivateResponse response = new Gson().fromJson(result, DiaryPublicPrivateResponse.class);
            items.clear();
            if (response.getData() != null) {
                items.addAll(response.getData());
            }
            adapter.notifyDataSetChanged();
            tv_empty.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(String message) {
    }
}
