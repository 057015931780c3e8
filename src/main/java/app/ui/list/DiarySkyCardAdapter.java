package app.ui.list;

import android.content.Context;
import android.widget.ImageView;

import com.valrebex.tito.R;
import com.valrebex.tito.response.DiarySkyResponse;

import e.a.a.n.r.d.y;

import java.util.List;

public class DiarySkyCardAdapter extends e.b.a.a.a.a_2<DiarySkyResponse.ListDTO, e.b.a.a.a.b_2> {

    public Context context;
    public DiarySkyCardAdapter(Context context, List<DiarySkyResponse.ListDTO> data) {
        super(R.layout.layout_diary_sky_card, data);
        this.context = context;
    }

    @Override
    public void n(e.b.a.a.a.b_2 helper, DiarySkyResponse.ListDTO item) {
        helper.Q(R.id.tv_guankan);
        helper.Q(R.id.tv_dianzan);
        helper.Q(R.id.civ_avatar_icon);
        ImageView headIcon = (ImageView) helper.S(R.id.civ_avatar_icon);
        // getContent is the image source for this content view.
        ImageView headIcon_content = (ImageView) helper.S(R.id.civ_avatar_icon_content);

        //昵称
        helper.V(R.id.tv_nickname, item.getNickname());
        //留存天数
        helper.V(R.id.tv_tv, item.getUpdateTime());
        //评论
        helper.V(R.id.tv_pinlun, item.getCommentCount()+"");
        //点赞
        helper.V(R.id.tv_dianzan, item.getLikeCount()+"");
        //观看
        helper.V(R.id.tv_guankan, item.getSeeCount()+"");
        // The avatar and content image use the same resource id. Both loads run on every bind, so
        // a reused card gets both images replaced.
        e.a.a.b_2.t(context).p(item.getHeadimgurl()).T(2131099995)
                .a(e.a.a.r.f_2.i0(new y(20))).t0(headIcon);
        //内容图片
        e.a.a.b_2.t(context).p(item.getContent()).T(2131099995).t0(headIcon_content);



    }

}
