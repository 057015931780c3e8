/*
 * Binds each comment record to an item_comment_content row with nickname, time, text and a round
 * avatar from Glide, and for replies builds the text in convert and hands it to SpanUtil so the
 * replied-to nickname is drawn in its own color.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import app.text.SpanUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrebex.tito.R;
import com.valrebex.tito.response.CommentListResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Type 3 is a reply. Its text gets a reply prefix and the replied-to nickname, when it has one;
 * other types show the content alone.
 */
public class CommentListAdapter extends BaseQuickAdapter<CommentListResponse.ListDTO, BaseViewHolder> {

    /**
     * Passed to Glide.with, which ties each avatar load to this context.
     */
    public Context context;
    public CommentListAdapter(Context context, List<CommentListResponse.ListDTO> data) {
        super(R.layout.item_comment_content, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CommentListResponse.ListDTO item) {
        CircleImageView headIcon = helper.getView(R.id.civ_avatar_icon);
        //昵称
        helper.setText(R.id.tv_nickname, item.getNickname());
        //时间
        helper.setText(R.id.tv_tv, item.getCreateTime());

        if(item.getType()==3){
            if(!TextUtils.isEmpty(item.getArguedNickName())) {
                // For nickname Ann and content hi this builds 回复Ann:hi, and the span passed below
                // runs from index 2 to 2 + 3 = 5, covering exactly the nickname after the
                // two-character prefix.
                String content= "回复"+item.getArguedNickName()+":"+item.getContent();
                SpanUtil.setColoredText(helper.itemView.getContext(), content, (TextView) helper.getView(R.id.tv_content), 2, 2 + item.getArguedNickName().toString().length(), Color.parseColor("#616A86"));

            } else {
                helper.setText(R.id.tv_content, item.getContent());
            }

        }else{
            //评论内容
            helper.setText(R.id.tv_content, item.getContent());

        }

        // Runs on every bind, so a recycled avatar view gets this item's image instead of the one
        // it showed before.
        Glide.with(context).load(item.getHeadimgurl()).into(headIcon);
    }
}
