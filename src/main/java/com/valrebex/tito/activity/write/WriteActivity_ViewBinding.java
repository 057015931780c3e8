/*
 * Looks up the views of a WriteActivity layout with ButterKnife, stores them into the activity's
 * fields, and routes clicks on ten views to the activity's single onViewClicked handler. The
 * constructor does all binding at once; unbind later reverses it by nulling the activity fields,
 * detaching every listener it attached, and then delegating to the base binding. Views that carry
 * a listener are also kept in this object's own fields, because unbind needs them to remove the
 * listeners. The two methods must be paired: unbind is valid once per constructed binding.
 */
package com.valrebex.tito.activity.write;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrebex.tito.R;
import com.valrebex.tito.base.BaseActivity_ViewBinding;
import de.hdodenhof.circleimageview.CircleImageView;
import com.valrebex.tito.view.MoveTextView;
import com.valrebex.tito.view.MyImageView;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView1;

public class WriteActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind; also acts as the flag that tells unbind whether it has already run.
     */
    public WriteActivity writeTarget;
    /**
     * These ten fields hold the clickable views only so that unbind can detach their listeners,
     * and none is read anywhere else here.
     */
    public View ivBackView;
    public View ivRightView;
    public View ivSaveView;
    public View ivCloseView;
    public View llPaperView;
    public View llStickerView;
    public View ivDeleteView;
    public View tvStyleView;
    public View tvTextSizeView;
    public View moveWangziView;

    /**
     * Any required id missing from the view tree makes ButterKnife throw an IllegalStateException
     * here, naming the field or method from the description string, so the layout and these ids
     * must stay in step.
     */
    public WriteActivity_ViewBinding(WriteActivity activity, View view) {
        // The base binding runs first, so any fields it binds are set before this class adds its
        // own.
        super(activity, view);
        this.writeTarget = activity;

        // Bound as a field only, with no listener, so nothing about it needs clearing besides the
        // activity field.
        activity.ll_head_title = Utils.findRequiredViewAsType(view, R.id.ll_head_title, "field 'll_head_title'", LinearLayout.class);
        // Found once and reused for both the typed field and the listener, and its description
        // names both uses so a missing id reports both.
        View backView = Utils.findRequiredView(view, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        // castView fails with an IllegalStateException if the layout puts a different widget type
        // at this id.
        activity.iv_back = Utils.castView(backView, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.ivBackView = backView;
        // The debouncing listener drops repeat taps that arrive before it re-enables, so a fast
        // double tap reaches onViewClicked once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View rightView = Utils.findRequiredView(view, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        activity.iv_right = Utils.castView(rightView, R.id.iv_right, "field 'iv_right'", ImageView.class);
        this.ivRightView = rightView;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The remaining field-only views are bound in one run; each one must exist in the layout
        // and match the requested class, otherwise construction stops with an
        // IllegalStateException.
        activity.paint_thumb = Utils.findRequiredViewAsType(view, R.id.paint_thumb, "field 'paint_thumb'", CircleImageView.class);
        activity.paint_thumb1 = Utils.findRequiredViewAsType(view, R.id.paint_thumb1, "field 'paint_thumb1'", CircleImageView.class);
        activity.iv_bg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'iv_bg'", MyImageView.class);
        activity.sticker_panel = Utils.findRequiredViewAsType(view, R.id.sticker_panel, "field 'sticker_panel'", StickerView1.class);
        activity.sticker_panel1 = Utils.findRequiredViewAsType(view, R.id.sticker_panel1, "field 'sticker_panel1'", StickerView1.class);
        activity.moveTextView = Utils.findRequiredViewAsType(view, R.id.moveTextView, "field 'moveTextView'", MoveTextView.class);
        activity.mPaintView = Utils.findRequiredViewAsType(view, R.id.paintView, "field 'mPaintView'", CustomPaintView.class);
        activity.rl_text = Utils.findRequiredViewAsType(view, R.id.rl_text, "field 'rl_text'", LinearLayout.class);
        activity.et_content = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'et_content'", EditText.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.rl_caidan = Utils.findRequiredViewAsType(view, R.id.rl_caidan, "field 'rl_caidan'", RelativeLayout.class);
        activity.mStokenWidthSeekBar = Utils.findRequiredViewAsType(view, R.id.seek_bar_stroke_width, "field 'mStokenWidthSeekBar'", VerticalRangeSeekBar.class);
        activity.rl_diary = Utils.findRequiredViewAsType(view, R.id.rl_diary, "field 'rl_diary'", RelativeLayout.class);

        // From here on, views are bound for their click only: the activity gets no field for them,
        // so onViewClicked must tell them apart by the view passed in.
        ivSaveView = Utils.findRequiredView(view, R.id.iv_save, "method 'onViewClicked'");
        ivSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        ivCloseView = Utils.findRequiredView(view, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        llPaperView = Utils.findRequiredView(view, R.id.ll_paper, "method 'onViewClicked'");
        llPaperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        llStickerView = Utils.findRequiredView(view, R.id.ll_sticker, "method 'onViewClicked'");
        llStickerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        ivDeleteView = Utils.findRequiredView(view, R.id.iv_delete, "method 'onViewClicked'");
        ivDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        tvStyleView = Utils.findRequiredView(view, R.id.tv_style, "method 'onViewClicked'");
        tvStyleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        tvTextSizeView = Utils.findRequiredView(view, R.id.tv_text_size, "method 'onViewClicked'");
        tvTextSizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        moveWangziView = Utils.findRequiredView(view, R.id.move_wangzi, "method 'onViewClicked'");
        moveWangziView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading the target into a local before nulling it lets the method clear the activity's
        // fields after the binding has dropped its own reference.
        WriteActivity target = this.writeTarget;
        if (target != null) {
            // Nulling first makes a second call fall through to the exception below instead of
            // clearing twice.
            this.writeTarget = null;
            target.ll_head_title = null;
            target.iv_back = null;
            target.iv_right = null;
            target.paint_thumb = null;
            target.paint_thumb1 = null;
            target.iv_bg = null;
            target.sticker_panel = null;
            target.sticker_panel1 = null;
            target.moveTextView = null;
            target.mPaintView = null;
            target.rl_text = null;
            target.et_content = null;
            target.recyclerView = null;
            target.rl_caidan = null;
            target.mStokenWidthSeekBar = null;
            target.rl_diary = null;

            // Removing listeners before dropping the references ensures the anonymous listeners,
            // which capture the activity, no longer keep it reachable from the view tree.
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            this.ivRightView.setOnClickListener(null);
            this.ivRightView = null;

            this.ivSaveView.setOnClickListener(null);
            this.ivSaveView = null;
            this.ivCloseView.setOnClickListener(null);
            this.ivCloseView = null;
            this.llPaperView.setOnClickListener(null);
            this.llPaperView = null;
            this.llStickerView.setOnClickListener(null);
            this.llStickerView = null;
            this.ivDeleteView.setOnClickListener(null);
            this.ivDeleteView = null;
            this.tvStyleView.setOnClickListener(null);
            this.tvStyleView = null;
            this.tvTextSizeView.setOnClickListener(null);
            this.tvTextSizeView = null;
            this.moveWangziView.setOnClickListener(null);
            this.moveWangziView = null;

            // The base class clears its own bindings last, after all of this class's state is
            // gone.
            super.unbind();
            return;
        }
        // Reached on any call after the first, since writeTarget is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
