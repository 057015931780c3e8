package com.valrebex.tito.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valrebex.tito.R;
import com.valrebex.tito.activity.book.ReadActivity;
import com.valrebex.tito.activity.write.WriteActivity;
import com.valrebex.tito.response.DiaryListResponse;
import com.valrebex.tito.response.DiaryShopBuyResponse;
import com.valrebex.tito.response.DiaryShopResponse;

import app.api.ApiClient;
import app.api.ApiUrls;
import app.callback.LabelHolder;
import app.callback.ResponseCallback;
import app.callback.ValueChangeListener;
import app.core.BaseFragment;
import app.core.BaseResponse;
import app.dialog.DiaryCoverDialog;
import app.ui.list.DiaryListAdapter;
import app.ui.list.ShopGoodsAdapter;
import app.upload.OssUploader;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The diaries tab: my diaries from diary/myDiarys. Open reads a diary, the picture writes a page,
 * hide edits the diary's name, divider (its public/private setting) and cover, and buy shows the
 * diary shop, whose rows are bought with order/buy.
 */
public class MainAddFragment extends BaseFragment implements ValueChangeListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public List<DiaryListResponse.DataDTO> items = new ArrayList<>();
    public DiaryListAdapter adapter;
    public List<DiaryShopResponse.ListDTO> shopItems = new ArrayList<>();
    public ShopGoodsAdapter shopAdapter;
    public Dialog shopDialog;
    public DiaryCoverDialog coverDialog;
    public DiaryListResponse.DataDTO editingDiary;
    //封面上传中：LabelHolder 只在这时属于本页
    public boolean uploadingCover;
    public OssUploader ossUploader;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_add;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new DiaryListAdapter(getActivity(), items);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadDiaries();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public final void loadDiaries() {
        new ApiClient().postJson(ApiUrls.myDiarysUrl, this);
    }

    @Override
    public void onSuccess(String result) {
        try {
            DiaryListResponse response = new Gson().fromJson(result, DiaryListResponse.class);
            items.clear();
            if (response.getData() != null) {
                items.addAll(response.getData());
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Toast.makeText(getActivity(), "数据解析错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onValueChanged(int position, int viewId) {
        if (!isNotFastClick()) return;
        DiaryListResponse.DataDTO item = items.get(position);
        Bundle bundle = new Bundle();
        switch (viewId) {
            case R.id.iv_diary_list_open:
                bundle.putString("id", item.getId() + "");
                bundle.putString("title", item.getName());
                bundle.putBoolean("isMy", true);
                startActivityWithBundle(getActivity(), ReadActivity.class, bundle);
                break;
            case R.id.iv_diary_list_img:
                bundle.putString("id", item.getId() + "");
                startActivityWithBundle(getActivity(), WriteActivity.class, bundle);
                break;
            case R.id.iv_diary_hide:
                editDiary(item);
                break;
            case R.id.tv_diary_buy:
                loadShop();
                break;
        }
    }

    public final void editDiary(DiaryListResponse.DataDTO item) {
        editingDiary = item;
        coverDialog = new DiaryCoverDialog(getActivity())
                .withName(item.getName())
                .withDividerType(item.getDividerType())
                .withImagePath(TextUtils.isEmpty(item.getUserDiaryCover()) ? item.getCover() : item.getUserDiaryCover());
        coverDialog.withListener(new DiaryCoverDialog.CoverSaveListener() {
            @Override
            public void onSave(String imagePath) {
                if (TextUtils.isEmpty(imagePath)) {
                    // No new picture: the cover stays as it is.
                    saveDiary(null);
                } else {
                    // saveDiary follows when the upload's LabelHolder arrives.
                    uploadingCover = true;
                    if (ossUploader == null) {
                        ossUploader = new OssUploader(getActivity(), "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET", ApiUrls.ossEndpoint, "titobucket");
                        ossUploader.initClient();
                    }
                    ossUploader.uploadFile(getActivity(), "diary/cover_" + System.currentTimeMillis(), imagePath, 2);
                }
            }

            @Override
            public void onClose() {
                coverDialog.dismiss();
            }
        });
        coverDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoverUploaded(LabelHolder holder) {
        if (!uploadingCover) return;
        uploadingCover = false;
        if (holder.getLabel() == null) return;
        saveDiary(holder.getLabel());
    }

    /**
     * Posts diary/editDiary with the dialog's name and divider; coverUrl is left out when null.
     */
    public final void saveDiary(String coverUrl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", editingDiary.getId());
        params.put("name", coverDialog.getName());
        params.put("dividerType", coverDialog.getDividerTypeValue());
        if (coverUrl != null) {
            params.put("userDiaryCover", coverUrl);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        new ApiClient().postBody(ApiUrls.editDiaryUrl, body, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
                    if (response.getCode() == 200) {
                        Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                        coverDialog.dismiss();
                        loadDiaries();
                    } else {
                        Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "数据解析错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public final void loadShop() {
        new ApiClient().postJson(ApiUrls.diaryShopUrl, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    DiaryShopResponse response = new Gson().fromJson(result, DiaryShopResponse.class);
                    shopItems.clear();
                    if (response.getList() != null) {
                        shopItems.addAll(response.getList());
                    }
                    showShop();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "数据解析错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * The shop is a plain list in a dialog; a tap buys that diary.
     */
    public final void showShop() {
        if (shopDialog == null) {
            RecyclerView shopList = new RecyclerView(getActivity());
            shopList.setLayoutManager(new LinearLayoutManager(getActivity()));
            shopAdapter = new ShopGoodsAdapter(getActivity(), shopItems);
            shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    buyDiary(shopItems.get(position));
                }
            });
            shopList.setAdapter(shopAdapter);
            shopDialog = new Dialog(getActivity());
            shopDialog.setContentView(shopList);
        } else {
            shopAdapter.notifyDataSetChanged();
        }
        shopDialog.show();
    }

    /**
     * Buys with T coins; the server's message is shown either way.
     */
    public final void buyDiary(DiaryShopResponse.ListDTO item) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("diaryId", item.getId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        new ApiClient().postBody(ApiUrls.buyUrl, body, new ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    DiaryShopBuyResponse response = new Gson().fromJson(result, DiaryShopBuyResponse.class);
                    Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                    if (response.getCode() == 200) {
                        shopDialog.dismiss();
                        loadDiaries();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "数据解析错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
