/*
 * Binds comment notices to item_viewpage_comment rows: the commenter's rounded avatar, nickname
 * and time, the commented image, and a text line whose icon and wording depend on the string type.
 * Type 3 with a replied-to nickname shows reply text with that nickname colored through SpanUtil.
 * Type 1 shows only a picture icon and type 2 shows the comment text. A tap on the avatar goes to
 * the item-child-click listener.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.SpanUtil;
import app.util.ViewUtils;

import com.bumptech.glide.Glide;
import com.valrebex.tito.R;
import com.valrebex.tito.response.FollowFan1Response;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FollowFanCommentAdapter extends BaseQuickAdapter<FollowFan1Response.ListDTO, BaseViewHolder> {

    public Context context;
    public FollowFanCommentAdapter(Context context, List<FollowFan1Response.ListDTO> data) {
        super(R.layout.item_viewpage_comment, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, FollowFan1Response.ListDTO item) {
        ImageView headIcon = helper.getView(R.id.civ_avatar_icon);
        ImageView civ_icon_content = helper.getView(R.id.civ_avatar_icon_content);
        // A 20-pixel RoundedCorners transform rounds the commenter's avatar, while the content
        // image loads with no transform.
        Glide.with(context).load(item.getReviewerUserHeadImg()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(headIcon);
        Glide.with(context).load(item.getContentImg()).into(civ_icon_content);

        helper.addOnClickListener(R.id.civ_avatar_icon);
        //昵称
        helper.setText(R.id.tv_nickname, item.getReviewerUserNickName());
        //时间
        helper.setText(R.id.tv_tv, item.getCreateTime());
        // For nickname Bo the text becomes 回复Bo: followed by the content, and the colored span
        // runs from index 2 to 2 + 2 = 4, just the nickname.
        if(item.getType().equals("3")){
            if(!TextUtils.isEmpty(item.getArguedUserNickName())) {
                TextView tv_content=helper.getView(R.id.tv_content);
                ViewUtils.setTextDrawable(tv_content, R.drawable.icon_msg_comment);
                String content= "回复"+item.getArguedUserNickName()+":"+item.getContent();
                SpanUtil.setColoredText(helper.itemView.getContext(), content, (TextView) helper.getView(R.id.tv_content), 2, 2 + item.getArguedUserNickName().toString().length(), Color.parseColor("#616A86"));

            }
        }else{

           if(item.getType().equals("1")){//有图片
              TextView tv_content=helper.getView(R.id.tv_content);
              ViewUtils.setTextDrawable(tv_content, R.drawable.icon_msg_picture);
              // The text is emptied so a recycled row does not keep an earlier item's content
              // beside the picture icon.
              helper.setText(R.id.tv_content,"");
           }else if(item.getType().equals("2")){//只有文字
              TextView tv_content2=helper.getView(R.id.tv_content);
              ViewUtils.setTextDrawable(tv_content2, R.drawable.icon_msg_comment);
              helper.setText(R.id.tv_content,item.getContent());
           }

        }


    }
}
