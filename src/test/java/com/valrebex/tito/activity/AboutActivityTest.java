/*
 * Checks the about screen: the version label after setup, then each row's tap through the Intent
 * it starts, and finally that the back icon finishes the screen.
 */
package com.valrebex.tito.activity;

import static com.valrebex.tito.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.api.ApiUrls;

public class AboutActivityTest extends ServerTestBase {

    private AboutActivity activity;

    /**
     * Returns the next Intent the shadow recorded, so each row must be tapped and checked before
     * the next one.
     */
    private Intent open(int id) throws InterruptedException {
        View view = activity.findViewById(id);
        tap(view);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The three policy rows all open H5Activity and differ only in the url extra and the title
     * passed as the type extra.
     */
    private void assertPolicy(int id, String url, String title) throws InterruptedException {
        Intent next = open(id);
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
        assertEquals(title, next.getStringExtra("type"));
    }

    @Test
    public void opensPersonInfoAndThePolicyPagesThenBackCloses() throws Exception {
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于TiTo App", activity.tv_banben.getText().toString());

        assertEquals(PersonInfoActivity.class.getName(), open(R.id.tv_1).getComponent().getClassName());
        assertPolicy(R.id.tv_2, ApiUrls.collectPolicyUrl, "第三方信息采集清单");
        assertPolicy(R.id.tv_3, ApiUrls.userAgreementUrl, "用户协议");
        assertPolicy(R.id.tv_4, ApiUrls.privacyPolicyUrl, "隐私政策");

        tap(activity.findViewById(R.id.ivBack));
        assertTrue(activity.isFinishing());
    }
}
