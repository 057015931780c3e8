/*
 * Image engine for the picture selector library that loads paths into ImageViews with Glide. Each
 * method first checks the context with assertValidRequest and does nothing if the context is
 * rejected. Grid images and album covers are resized and show the logo_error drawable on failure.
 * The plain loads apply a size only when one is given.
 */
package app.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.valrebex.tito.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideImageLoader implements ImageEngine {
    public GlideImageLoader() {

    }

    /**
     * The holder class is initialized on the first call, giving one shared instance. The public
     * constructor still allows other instances.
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
    public void loadImage(Context context, String path, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;

        Glide.with(context)
                .load(path)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).resumeRequests();
    }

    /**
     * 加载网络图片
     */
    @Override
    public void loadGridImage(Context context, String path, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;

        // Decodes at 200x200, then center-crops to fill that square.
        Glide.with(context)
                .load(path)
                .override(200, 200)
                .centerCrop()
                .error(R.drawable.logo_error)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String path, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;

        // width and height override the target size, as in the grid load, but with no crop and no
        // error image.
        Glide.with(context)
                .load(path)
                .override(width, height)
                .into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String path, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;

        // Asks for 180x180 and halves it with sizeMultiplier, so about 90x90 is loaded. The image
        // is center-cropped before the 8-pixel rounded corners are cut, so the corners fall on the
        // cropped square.
        Glide.with(context).asBitmap()
                .load(path)
                .override(180, 180)//设置图片大小
                .sizeMultiplier(0.5f)//缩小比例
                .transform(new CenterCrop(), new RoundedCorners(8))//设置变换
                .error(R.drawable.logo_error)
                .into(imageView);
    }
}
