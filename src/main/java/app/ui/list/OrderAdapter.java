package app.ui.list;

import android.content.Context;

import com.valrebex.tito.R;
import com.valrebex.tito.response.OrderResponse;

import java.util.List;

public class OrderAdapter extends e.b.a.a.a.a_2<OrderResponse.ListDTO, e.b.a.a.a.b_2> {

    public OrderAdapter(Context context, List<OrderResponse.ListDTO> data) {
        super(R.layout.item_order_title, data);
    }

    @Override
    public void n(e.b.a.a.a.b_2 helper, OrderResponse.ListDTO item) {
        //充值标题
        helper.V(R.id.tv_nickname, item.getTi() + "T币（" + item.getTi() / 4 + "元）");
        //充值的时间
        helper.V(R.id.tv_tv, item.getCreateTime());
        //订单号
        helper.V(R.id.tv_orderno, "订单号:" + item.getTransactionNo());

        // Statuses 0 to 3 each set a label; any other value sets none here.
        helper.Q(R.id.tv_isPay);
        //状态
        if (item.getStatus() == 0) {
            helper.V(R.id.tv_isPay,  "待付款");
        }
        if (1 == item.getStatus()) {
            helper.V(R.id.tv_isPay,  "付款成功");
        }
        if (2 == item.getStatus()) {
            helper.V(R.id.tv_isPay,  "付款失败");
        }
        if (3 == item.getStatus()) {
            helper.V(R.id.tv_isPay,  "取消付款");
        }


        // Types 0 to 5 overwrite the title set above. That title divides getTi() by 4 with
        // truncation, so 10 gives 2元. Other types keep it.
        if (item.getType() == 0) {
            helper.V(R.id.tv_nickname, item.getTi() + "T币(充值了)");
        }
        if (item.getType() == 1) {
            helper.V(R.id.tv_nickname, item.getTi() + "T币(购买了日记本)");
        }
        if (item.getType() == 2) {
            helper.V(R.id.tv_nickname, item.getTi() + "T币(更新了日记本封面)");
        }
        if (item.getType() == 3) {
            helper.V(R.id.tv_nickname, item.getTi() + "T币(查看了谁的主页浏览记录)");
        }
        if (item.getType() == 4) {
            helper.V(R.id.tv_nickname, item.getTi() + "T币(购买了一次自定义信纸皮肤机会)");
        }
        if (item.getType() == 5) {
            helper.V(R.id.tv_nickname, item.getTi() + "T币(购买了一次给别人写信机会)");
        }


    }
}
