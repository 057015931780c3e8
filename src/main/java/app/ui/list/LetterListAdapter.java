package app.ui.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valrebex.tito.R;
import com.valrebex.tito.response.writeLetterListResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LetterListAdapter extends e.b.a.a.a.a_2<writeLetterListResponse.ListDTO, e.b.a.a.a.b_2> {

    public Context context;
    public LetterListAdapter(Context context, List<writeLetterListResponse.ListDTO> data) {
        super(R.layout.item_letter, data);
        this.context = context;
    }

    @Override
    public void n(e.b.a.a.a.b_2 helper, writeLetterListResponse.ListDTO item) {
        helper.Q(R.id.civ_avatar_icon);
        // The avatar view in item_letter must be a CircleImageView, or the cast fails.
        CircleImageView headIcon = (CircleImageView) helper.S(R.id.civ_avatar_icon);
        e.a.a.b_2.t(context).p(item.getWriterUserHeadImg()).t0(headIcon);

        //昵称
        helper.V(R.id.tv_nickname, item.getWriterUserName());
        //内容
        helper.V(R.id.tv_content, item.getDownContent());
        TextView tv_read=(TextView) helper.S(R.id.tv_read);
        tv_read.setVisibility(View.VISIBLE);
        // Only the string "1" hides the tv_read marker. Any other value shows it, and a null value
        // throws.
        if(item.getIsRead().equals("1")){
            tv_read.setVisibility(View.GONE);
        }else{
            tv_read.setVisibility(View.VISIBLE);
        }


    }

}
