package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.valrebex.tito.R;
import com.valrebex.tito.response.DiaryPublicPrivateResponse;

import java.util.List;

/**
 * Rows come from item_public_private, and the iv_image view must be an ImageView or the cast
 * fails.
 */
public class DiaryPublicPrivateAdapter extends e.b.a.a.a.a_2<DiaryPublicPrivateResponse.DataDTO, e.b.a.a.a.b_2> {

    public Context context;
    public DiaryPublicPrivateAdapter(Context context, List<DiaryPublicPrivateResponse.DataDTO> data) {
        super(R.layout.item_public_private, data);
        this.context = context;
    }

    @Override
    public void n(e.b.a.a.a.b_2 helper, DiaryPublicPrivateResponse.DataDTO item) {
        helper.Q(2131296833);
        ImageView img = (ImageView) helper.S(R.id.iv_image);

        //日记本名称
        helper.V(R.id.tv_nickname, item.getName());
        //判断有无自定义封面，有的话展示自定义封面，否则还是展示原封面
        if(TextUtils.isEmpty(item.getUserDiaryCover())){
            // TextUtils.isEmpty treats null as empty, so a missing custom cover also falls back to
            // the stock cover.
            e.a.a.b_2.t(context).p(item.getCover()).t0(img);
        }else{
            e.a.a.b_2.t(context).p(item.getUserDiaryCover()).t0(img);
        }


    }

}
