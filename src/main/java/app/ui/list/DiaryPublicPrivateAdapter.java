/*
 * Lists diary books in item_public_private with name and cover, and registers the whole row as a
 * child click target so the host's item-child-click listener receives taps.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrebex.tito.R;
import com.valrebex.tito.response.DiaryPublicPrivateResponse;

import java.util.List;

public class DiaryPublicPrivateAdapter extends BaseQuickAdapter<DiaryPublicPrivateResponse.DataDTO, BaseViewHolder> {

    public Context context;
    public DiaryPublicPrivateAdapter(Context context, List<DiaryPublicPrivateResponse.DataDTO> data) {
        super(R.layout.item_public_private, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DiaryPublicPrivateResponse.DataDTO item) {
        // Registered on every bind, so BaseQuickAdapter passes a tap on rl_item to its
        // item-child-click listener with this row's position.
        helper.addOnClickListener(R.id.rl_item);
        ImageView img = helper.getView(R.id.iv_image);

        //日记本名称
        helper.setText(R.id.tv_nickname, item.getName());
        //判断有无自定义封面，有的话展示自定义封面，否则还是展示原封面
        if(TextUtils.isEmpty(item.getUserDiaryCover())){
            // Reached when the user's cover is null or empty, as TextUtils.isEmpty checks both.
            Glide.with(context).load(item.getCover()).into(img);
        }else{
            Glide.with(context).load(item.getUserDiaryCover()).into(img);
        }


    }

}
