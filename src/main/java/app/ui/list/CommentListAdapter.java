package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import app.text.SpanUtil;

import com.valrebex.tito.R;
import com.valrebex.tito.response.CommentListResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Type 3 is a reply. Its text gets a reply prefix and the replied-to nickname; other types show
 * the content alone.
 */
public class CommentListAdapter extends e.b.a.a.a.a_2<CommentListResponse.ListDTO, e.b.a.a.a.b_2> {

    public Context context;
    public CommentListAdapter(Context context, List<CommentListResponse.ListDTO> data) {
        super(R.layout.item_comment_content, data);
        this.context = context;
    }

    @Override
    public void n(e.b.a.a.a.b_2 helper, CommentListResponse.ListDTO item) {
        CircleImageView headIcon = (CircleImageView) helper.S(R.id.civ_avatar_icon);
        //昵称
        helper.V(R.id.tv_nickname, item.getNickname());
        //时间
        helper.V(R.id.tv_tv, item.getCreateTime());

        if(item.getType()==3){
            if(!TextUtils.isEmpty(item.getArguedNickName())) {
                String content= "回复"+item.getArguedNickName()+":"+item.getContent();
                // The prefix is two characters, so the span from 2 to 2 plus the nickname length
                // colors only the nickname. For "Amy" that is characters 2 up to 5.
                SpanUtil.setColoredText(helper.a_5.getContext(), content, (TextView) helper.S(R.id.tv_content), 2, 2 + item.getArguedNickName().toString().length(), Color.parseColor("#616A86"));

            }

        }else{
            //评论内容
            helper.V(R.id.tv_content, item.getContent());

        }

        e.a.a.b_2.t(context).p(item.getHeadimgurl()).t0(headIcon);
    }
}
