/*
 * Shows one round avatar per entry in item_diary_friend, loaded with Glide, while a null entry
 * leaves its slot blank but still taking up space.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrebex.tito.R;
import com.valrebex.tito.response.DiaryFriendResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DiaryFriendAdapter extends BaseQuickAdapter<DiaryFriendResponse.ListDTO, BaseViewHolder> {

    public Context context;
    public DiaryFriendAdapter(Context context, List<DiaryFriendResponse.ListDTO> data) {
        super(R.layout.item_diary_friend, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DiaryFriendResponse.ListDTO item) {
        CircleImageView headIcon = helper.getView(R.id.civ_avatar_icon);
        // A recycled row may have been hidden by an earlier null entry, so the other branch sets
        // it VISIBLE again before loading.
        if(item==null){
            // INVISIBLE rather than GONE keeps the avatar's space, so a null entry does not shift
            // the layout.
            headIcon.setVisibility(View.INVISIBLE);
        }else{
            /**
             * 展示真实图片
             */
            headIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getHeadimgurl()).into(headIcon);

        }



    }

}
