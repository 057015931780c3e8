/*
 * Binds each user entry to item_follow_fan, showing a round avatar loaded by Glide from getHeadUrl
 * and the nickname.
 */
package app.ui.list;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrebex.tito.R;
import com.valrebex.tito.response.FollowFanResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowFanAdapter extends BaseQuickAdapter<FollowFanResponse.ListDTO, BaseViewHolder> {

    /**
     * Passed to Glide.with for the avatar load.
     */
    public Context context;
    public FollowFanAdapter(Context context, List<FollowFanResponse.ListDTO> data) {
        super(R.layout.item_follow_fan, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, FollowFanResponse.ListDTO item) {
        CircleImageView headIcon = helper.getView(R.id.civ_avatar_icon);
        // Loaded on every bind, so Glide replaces the image a recycled row showed before.
        Glide.with(context).load(item.getHeadUrl()).into(headIcon);
        //昵称
        helper.setText(R.id.tv_nickname, item.getNickName());


    }
}
