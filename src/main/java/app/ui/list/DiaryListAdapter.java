/*
 * Binds diary books to item_diary_list rows and reports every tap to one ValueChangeListener as a
 * pair of row position and tapped view id. onCreateViewHolder inflates the row itself so the
 * ItemAnimationHelper receives each new view, and convert passes it every bind with the position
 * and item count. A bought book shows only the buy label and a lock image. Any other book shows
 * the open and hide buttons and its cover, with the user's own cover used when it is not empty.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.anim.ItemAnimationHelper;
import app.callback.ValueChangeListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrebex.tito.R;
import com.valrebex.tito.response.DiaryListResponse;

import java.util.List;

public class DiaryListAdapter extends BaseQuickAdapter<DiaryListResponse.DataDTO, BaseViewHolder> {

    public Context context;
    /**
     * Shared by all rows, it receives every created view and every bind.
     */
    public ItemAnimationHelper animationHelper = new ItemAnimationHelper();
    /**
     * Must be set through setListener before the user taps a row, since each click handler calls
     * it directly.
     */
    public ValueChangeListener listener;

    public DiaryListAdapter(Context context, List<DiaryListResponse.DataDTO> data) {
        super(R.layout.item_diary_list, data);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary_list, parent, false);
        animationHelper.onCreateView(parent, view);
        return new BaseViewHolder(view);

    }

    @Override
    public void convert(BaseViewHolder helper, DiaryListResponse.DataDTO item) {
        animationHelper.onBindView(helper.itemView, helper.getLayoutPosition(), getItemCount());

        ImageView openDiary = helper.getView(R.id.iv_diary_list_open);
        // The handlers read getLayoutPosition when clicked, not when bound, so the reported
        // position follows later moves in the list.
        openDiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueChanged(helper.getLayoutPosition(), R.id.iv_diary_list_open);
            }
        });
        ImageView img = helper.getView(R.id.iv_diary_list_img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueChanged(helper.getLayoutPosition(), R.id.iv_diary_list_img);
            }
        });
        ImageView isHide = helper.getView(R.id.iv_diary_hide);
        isHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueChanged(helper.getLayoutPosition(), R.id.iv_diary_hide);

            }
        });
        TextView diaryBuy = helper.getView(R.id.tv_diary_buy);
        diaryBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueChanged(helper.getLayoutPosition(), R.id.tv_diary_buy);
            }
        });
        helper.setText(R.id.tv_diary_list_title, item.getName());

        // Each branch sets all three visibilities, so a recycled row never keeps the state of the
        // book it showed before.
        boolean isBuy = item.isBuy();
        if (isBuy) {
            diaryBuy.setVisibility(View.VISIBLE);
            isHide.setVisibility(View.GONE);
            openDiary.setVisibility(View.GONE);
            img.setImageResource(R.mipmap.iv_lock_hide);
        } else {//展示真实内容
            diaryBuy.setVisibility(View.GONE);
            isHide.setVisibility(View.VISIBLE);
            openDiary.setVisibility(View.VISIBLE);
            //如果有用户自定义封面，则展示自定义封面
            if (TextUtils.isEmpty(item.getUserDiaryCover())) {
                Glide.with(context).load(item.getCover()).into(img);
            } else {
                Glide.with(context).load(item.getUserDiaryCover()).into(img);
            }

        }
    }

    public void setListener(ValueChangeListener listener) {
        this.listener = listener;
    }
}
