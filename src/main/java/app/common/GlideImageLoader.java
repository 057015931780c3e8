package app.common;

import android.content.Context;
import android.widget.ImageView;

import app.R;

import e.a.a.n.r.d.y;

public class GlideImageLoader implements e.h.a.a.l.f_2 {
    public GlideImageLoader() {

    }

    /**
     * Holder idiom: the JVM initializes SingletonHolder once, on the first call here.
     */
    public static GlideImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static final class SingletonHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    /**
     * 加载图片
     */
    @Override
    public void a(Context context, String path, ImageView imageView) {
        // Every method returns early when this check fails, loading nothing.
        if (!e.h.a.a.x.c_2.a(context)) return;

        e.a.a.b_2.t(context)
                .p(path)
                .t0(imageView);
    }

    @Override
    public void c(Context context) {
        if (!e.h.a.a.x.c_2.a(context)) return;
        e.a.a.b_2.t(context).s();
    }

    @Override
    public void b(Context context) {
        if (!e.h.a.a.x.c_2.a(context)) return;
        e.a.a.b_2.t(context).t();
    }

    /**
     * 加载网络图片
     */
    @Override
    public void f(Context context, String path, ImageView imageView) {
        if (!e.h.a.a.x.c_2.a(context)) return;

        // Fixed 200 by 200 request size, with logo_error shown when loading fails.
        e.a.a.b_2.t(context)
                .p(path)
                .R(200, 200)
                .d()
                .T(R.drawable.logo_error)
                .t0(imageView);
    }

    @Override
    public void e(Context context, ImageView imageView, String path, int width, int height) {
        if (!e.h.a.a.x.c_2.a(context)) return;

        // The caller sets the size, with no error image.
        e.a.a.b_2.t(context)
                .p(path)
                .R(width, height)
                .t0(imageView);
    }

    @Override
    public void d(Context context, String path, ImageView imageView) {
        if (!e.h.a.a.x.c_2.a(context)) return;

        // A 180 by 180 size with a 0.5 factor and two transformations, the second built with 8;
        // logo_error is shown when loading fails.
        e.a.a.b_2.t(context).j()
                .w0(path)
                .R(180, 180)//设置图片大小
                .a0(0.5f)//缩小比例
                .g0(new e.a.a.n.r.d.i_2(), new y(8))//设置变换
                .T(R.drawable.logo_error)
                .t0(imageView);
    }
}
