/*
 * Bottom dialog that previews image filters on a source bitmap. For each name in the
 * image_edit_filters string array it makes a thumbnail, then lists name and thumbnail side by side
 * in a horizontal list. Tapping an entry passes that thumbnail to the activity's showBackground.
 * All filtering runs up front inside onCreate, on the thread that calls it.
 */
package write.panel;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrebex.tito.R;
import com.valrebex.tito.activity.write.WriteActivity;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends Dialog {

    public WriteActivity activity;
    public FilterAdapter adapter;
    public List<FilterItem> items = new ArrayList<>();
    public RecyclerView filterList;

    public String[] filterNames;
    public Bitmap sourceBitmap;

    public FilterDialog(WriteActivity context,Bitmap sourceBitmap) {
        super(context, R.style.Theme_AppCompat_Light_Dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        this.activity = context;
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustWindow();
        setContentView(R.layout.dialog_image_edit_filter);
        // A touch outside closes this dialog, unlike the paint dialog.
        setCanceledOnTouchOutside(true);
        initFilters();
    }

    @Override
    public void show() {
        super.show();
    }

    public final void initFilters() {
        filterList = findViewById(R.id.filter_list);
        filterList.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        // A name's position in the array is also the filter number passed to filterPhoto.
        filterNames = getContext().getResources().getStringArray(R.array.image_edit_filters);
        if (filterNames == null) {
            return;
        }
        for (int i = 0, length = filterNames.length; i < length; i++) {
            FilterItem filterItem = new FilterItem();
            // The first entry shows the unfiltered source bitmap
            Bitmap thumbnailBitmap = sourceBitmap;
            Bitmap bitmap;
            // Every entry after the first filters a mutable ARGB_8888 copy, so filterPhoto never
            // receives sourceBitmap itself.
            if (i != 0) {
                bitmap = Bitmap.createBitmap(sourceBitmap.copy(
                        Bitmap.Config.ARGB_8888, true));
                thumbnailBitmap = PhotoProcessing.filterPhoto(bitmap, i);
            }
            filterItem.setThumbnail(thumbnailBitmap);
            filterItem.setLabel(filterNames[i]);
            items.add(filterItem);
        }
        adapter =new FilterAdapter(items);
        filterList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The activity receives the previewed thumbnail itself, so the first entry hands
                // over sourceBitmap.
                activity.showBackground(items.get(position).getThumbnail());
            }
        });
    }

    /**
     * Clears the decor padding and stretches the window to full width with wrapped height.
     */
    public void adjustWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
