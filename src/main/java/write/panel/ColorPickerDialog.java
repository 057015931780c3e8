/*
 * Bottom-anchored dialog for drawing on a CustomPaintView. A horizontal list of swatches sets the
 * paint color, a vertical seek bar shown by tapping the panel sets the stroke width, and a button
 * toggles the eraser. onCreate sizes the window, then initViews binds the views and pushes the
 * starting color and width to the paint view before the button listeners are bound. Every color or
 * width choice goes through resetPaint, which also turns the eraser off. Cancel and confirm only
 * forward to the listener, and confirm passes the bitmap given to the constructor.
 */
package write.panel;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import colorpicker.RgbColorPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrebex.tito.R;
import com.valrebex.tito.activity.write.WriteActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialog extends Dialog implements View.OnClickListener {

    public RelativeLayout panelLayout;

    public TextView cancelView;
    public TextView confirmView;
    public VerticalRangeSeekBar widthSeekBar;
    public RecyclerView colorList;

    public CustomPaintView paintView;
    public Bitmap bitmap;
    public ColorAdapter colorAdapter;
    /**
     * Whether the width bar is shown; it starts false and flips on each tap of panelLayout.
     */
    public boolean seekBarVisible;
    public WriteActivity activity;

    public CircleImageView currentColor;
    public CircleImageView secondColor;
    public ImageView eraserButton;
    /**
     * True while the paint view erases; resetPaint clears it.
     */
    public boolean eraser = false;

    /**
     * Stroke width sent to the paint view; the seek bar sets it to twice its progress.
     */
    public int paintWidth = 1;
    /**
     * Opaque white ARGB, matching the white shown in currentColor at start.
     */
    public int paintColor = 0xFFFFFFFF;
    /**
     * Swatch color resource ids. The adapter holds this same list, so a clicked position indexes
     * it directly.
     */
    public List<Integer> colorResIds = new ArrayList<>();
    public ColorPickerListener listener;

    public interface ColorPickerListener {
        void onCancel();

        void onConfirm(Bitmap result);
    }

    /**
     * The window gravity is set here, before onCreate inflates any content.
     */
    public ColorPickerDialog(WriteActivity context, Bitmap bitmap) {
        super(context, R.style.Theme_AppCompat_Light_Dialog);
        this.activity = context;
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        this.bitmap = bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustWindow();
        setContentView(R.layout.dialog_image_edit_paint);
        setCanceledOnTouchOutside(false);
        initViews();
        bindListeners();
    }


    /**
     * Removes the decor padding and sets full width with wrapped height, so the panel spans the
     * bottom of the screen.
     */
    public void adjustWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ColorPickerDialog setListener(ColorPickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the search key is consumed
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Re-applies the current color and width to the paint view.
     */
    public void refresh() {
        resetPaint();
    }

    public void initSeekBar() {
        widthSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // The width comes from the left thumb's progress, truncated and then doubled:
                // progress 7.6 gives width 14. It is applied only when the touch ends, not while
                // dragging.
                paintWidth = (int) widthSeekBar.getLeftSeekBar().getProgress() * 2;
                resetPaint();
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            }
        });
    }

    /**
     * Adds 27 swatch ids in order and hands the list to the adapter.
     */
    public final void initColors() {
        colorList.setHasFixedSize(false);
        LinearLayoutManager llmContainer = new LinearLayoutManager(activity);
        llmContainer.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorList.setLayoutManager(llmContainer);
        colorResIds.add(R.color.paint_color_1);
        colorResIds.add(R.color.paint_color_2);
        colorResIds.add(R.color.paint_color_3);
        colorResIds.add(R.color.paint_color_4);
        colorResIds.add(R.color.paint_color_5);
        colorResIds.add(R.color.paint_color_6);
        colorResIds.add(R.color.paint_color_7);
        colorResIds.add(R.color.paint_color_8);
        colorResIds.add(R.color.paint_color_9);
        colorResIds.add(R.color.paint_color_10);
        colorResIds.add(R.color.paint_color_11);
        colorResIds.add(R.color.paint_color_12);
        colorResIds.add(R.color.paint_color_13);
        colorResIds.add(R.color.paint_color_14);
        colorResIds.add(R.color.paint_color_15);
        colorResIds.add(R.color.paint_color_16);
        colorResIds.add(R.color.paint_color_17);
        colorResIds.add(R.color.paint_color_18);
        colorResIds.add(R.color.paint_color_19);
        colorResIds.add(R.color.paint_color_20);
        colorResIds.add(R.color.paint_color_21);
        colorResIds.add(R.color.paint_color_22);
        colorResIds.add(R.color.paint_color_23);
        colorResIds.add(R.color.paint_color_24);
        colorResIds.add(R.color.paint_color_25);
        colorResIds.add(R.color.paint_color_26);
        colorResIds.add(R.color.paint_color_27);
        colorAdapter = new ColorAdapter(colorResIds);
        colorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The resource is resolved to an ARGB int for the paint, while currentColor shows
                // the resource itself. secondColor shows the black image for the first swatch and
                // the white image for every other one.
                paintColor = activity.getResources().getColor(colorResIds.get(position));
                currentColor.setImageResource(colorResIds.get(position));
                secondColor.setImageResource(position == 0 ? R.mipmap.radius_color_black : R.mipmap.radius_color_white);
                refresh();
            }
        });
    }

    /**
     * Cancel and confirm do not dismiss the dialog themselves, and with no listener set they do
     * nothing.
     */
    public final void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the constructor's bitmap field as it stands.
                    listener.onConfirm(bitmap);
                }
            }
        });
        panelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!seekBarVisible) {
                    widthSeekBar.setVisibility(View.VISIBLE);
                } else {
                    widthSeekBar.setVisibility(View.GONE);
                }
                seekBarVisible = !seekBarVisible;
            }
        });
    }

    /**
     * Order matters. paintView and eraserButton must be bound before resetPaint and
     * updateEraserState, colorList before initColors, and widthSeekBar before initSeekBar.
     */
    public final void initViews() {
        panelLayout = findViewById(R.id.panel_layout);
        cancelView = findViewById(R.id.cancel);
        confirmView = findViewById(R.id.confirm);
        paintView = findViewById(R.id.paint_canvas);
        colorList = findViewById(R.id.color_list);
        widthSeekBar = findViewById(R.id.seek_bar);
        currentColor = findViewById(R.id.current_color);
        secondColor = findViewById(R.id.second_color);
        currentColor.setImageResource(R.color.white);
        eraserButton = findViewById(R.id.eraser_button);
        eraserButton.setOnClickListener(this);
        new RgbColorPicker(activity, 255, 0, 0);
        initColors();
        resetPaint();
        updateEraserState();
        initSeekBar();
    }

    /**
     * Any color or width change also switches the eraser off, so the next stroke uses the new
     * setting.
     */
    public final void resetPaint() {
        eraser = false;
        updateEraserState();
        paintView.setColor(paintColor);
        paintView.setWidth(paintWidth);
    }

    public final void toggleEraser() {
        this.eraser = !eraser;
        updateEraserState();
    }

    /**
     * Keeps the button icon and the paint view's erase mode in step with the eraser flag.
     */
    public final void updateEraserState() {
        eraserButton.setImageResource(eraser ? R.drawable.ic_write_panel_eraser_on : R.drawable.ic_write_panel_eraser);
        paintView.setEraser(eraser);
    }

    /**
     * Only eraser_button registers this dialog as its click listener; any other id falls through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.eraser_button:
                toggleEraser();
                break;
            default:
                break;
        }
    }
}
