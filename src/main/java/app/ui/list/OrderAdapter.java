/*
 * Renders each order record in an item_order_title row with a title, creation time, order number
 * and a payment status label that is also a child click target. convert first writes a title with
 * the amount and its money value. When the type is 0 to 5 it then overwrites that title with the
 * amount and a label for that type.
 */
package app.ui.list;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrebex.tito.R;
import com.valrebex.tito.response.OrderResponse;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderResponse.ListDTO, BaseViewHolder> {

    public OrderAdapter(Context context, List<OrderResponse.ListDTO> data) {
        super(R.layout.item_order_title, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderResponse.ListDTO item) {
        //充值标题
        helper.setText(R.id.tv_nickname, item.getTi() + "T币（" + item.getTi() / 4 + "元）");
        //充值的时间
        helper.setText(R.id.tv_tv, item.getCreateTime());
        //订单号
        helper.setText(R.id.tv_orderno, "订单号:" + item.getTransactionNo());

        // Registers the status label so taps on it reach the host's item-child-click listener. The
        // status checks below are independent ifs, and a status outside 0 to 3 sets no label text.
        helper.addOnClickListener(R.id.tv_isPay);
        //状态
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_isPay,  "待付款");
        }
        if (1 == item.getStatus()) {
            helper.setText(R.id.tv_isPay,  "付款成功");
        }
        if (2 == item.getStatus()) {
            helper.setText(R.id.tv_isPay,  "付款失败");
        }
        if (3 == item.getStatus()) {
            helper.setText(R.id.tv_isPay,  "取消付款");
        }


        // A type from 0 to 5 replaces the first title, so the money value getTi / 4 (40 coins
        // showing 10元) appears only for other types.
        if (item.getType() == 0) {
            helper.setText(R.id.tv_nickname, item.getTi() + "T币(充值了)");
        }
        if (item.getType() == 1) {
            helper.setText(R.id.tv_nickname, item.getTi() + "T币(购买了日记本)");
        }
        if (item.getType() == 2) {
            helper.setText(R.id.tv_nickname, item.getTi() + "T币(更新了日记本封面)");
        }
        if (item.getType() == 3) {
            helper.setText(R.id.tv_nickname, item.getTi() + "T币(查看了谁的主页浏览记录)");
        }
        if (item.getType() == 4) {
            helper.setText(R.id.tv_nickname, item.getTi() + "T币(购买了一次自定义信纸皮肤机会)");
        }
        if (item.getType() == 5) {
            helper.setText(R.id.tv_nickname, item.getTi() + "T币(购买了一次给别人写信机会)");
        }


    }
}
