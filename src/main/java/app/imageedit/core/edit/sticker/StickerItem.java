package app.imageedit.core.edit.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.imageedit.core.edit.utils.GeometryUtils;

/**
 * One sticker on a StickerView1: its bitmap drawn through matrix, the help box drawn around it
 * while focused, a delete button at the box's top left and a rotate-and-scale button at its bottom
 * right. bounds is the help box before rotation; deleteRect and scaleRect are where the buttons
 * are on screen after rotation, for hit tests.
 */
public class StickerItem {

    /**
     * A sticker can't be scaled below this share of the width it was added with.
     */
    public static final float MIN_SCALE = 0.15f;

    public final int boxPadding;
    public final int buttonHalfSize;

    public Bitmap bitmap;
    public Matrix matrix;
    /**
     * Where the bitmap is drawn, before rotation.
     */
    public RectF drawRect;
    /**
     * The help box: drawRect grown by boxPadding, before rotation.
     */
    public RectF bounds;
    /**
     * The buttons where they are drawn, before rotation.
     */
    public RectF deleteDrawRect;
    public RectF scaleDrawRect;
    /**
     * The buttons on screen, after rotation.
     */
    public RectF deleteRect;
    public RectF scaleRect;
    /**
     * Degrees turned since the sticker was added.
     */
    public float rotation = 0;
    /**
     * Whether the help box and buttons are drawn.
     */
    public boolean focused = false;
    public float initWidth;

    public Paint boxPaint = new Paint();
    public Paint buttonPaint = new Paint();
    public Paint iconPaint = new Paint();

    public StickerItem(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        boxPadding = (int) (8 * density);
        buttonHalfSize = (int) (10 * density);

        boxPaint.setColor(Color.BLACK);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setAntiAlias(true);
        boxPaint.setStrokeWidth(2 * density);

        buttonPaint.setColor(Color.BLACK);
        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setAntiAlias(true);

        iconPaint.setColor(Color.WHITE);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setAntiAlias(true);
        iconPaint.setStrokeWidth(2 * density);
    }

    /**
     * Places bitmap in the middle of parentView, at most half its width, focused.
     */
    public void setup(Bitmap bitmap, View parentView) {
        this.bitmap = bitmap;
        int width = Math.min(bitmap.getWidth(), parentView.getWidth() >> 1);
        int height = width * bitmap.getHeight() / bitmap.getWidth();
        int left = (parentView.getWidth() >> 1) - (width >> 1);
        int top = (parentView.getHeight() >> 1) - (height >> 1);
        drawRect = new RectF(left, top, left + width, top + height);
        matrix = new Matrix();
        matrix.postTranslate(drawRect.left, drawRect.top);
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight(),
                drawRect.left, drawRect.top);
        initWidth = drawRect.width();
        focused = true;

        bounds = new RectF(drawRect);
        padBox();
        deleteDrawRect = new RectF(bounds.left - buttonHalfSize, bounds.top - buttonHalfSize,
                bounds.left + buttonHalfSize, bounds.top + buttonHalfSize);
        scaleDrawRect = new RectF(bounds.right - buttonHalfSize, bounds.bottom - buttonHalfSize,
                bounds.right + buttonHalfSize, bounds.bottom + buttonHalfSize);
        deleteRect = new RectF(deleteDrawRect);
        scaleRect = new RectF(scaleDrawRect);
    }

    public final void padBox() {
        bounds.left -= boxPadding;
        bounds.right += boxPadding;
        bounds.top -= boxPadding;
        bounds.bottom += boxPadding;
    }

    /**
     * Moves the sticker, its box and buttons by (dx, dy).
     */
    public void move(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        drawRect.offset(dx, dy);
        bounds.offset(dx, dy);
        deleteDrawRect.offset(dx, dy);
        scaleDrawRect.offset(dx, dy);
        deleteRect.offset(dx, dy);
        scaleRect.offset(dx, dy);
    }

    /**
     * The rotate button was dragged by (dx, dy) from (oldX, oldY): the sticker scales by how much
     * farther from its centre the button now is, and turns by the angle the button swept around
     * the centre.
     */
    public void scale(float oldX, float oldY, float dx, float dy) {
        float centerX = drawRect.centerX();
        float centerY = drawRect.centerY();

        float x = scaleRect.centerX();
        float y = scaleRect.centerY();

        float xa = x - centerX;
        float ya = y - centerY;
        float xb = x + dx - centerX;
        float yb = y + dy - centerY;

        float srcLen = (float) Math.sqrt(xa * xa + ya * ya);
        float curLen = (float) Math.sqrt(xb * xb + yb * yb);
        if (srcLen == 0 || curLen == 0) {
            return;
        }

        float scale = curLen / srcLen;
        if (drawRect.width() * scale / initWidth < MIN_SCALE) {
            return;
        }

        matrix.postScale(scale, scale, centerX, centerY);
        GeometryUtils.scaleRect(drawRect, scale);

        bounds.set(drawRect);
        padBox();
        deleteDrawRect.offsetTo(bounds.left - buttonHalfSize, bounds.top - buttonHalfSize);
        scaleDrawRect.offsetTo(bounds.right - buttonHalfSize, bounds.bottom - buttonHalfSize);
        deleteRect.offsetTo(bounds.left - buttonHalfSize, bounds.top - buttonHalfSize);
        scaleRect.offsetTo(bounds.right - buttonHalfSize, bounds.bottom - buttonHalfSize);

        double cos = (xa * xb + ya * yb) / (srcLen * curLen);
        if (cos > 1 || cos < -1) {
            return;
        }
        float angle = (float) Math.toDegrees(Math.acos(cos));
        // The sign of the cross product tells the direction of the turn.
        if (xa * yb - xb * ya < 0) {
            angle = -angle;
        }

        rotation += angle;
        matrix.postRotate(angle, drawRect.centerX(), drawRect.centerY());

        GeometryUtils.rotateRect(scaleRect, drawRect.centerX(), drawRect.centerY(), rotation);
        GeometryUtils.rotateRect(deleteRect, drawRect.centerX(), drawRect.centerY(), rotation);
    }

    /**
     * Draws the bitmap and, while focused, the turned help box with its two buttons.
     */
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (focused) {
            canvas.save();
            canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
            canvas.drawRoundRect(bounds, 10, 10, boxPaint);

            // Delete button: a cross in a dot.
            canvas.drawCircle(deleteDrawRect.centerX(), deleteDrawRect.centerY(), buttonHalfSize, buttonPaint);
            float d = buttonHalfSize / 2f;
            canvas.drawLine(deleteDrawRect.centerX() - d, deleteDrawRect.centerY() - d,
                    deleteDrawRect.centerX() + d, deleteDrawRect.centerY() + d, iconPaint);
            canvas.drawLine(deleteDrawRect.centerX() + d, deleteDrawRect.centerY() - d,
                    deleteDrawRect.centerX() - d, deleteDrawRect.centerY() + d, iconPaint);

            // Rotate and scale button: an open ring in a dot.
            canvas.drawCircle(scaleDrawRect.centerX(), scaleDrawRect.centerY(), buttonHalfSize, buttonPaint);
            RectF ring = new RectF(scaleDrawRect.centerX() - d, scaleDrawRect.centerY() - d,
                    scaleDrawRect.centerX() + d, scaleDrawRect.centerY() + d);
            canvas.drawArc(ring, 0, 270, false, iconPaint);
            canvas.restore();
        }
    }
}
