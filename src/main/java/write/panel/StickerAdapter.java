/*
 * Grid adapter that loads each sticker from the assets folder into its cell through the shared
 * ImageLoader. Decoded images are kept in memory, and a default sticker shows while an image
 * loads.
 */
package write.panel;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrebex.tito.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DisplayImageOptions imageOptions;

    /**
     * The display options are built once here and reused for every bound cell.
     */
    public StickerAdapter(Context context, List<String> data) {
        super(R.layout.image_edit_sticker_itemview, data);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.showImageOnLoading(R.drawable.default_sticker);
        imageOptions = builder.build();
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img_stickcer);
        ImageLoader.getInstance().displayImage("assets://" + item, imageView, imageOptions);
    }
}
