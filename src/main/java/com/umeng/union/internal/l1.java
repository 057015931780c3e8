/*
 * Builds a notification ad from a fetched ad response. b() requests an ad of the notification type
 * and turns a null or nonzero-status response into an exception. b(b0) sends notification-type
 * responses to the static factory, which checks the style, loads an image when the style needs one
 * and checks the text. The factory then returns an anonymous display that captures the response,
 * context, style, text and image. Its show builds the notification with n1.a and hands it to m1.a,
 * and it runs at most once.
 */
package com.umeng.union.internal;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.union.UMAdStyle;
import com.umeng.union.api.UMUnionApi;
import com.umeng.union.common.UMUnionException;
import com.umeng.union.common.UMUnionLog;

/**
 * 系统通知
 */
public class l1 extends u0<UMUnionApi.AdDisplay> {
    public static final String i = "Notification";

    /**
     * Gives null for an unknown style or missing text, but throws after reporting code 2001 when a
     * required image can't be loaded, so callers can tell a load failure from a mismatch.
     */
    public static UMUnionApi.AdDisplay a(final u0<?> provider, final b0 response) {
        int styleId = response.C();
        final UMAdStyle style = UMAdStyle.a(styleId);
        Bitmap image = null;

        if (style == null) {
            UMUnionLog.c(i, "notification style:" + styleId);
            return null;
        }

        final Context context = w0.a();
        final String title = response.E();
        final String content = response.e();
        if (style.a()) {
            image = h_2.a(context, response.s());
            if (image == null) {
                UMUnionLog.c(i, "material download failed. sid:" + response.A());
                i0.a().e(response, 2001);
                throw new UMUnionException("material download failed.");
            }
        }

        // TEXT and TEXT_ICON need both title and content, TEXT_IMAGE needs only the title, and
        // every other style skips the text check.
        if (style == UMAdStyle.TEXT || style == UMAdStyle.TEXT_ICON) {
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                UMUnionLog.c(i, "notification title or content not match.");
                return null;
            }
        } else if (style == UMAdStyle.TEXT_IMAGE) {
            if (TextUtils.isEmpty(title)) {
                UMUnionLog.c(i, "notification title not match.");
                return null;
            }
        }

        // Copied into a final local because the anonymous class below can capture only effectively
        // final variables.
        final Bitmap image_ = image;
        return new s0() {
            // Set in the finally block of show, so a second call is refused even when the first
            // one threw or failed to post.
            public boolean shown = false;

            @Override
            public boolean isValid() {
                // Reports the negation of provider.a(response), the same check that show uses to
                // reject an expired exposure.
                return !provider.a(response);
            }

            @Override
            public int getECPM() {
                return response.j();
            }

            @Override
            public void setAdCloseListener(UMUnionApi.AdCloseListener adCloseListener) {
                throw new RuntimeException("unsupported!");
            }

            @Override
            public <T extends UMUnionApi.AdEventListener> void setAdEventListener(T adEventListener) {
                throw new RuntimeException("unsupported! pls call UMUnionSDK.setAdCallback(..)");
            }

            @Override
            public void show(Activity activity) {
                if (shown) {
                    UMUnionLog.b(l1.i, "already called show.");
                    provider.a("already called show.");
                    return;
                }
                try {
                    // On expiry the response map is marked with exposed_timeout, errors from the
                    // put are ignored, code 2008 is reported, and no notification is built.
                    if (provider.a(response) == true) {
                        try {
                            response.f().put("exposed_timeout", true);
                        } catch (Exception e) {
                            // ignore
                        }
                        i0.a().e(response, 2008);
                        String msg = "expose invalid! timeout config:" + response.m();
                        UMUnionLog.b(l1.i, msg);
                        provider.a(msg);
                        return;
                    }
                    Notification notification = n1.a(context, style, title, content, image_);
                    // Success is reported through i0.a().a; a false result from m1.a is reported
                    // as code 2002.
                    if (m1.a(context, response, notification) == true) {
                        i0.a().a(response, null);
                    } else {
                        i0.a().e(response, 2002);
                        UMUnionLog.c(l1.i, "notification show failed, pls check notification switch.");
                    }
                } catch (Throwable t) {
                    // Any Throwable is caught and printed here, so show never passes an error to
                    // its caller.
                    t.printStackTrace();
                } finally {
                    shown = true;
                }
            }
        };
    }

    public l1(r0 adConfig) {
        super(adConfig);
    }

    @Override
    public UMUnionApi.AdDisplay b(b0 response) {
        if (response.F() == UMUnionApi.AdType.NOTIFICATION) {
            return a(this, response);
        }
        return null;
    }

    @Override
    public b0 b() {
        // A nonzero d() is treated as a failure, and its k() text becomes the exception message.
        b0 adResponse = z.a(UMUnionApi.AdType.NOTIFICATION).a(b_4);
        if (adResponse == null) {
            UMUnionLog.c(i, "type:", UMUnionApi.AdType.NOTIFICATION, " request ad failed.");
            throw new UMUnionException("request ad failed.");
        } else if (adResponse.d() != 0) {
            throw new UMUnionException(adResponse.k());
        }
        return adResponse;
    }
}
