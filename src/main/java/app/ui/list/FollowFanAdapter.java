package app.ui.list;

import android.content.Context;

import com.valrebex.tito.R;
import com.valrebex.tito.response.FollowFanResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowFanAdapter extends e.b.a.a.a.a_2<FollowFanResponse.ListDTO, e.b.a.a.a.b_2> {

    public Context context;
    public FollowFanAdapter(Context context, List<FollowFanResponse.ListDTO> data) {
        super(R.layout.item_follow_fan, data);
        this.context = context;
    }

    @Override
    public void n(e.b.a.a.a.b_2 helper, FollowFanResponse.ListDTO item) {
        // The avatar view in item_follow_fan must be a CircleImageView, or the cast fails. Each
        // bind reloads the avatar, so reused rows get the new image.
        CircleImageView headIcon = (CircleImageView) helper.S(R.id.civ_avatar_icon);
        e.a.a.b_2.t(context).p(item.getHeadUrl()).t0(headIcon);
        //昵称
        helper.V(R.id.tv_nickname, item.getNickName());


    }
}
