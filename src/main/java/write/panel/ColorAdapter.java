/*
 * Adapter for the horizontal swatch list. Each item is a color resource id, shown by setting it as
 * the image of a round image view.
 */
package write.panel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrebex.tito.R;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ColorAdapter(List<Integer> data) {
        super(R.layout.image_edit_color_itemview, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        CircleImageView circleImageView = helper.getView(R.id.img_stickcer);
        // setImageResource accepts a color resource and shows it as a solid color drawable.
        circleImageView.setImageResource(item);
    }
}
