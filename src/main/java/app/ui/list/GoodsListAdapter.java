/*
 * Shows each purchasable item in item_goods_list with its name, a price in yuan and a background
 * that marks whether it is selected.
 */
package app.ui.list;

import android.content.Context;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrebex.tito.R;
import com.valrebex.tito.response.GoodsListResponse;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsListResponse.DataDTO, BaseViewHolder> {


    public GoodsListAdapter(Context context, List<GoodsListResponse.DataDTO> data) {
        super(R.layout.item_goods_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListResponse.DataDTO item) {
        RelativeLayout mRlContent = helper.getView(R.id.rl_content);
        mRlContent.setBackgroundResource(item.isSelect() ? R.drawable.goods_bg_selected :
                R.drawable.goods_bg_normal);
        //商品名称
        helper.setText(R.id.tv_buy_title, item.getName());
        //商品价格
        int price = Integer.parseInt(item.getPrice());
        // Integer division drops the remainder, so a price string of 1999 gives 1999 / 100 = 19
        // and shows 19元, and text that is not an integer makes parseInt throw
        // NumberFormatException.
        helper.setText(R.id.tv_price, price / 100 + "元");

    }

}
