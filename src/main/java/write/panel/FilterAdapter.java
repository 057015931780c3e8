/*
 * Binds each filter entry to a row of the filter list, showing its label as text and its thumbnail
 * in the img_stickcer image view.
 */
package write.panel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrebex.tito.R;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    public FilterAdapter(List<FilterItem> data) {
        super(R.layout.image_edit_filter_itemview, data);
    }


    @Override
    public void convert(BaseViewHolder helper, FilterItem item) {
        helper.setText(R.id.tv_filter_name, item.getLabel());
        helper.setImageBitmap(R.id.img_stickcer,item.getThumbnail());
    }
}
