/*
 * Lists letters in item_letter with the writer's round avatar, name and excerpt, plus an unread
 * marker that shows unless the read flag is the string 1, and sends avatar taps to the
 * item-child-click listener.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrebex.tito.R;
import com.valrebex.tito.response.writeLetterListResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LetterListAdapter extends BaseQuickAdapter<writeLetterListResponse.ListDTO, BaseViewHolder> {

    public Context context;
    public LetterListAdapter(Context context, List<writeLetterListResponse.ListDTO> data) {
        super(R.layout.item_letter, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, writeLetterListResponse.ListDTO item) {
        helper.addOnClickListener(R.id.civ_avatar_icon);
        CircleImageView headIcon = helper.getView(R.id.civ_avatar_icon);
        Glide.with(context).load(item.getWriterUserHeadImg()).into(headIcon);

        //昵称
        helper.setText(R.id.tv_nickname, item.getWriterUserName());
        //内容
        helper.setText(R.id.tv_content, item.getDownContent());
        TextView tv_read=helper.getView(R.id.tv_read);
        tv_read.setVisibility(View.VISIBLE);
        // Only the exact string 1 counts as read, so any other value, such as 0, keeps the marker
        // visible. Setting it in both branches keeps a recycled row from showing an earlier
        // letter's state.
        if(item.getIsRead().equals("1")){
            tv_read.setVisibility(View.GONE);
        }else{
            tv_read.setVisibility(View.VISIBLE);
        }


    }

}
