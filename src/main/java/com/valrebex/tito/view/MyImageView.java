/*
 * Keeps a supportMatrix and, when getImageViewMatrix is called, combines a zero translation with
 * it into the reused baseMatrix. Nothing here applies the result to the drawn image.
 */
package com.valrebex.tito.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {

    public final Matrix baseMatrix = new Matrix();
    public Matrix translateMatrix = new Matrix();
    public Matrix supportMatrix = new Matrix();
    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Matrix computeMatrix(Matrix supportMatrix) {
        /** 将移动和缩放的矩阵组合在一起，最后返回 */
        translateMatrix.setTranslate(0, 0);

        // Copying the zero translation and then post-concatenating leaves baseMatrix equal to the
        // given matrix. The same instance is returned and overwritten on every call.
        baseMatrix.set(translateMatrix);
        baseMatrix.postConcat(supportMatrix);
        return baseMatrix;
    }

    public Matrix getImageViewMatrix() {
        return computeMatrix(supportMatrix);
    }
}
