/*
 * Binds each post to an item_drift_bottle_feed row: the content image, an @-prefixed nickname,
 * avatar, like state and count, view count and comment count. Taps on the content image, avatar,
 * like icon and disturb icon are each sent to one ValueChangeListener as the row's current
 * position plus the tapped view's id. The host then decides what each tap does.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.callback.ValueChangeListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrebex.tito.R;
import com.valrebex.tito.response.DiarySkyResponse;

import java.util.List;

public class DiarySkyFeedAdapter extends BaseQuickAdapter<DiarySkyResponse.ListDTO, BaseViewHolder> {

    /**
     * Used only by Glide.with, tying image loads to this context.
     */
    public Context context;

    public DiarySkyFeedAdapter(Context context, List<DiarySkyResponse.ListDTO> data) {
        super(R.layout.item_drift_bottle_feed, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DiarySkyResponse.ListDTO item) {
        /**
         * 1.主内容图片
         * 2.用户昵称/头像
         * 3.是否点赞
         * 4.点赞数量
         * 5.是否愤怒
         * 6.观看数量
         * 7.评论数量*/
        //主内容图片
        ImageView ivContent = helper.getView(R.id.iv_diary_list_img);

        // All four handlers call the listener set through setListener, so it must be set before
        // the user taps, and each reads getLayoutPosition at click time.
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueChanged(helper.getLayoutPosition(), R.id.iv_diary_list_img);
            }
        });

        // zhanweiColor fills the view until the content image, whose address comes from
        // getContent, has loaded.
        Glide.with(context).load(item.getContent()).placeholder(R.color.zhanweiColor).into(ivContent);

        //昵称+头像
        helper.setText(R.id.tv_bottle_feed_nickname, "@" + item.getNickname());
        ImageView ivAvatar = helper.getView(R.id.iv_bottle_feed_avatar);
        Glide.with(context).load(item.getHeadimgurl()).into(ivAvatar);

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueChanged(helper.getLayoutPosition(), R.id.iv_bottle_feed_avatar);
            }
        });

        //favor
        ImageView ivFavor = helper.getView(R.id.iv_bottle_like);
        ivFavor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueChanged(helper.getLayoutPosition(), R.id.iv_bottle_like);
            }
        });
        //点赞数量
        helper.setText(R.id.tv_bottle_like_count, "" + item.getLikeCount());
        // A page the user liked shows the first background, any other the second.
        ivFavor.setBackgroundResource(item.getIsLike() == 1 ? R.drawable.icon_like_on : R.drawable.icon_like_off);

        //免打扰
        ImageView ivDisturb = helper.getView(R.id.iv_bottle_disturb);
        // Unlike the like icon, this icon gets no state-dependent background here.
        ivDisturb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onValueChanged(helper.getLayoutPosition(), R.id.iv_bottle_disturb);
            }
        });

        //观看数量
        helper.setText(R.id.tv_bottle_feed_view_count, "" + item.getSeeCount());

        //评论数量
        helper.setText(R.id.tv_bottle_feed_comment_count, item.getCommentCount());



    }

    /**
     * Declared after convert but read by its click handlers; it stays null until setListener is
     * called.
     */
    public ValueChangeListener listener;

    public void setListener(ValueChangeListener listener) {
        this.listener = listener;
    }
}
