package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.SpanUtil;
import app.util.ViewUtils;

import com.valrebex.tito.R;
import com.valrebex.tito.response.FollowFan1Response;

import e.a.a.n.r.d.y;

import java.util.List;

public class FollowFanCommentAdapter extends e.b.a.a.a.a_2<FollowFan1Response.ListDTO, e.b.a.a.a.b_2> {

    public Context context;
    public FollowFanCommentAdapter(Context context, List<FollowFan1Response.ListDTO> data) {
        super(R.layout.item_viewpage_comment, data);
        this.context = context;
    }

    @Override
    public void n(e.b.a.a.a.b_2 helper, FollowFan1Response.ListDTO item) {
        ImageView headIcon = (ImageView) helper.S(R.id.civ_avatar_icon);
        ImageView civ_icon_content = (ImageView) helper.S(R.id.civ_avatar_icon_content);
        e.a.a.b_2.t(context).p(item.getReviewerUserHeadImg()).a(e.a.a.r.f_2.i0(new y(20)))
                .t0(headIcon);
        e.a.a.b_2.t(context).p(item.getContentImg()).t0(civ_icon_content);

        helper.Q(R.id.civ_avatar_icon);
        //昵称
        helper.V(R.id.tv_nickname, item.getReviewerUserNickName());
        //时间
        helper.V(R.id.tv_tv, item.getCreateTime());
        // Type is compared as a string: "3" is a reply, "1" is image only and "2" is text only.
        // Any other value leaves the text view as it was, and a null type throws.
        if(item.getType().equals("3")){
            if(!TextUtils.isEmpty(item.getArguedUserNickName())) {
                TextView tv_content=(TextView) helper.S(R.id.tv_content);
                // Each branch sets the drawable again because rows are reused and would otherwise
                // keep the previous item's drawable.
                ViewUtils.setTextDrawable(tv_content, 2131230837);
                String content= "回复"+item.getArguedUserNickName()+":"+item.getContent();
                // Characters from 2 up to 2 plus the nickname length, right after the
                // two-character reply prefix, get the color.
                SpanUtil.setColoredText(helper.a_5.getContext(), content, (TextView) helper.S(R.id.tv_content), 2, 2 + item.getArguedUserNickName().toString().length(), Color.parseColor("#616A86"));

            }
        }else{

           if(item.getType().equals("1")){//有图片
              TextView tv_content=(TextView) helper.S(R.id.tv_content);
              ViewUtils.setTextDrawable(tv_content, 2131230848);
              // The text is cleared so a reused row shows no leftover content.
              helper.V(R.id.tv_content,"");
           }else if(item.getType().equals("2")){//只有文字
              TextView tv_content2=(TextView) helper.S(R.id.tv_content);
              ViewUtils.setTextDrawable(tv_content2, 2131230837);
              helper.V(R.id.tv_content,item.getContent());
           }

        }


    }
}
