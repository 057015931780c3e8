/*
 * Bottom-anchored dialog that lists sticker images from the app's assets in a three-column grid.
 * onCreate sizes the window to full width, inflates the layout and builds the list. Tapping a
 * sticker hands its asset path and list position to the WriteActivity that opened the dialog, and
 * a touch outside closes the dialog.
 */
package write.panel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrebex.tito.R;
import com.valrebex.tito.activity.write.WriteActivity;

import java.util.ArrayList;
import java.util.List;

public class StickerDialog extends Dialog {
    public WriteActivity activity;
    public StickerAdapter adapter;
    public RecyclerView stickerList;

    /**
     * Gravity is set on the window before any content exists.
     */
    public StickerDialog(WriteActivity context) {
        super(context, R.style.Theme_AppCompat_Light_Dialog);
        this.activity = context;
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The search key is consumed; the others, back among them, go to Dialog
        return keyCode == KeyEvent.KEYCODE_SEARCH || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustWindow();
        setContentView(R.layout.dialog_image_edit_sticker);
        setCanceledOnTouchOutside(true);
        initStickerList();
        setupListeners();
    }

    @Override
    public void show() {
        super.show();
    }

    public final void initStickerList() {
        stickerList = findViewById(R.id.sticker_list);
        stickerList.setLayoutManager(new GridLayoutManager(activity, 3));
        // Declared final so the click listener can read it.
        final List<String> stickers = new ArrayList<>();
        stickers.add("stickers/type1/1.png");
        stickers.add("stickers/type1/2.png");
        stickers.add("stickers/type1/3.png");
        stickers.add("stickers/type1/4.png");
        stickers.add("stickers/type1/5.png");
        stickers.add("stickers/type1/6.png");
        stickers.add("stickers/type1/7.png");
        stickers.add("stickers/type1/8.png");
        stickers.add("stickers/type1/9.png");
        stickers.add("stickers/type1/10.png");
        stickers.add("stickers/type1/11.png");
        stickers.add("stickers/type1/12.png");
        stickers.add("stickers/type1/13.png");
        stickers.add("stickers/type1/14.png");
        stickers.add("stickers/type1/15.png");
        stickers.add("stickers/type1/16.png");
        stickers.add("stickers/type1/18.png");
        stickers.add("stickers/type1/19.png");
        stickers.add("stickers/type1/20.png");
        stickers.add("stickers/type1/21.png");
        stickers.add("stickers/type1/22.png");
        stickers.add("stickers/type1/23.png");
        stickers.add("stickers/type1/24.png");
        stickers.add("stickers/type1/25.png");
        stickers.add("stickers/type1/26.png");
        stickers.add("stickers/type1/27.png");
        stickers.add("stickers/type1/28.png");
        stickers.add("stickers/type1/29.png");
        stickers.add("stickers/type1/30.png");
        stickers.add("stickers/type1/31.png");
        stickers.add("stickers/type1/32.png");
        stickers.add("stickers/type1/33.png");
        stickers.add("stickers/type1/34.png");
        stickers.add("stickers/type1/35.png");
        stickers.add("stickers/type1/36.png");
        stickers.add("stickers/type1/37.png");
        stickers.add("stickers/type1/38.png");
        stickers.add("stickers/type1/40.png");
        stickers.add("stickers/type1/41.png");
        stickers.add("stickers/type1/42.png");
        stickers.add("stickers/type1/43.png");
        stickers.add("stickers/type1/44.png");
        stickers.add("stickers/type1/45.png");
        stickers.add("stickers/type1/46.png");
        stickers.add("stickers/type1/47.png");
        stickers.add("stickers/type1/48.png");
        stickers.add("stickers/type1/49.png");
        stickers.add("stickers/type1/50.png");
        stickers.add("stickers/type1/51.png");
        adapter = new StickerAdapter(activity, stickers);
        stickerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position passed is the list index, not the number in the file name.
                activity.forwardPictureSelected(stickers.get(position), position);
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

    public final void setupListeners() {

    }
}
