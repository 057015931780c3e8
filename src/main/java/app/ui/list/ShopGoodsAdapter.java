/*
 * Shows each shop diary book in item_shop with its name, its price and a cover loaded by Glide
 * into the civ_avatar_icon image view.
 */
package app.ui.list;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrebex.tito.R;
import com.valrebex.tito.response.DiaryShopResponse;

import java.util.List;

public class ShopGoodsAdapter extends BaseQuickAdapter<DiaryShopResponse.ListDTO, BaseViewHolder> {

    public Context context;
    public ShopGoodsAdapter(Context context, List<DiaryShopResponse.ListDTO> data) {
        super(R.layout.item_shop, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DiaryShopResponse.ListDTO item) {
        ImageView headIcon = helper.getView(R.id.civ_avatar_icon);

        //日记本名称
        helper.setText(R.id.tv_nickname, item.getName());
        //日记本价格
        helper.setText(R.id.tv_price,item.getPrice()+"");
        // The price above was appended to an empty string so setText treats it as text, not as a
        // string resource id.
        Glide.with(context).load(item.getCover()).into(headIcon);
    }
}
