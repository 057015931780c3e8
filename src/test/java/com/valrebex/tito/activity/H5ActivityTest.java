/*
 * Opens the in-app web page screen with a url extra and a type extra. It checks that the type
 * becomes the title and that the url is the web view's last loaded url. It then checks that the
 * back icon finishes the activity.
 */
package com.valrebex.tito.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valrebex.tito.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiUrls;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void showsTheTypeAsTitleLoadsTheUrlAndBackFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", ApiUrls.userAgreementUrl)
                .putExtra("type", "用户协议");
        // setup() takes the activity through create, start and resume, so the page has already
        // been requested when the assertions run.
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();

        assertEquals("用户协议", activity.tvTitle.getText().toString());
        assertEquals(ApiUrls.userAgreementUrl, shadowOf(activity.webView).getLastLoadedUrl());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
