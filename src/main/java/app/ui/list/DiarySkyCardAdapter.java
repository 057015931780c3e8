/*
 * Fills a layout_diary_sky_card card with a post's author nickname, update time, comment, like and
 * view counts, a rounded avatar and a content image whose address comes from getContent. Taps on
 * the view count, the like count and the avatar go to the host through BaseQuickAdapter's
 * item-child-click listener.
 */
package app.ui.list;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrebex.tito.R;
import com.valrebex.tito.response.DiarySkyResponse;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiarySkyCardAdapter extends BaseQuickAdapter<DiarySkyResponse.ListDTO, BaseViewHolder> {

    public Context context;
    public DiarySkyCardAdapter(Context context, List<DiarySkyResponse.ListDTO> data) {
        super(R.layout.layout_diary_sky_card, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DiarySkyResponse.ListDTO item) {
        helper.addOnClickListener(R.id.tv_guankan);
        helper.addOnClickListener(R.id.tv_dianzan);
        helper.addOnClickListener(R.id.civ_avatar_icon);
        ImageView headIcon = helper.getView(R.id.civ_avatar_icon);
        ImageView headIcon_content = helper.getView(R.id.civ_avatar_icon_content);

        //昵称
        helper.setText(R.id.tv_nickname, item.getNickname());
        //留存天数
        helper.setText(R.id.tv_tv, item.getUpdateTime());
        //评论
        helper.setText(R.id.tv_pinlun, item.getCommentCount()+"");
        //点赞
        helper.setText(R.id.tv_dianzan, item.getLikeCount()+"");
        //观看
        helper.setText(R.id.tv_guankan, item.getSeeCount()+"");
        // The counts above are appended to an empty string so setText receives text, because
        // BaseViewHolder would read a bare int as a string resource id. The avatar gets a 20-pixel
        // RoundedCorners transform, and zhanweiColor fills it until the image arrives.
        Glide.with(context).load(item.getHeadimgurl()).placeholder(R.color.zhanweiColor)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(headIcon);
        //内容图片
        Glide.with(context).load(item.getContent()).placeholder(R.color.zhanweiColor).into(headIcon_content);



    }

}
