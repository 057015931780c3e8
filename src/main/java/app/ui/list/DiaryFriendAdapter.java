package app.ui.list;

import android.content.Context;
import android.view.View;

import com.valrebex.tito.R;
import com.valrebex.tito.response.DiaryFriendResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DiaryFriendAdapter extends e.b.a.a.a.a_2<DiaryFriendResponse.ListDTO, e.b.a.a.a.b_2> {

    public Context context;
    public DiaryFriendAdapter(Context context, List<DiaryFriendResponse.ListDTO> data) {
        super(R.layout.item_diary_friend, data);
        this.context = context;
    }

    @Override
    public void n(e.b.a.a.a.b_2 helper, DiaryFriendResponse.ListDTO item) {
        CircleImageView headIcon = (CircleImageView) helper.S(R.id.civ_avatar_icon);
        // A null entry stands for an empty slot: the avatar becomes INVISIBLE and keeps its space.
        // Real entries reset it to VISIBLE because rows are reused.
        if(item==null){
            headIcon.setVisibility(View.INVISIBLE);
        }else{
            /**
             * 展示真实图片
             */
            headIcon.setVisibility(View.VISIBLE);
            e.a.a.b_2.t(context).p(item.getHeadimgurl()).t0(headIcon);

        }



    }

}
