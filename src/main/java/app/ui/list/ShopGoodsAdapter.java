package app.ui.list;

import android.content.Context;
import android.widget.ImageView;

import com.valrebex.tito.R;
import com.valrebex.tito.response.DiaryShopResponse;

import java.util.List;

public class ShopGoodsAdapter extends e.b.a.a.a.a_2<DiaryShopResponse.ListDTO, e.b.a.a.a.b_2> {

    public Context context;
    public ShopGoodsAdapter(Context context, List<DiaryShopResponse.ListDTO> data) {
        super(R.layout.item_shop, data);
        this.context = context;
    }

    @Override
    public void n(e.b.a.a.a.b_2 helper, DiaryShopResponse.ListDTO item) {
        // The avatar-id view holds the diary cover here. The price is shown as given, without the
        // division by 100 used in the goods list.
        ImageView headIcon = (ImageView) helper.S(R.id.civ_avatar_icon);

        //日记本名称
        helper.V(R.id.tv_nickname, item.getName());
        //日记本价格
        helper.V(R.id.tv_price,item.getPrice()+"");
        e.a.a.b_2.t(context).p(item.getCover()).t0(headIcon);
    }
}
