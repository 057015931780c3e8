/*
 * Drives the sign-in screen under Robolectric and checks both what it shows and what the server
 * reports through api calls. Each test logs in, then opens the screen with open(), which waits
 * until three goods have loaded. balance() reads the coin count straight from the server, so
 * checks on it do not depend on the screen. The tests cover signing in once a day, buying a good
 * without the balance changing, and a sign-in tap that races a reload of the status.
 */
package com.valrebex.tito.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiUrls;

public class SignInActivityTest extends ServerTestBase {

    /**
     * Builds and sets up the activity, then blocks until the goods adapter holds three items, so
     * callers can rely on the list being populated.
     */
    static SignInActivity open() throws InterruptedException {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        waitFor(() -> screen.goodsAdapter.getItemCount() == 3);
        return screen;
    }

    static int balance() throws Exception {
        // Reads data.countTi from the selectCount endpoint with the token token-user-1, bypassing
        // the screen entirely.
        return api("project/tito-signin/selectCount", "{}", "token-user-1").getAsJsonObject("data")
                .get("countTi").getAsInt();
    }

    @Test
    public void signingInAddsTheDaysCoinsOnce() throws Exception {
        login("13800000001", "123456");
        SignInActivity screen = open();
        // The balance starts at 30 and one sign-in adds 10, so the checks below expect it to go
        // from 30 to 40.
        assertEquals("30", screen.tv_money_sign.getText().toString());
        assertEquals("签到", screen.tv_sign.getText().toString());
        assertEquals("每天签到得10个T币，T币可以用来消费购买日记本消费哦！", screen.tv_QianDao_text.getText().toString());

        screen.tv_sign.performClick();
        // Both the shown balance and signedToday change only when the reply arrives, so the test
        // waits for both rather than checking right after the click.
        waitFor(() -> screen.tv_money_sign.getText().toString().equals("40") && screen.signedToday);
        assertEquals("今天已经签过到了", screen.tv_sign.getText().toString());
        // A second tap only raises the toast; the balance of 40 checked below shows that no extra
        // 10 was added.
        screen.tv_sign.performClick();
        assertEquals("今天已经签过到了", ShadowToast.getTextOfLatestToast());
        // The server itself refuses a repeat sign-in with code 400, so the once-a-day rule holds
        // on the server and not only on the screen.
        assertEquals(400, api("user/signin", "{}", "token-user-1").get("code").getAsInt());
        assertEquals(40, balance());

        // A freshly opened screen has to learn the signed state from the server, because it shares
        // nothing with the first instance.
        SignInActivity again = open();
        waitFor(() -> again.signedToday);
        assertEquals("今天已经签过到了", again.tv_sign.getText().toString());
    }

    @Test
    public void aPurchaseOrdersTheSelectedGoodAndLeavesTheBalance() throws Exception {
        login("13800000001", "123456");
        SignInActivity screen = open();
        // The list is measured and laid out by hand at 1080x1000 so that
        // findViewHolderForAdapterPosition finds a view holder for position 1.
        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 1080, 1000);
        View second = screen.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("6元", ((TextView) second.findViewById(R.id.tv_price)).getText().toString());
        second.performClick();
        // Tapping the second row, priced 6元, selects the good with id "2".
        assertEquals("2", screen.selectedGoodId);

        screen.findViewById(R.id.buyLayout).performClick();
        // Polls the server until a second order exists; any exception from api is rethrown as an
        // AssertionError, because the lambda declares no checked exceptions.
        waitFor(() -> {
            try {
                return api("order/orderList", "{}", "token-user-1").get("count").getAsInt() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Draining OkGo's dispatcher and then idling makes sure that any toast from the order
        // reply would already be showing before the null check.
        waitFor(() -> com.lzy.okgo.OkGo.client().dispatcher().runningCallsCount() == 0);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // the pay request went to the WeChat SDK, which can't reach WeChat here
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed")));
        JsonObject order = api("order/orderList", "{}", "token-user-1").getAsJsonArray("list").get(0).getAsJsonObject();
        // The order records ti 60 and status 0 while the balance stays at 30, so buying does not
        // spend coins.
        assertEquals(60, order.get("ti").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(30, balance());

        // The recharge row opens H5Activity on the service agreement URL.
        screen.findViewById(R.id.rechargeLayout).performClick();
        Intent agreement = shadowOf(screen).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(ApiUrls.serviceAgreementUrl, agreement.getStringExtra("url"));
    }

    @Test
    public void aSignInTappedWhileTheStatusLoadsReadsEachReplyAsItsOwn() throws Exception {
        login("13800000001", "123456");
        SignInActivity screen = open();
        // Reloads the status by hand so that its replies are still in flight when the sign-in tap
        // fires.
        screen.loadSignInStatus(); // as at the start: the status, then the goods list
        screen.tv_sign.performClick();
        // A reply handled on the main looper can start another request, such as the goods list
        // after the status, so draining and idling are repeated several times.
        for (int i = 0; i < 4; i++) {
            waitFor(() -> com.lzy.okgo.OkGo.client().dispatcher().runningCallsCount() == 0);
            idle();
        }
        // With no toast, a balance of 40, signedToday set and three goods, every reply was handled
        // by its own handler and not mistaken for another's.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("40", screen.tv_money_sign.getText().toString());
        assertTrue(screen.signedToday);
        assertEquals(3, screen.goodsAdapter.getItemCount());
    }
}
