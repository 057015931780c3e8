/*
 * Tests the order list screen. Orders created through api() are listed with their label, pay state
 * and transaction number. An account with no orders sees only the empty view. A load-more that
 * fails on the network succeeds when sent again.
 */
package com.valrebex.tito.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;


public class OrderListActivityTest extends ServerTestBase {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheOrdersTheServerHoldsWithTheirLabels() throws Exception {
        api("good/tiOrder", "{\"goodId\":\"1\"}", "token-user-1");
        api("order/buyMyDiarySkin", "{\"buyType\":\"5\"}", "token-user-1");
        // The server's own list supplies the transaction numbers, read in the same order as the
        // shown rows.
        JsonArray held = api("order/orderList", "{}", "token-user-1").getAsJsonArray("list");
        login("13800000001", "123456");
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // The adapter count is read because row views only exist after the measure and layout
        // below.
        waitFor(() -> orders.adapter.getItemCount() == 3);
        orders.recyclerView.measure(0, 0);
        orders.recyclerView.layout(0, 0, 1080, 3000);
        String[][] shown = {{"5T币(购买了一次给别人写信机会)", "付款成功"}, {"10T币(充值了)", "待付款"},
                {"60T币(充值了)", "付款成功"}};
        for (int i = 0; i < 3; i++) {
            View row = orders.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(shown[i][0], text(row, R.id.tv_nickname));
            assertEquals(shown[i][1], text(row, R.id.tv_isPay));
            assertEquals("订单号:" + held.get(i).getAsJsonObject().get("transactionNo").getAsString(),
                    text(row, R.id.tv_orderno));
        }
        assertEquals(View.GONE, orders.tv_empty.getVisibility());

        // Account 13800000003 holds no orders, so the list is hidden and the empty view shown.
        login("13800000003", "");
        OrderListActivity none = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> none.tv_empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.refreshLayout.getVisibility());
    }

    @Test
    public void aLoadMoreLostToTheNetworkIsAskedForAgain() throws Exception {
        for (int i = 0; i < 10; i++) {
            api("good/tiOrder", "{\"goodId\":\"1\"}", "token-user-1");
        }
        login("13800000001", "123456");
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> a.items.size() == 10);
        // Inside this block the url under orderListUrl cannot be reached, so this load-more fails;
        // the final count of 11 shows the next page arrived once, on the retry.
        unreachable("orderListUrl", () -> {
            a.onLoadMore(a.refreshLayout);
            waitFor(() -> a.avi.getVisibility() != View.VISIBLE);
        });
        a.onLoadMore(a.refreshLayout);
        waitFor(() -> a.avi.getVisibility() != View.VISIBLE);
        assertEquals(11, a.items.size());
    }
}
