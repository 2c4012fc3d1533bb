/*
 * Animates a ZoomageView's image matrix toward a pan and zoom. On every frame it adds offsets,
 * scaled by the animated fraction, to a fixed target matrix.
 */
package zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class ZoomAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ZoomageView view;
    public final Matrix targetMatrix;
    public final float translateX;
    public final float translateY;
    public final float scaleX;
    public final float scaleY;

    public final Matrix startMatrix;
    public final float[] values = new float[9];

    public ZoomAnimatorListener(ZoomageView view, Matrix targetMatrix, float dx, float dy, float sx, float sy) {
        this.view = view;
        this.targetMatrix = targetMatrix;
        this.translateX = dx;
        this.translateY = dy;
        this.scaleX = sx;
        this.scaleY = sy;
        // This copy of the view's current matrix is reused as a scratch matrix. Its starting
        // contents are overwritten on the first frame.
        this.startMatrix = new Matrix(view.getImageMatrix());
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; any other value type fails this cast.
        float value = (Float) animation.getAnimatedValue();
        Matrix matrix = startMatrix;
        // Each frame starts again from targetMatrix, so offsets never pile up between frames. With
        // translateX 100, a value of 0.5 gives the target x plus 50, and 1.0 gives the target x
        // plus 100.
        matrix.set(targetMatrix);
        matrix.getValues(values);

        values[Matrix.MTRANS_X] += value * translateX;
        values[Matrix.MTRANS_Y] += value * translateY;

        // Scale deltas are added, not multiplied. A target scale of 1 with scaleX 0.5 ends at 1.5
        // when the value reaches 1.
        values[Matrix.MSCALE_X] += value * scaleX;
        values[Matrix.MSCALE_Y] += value * scaleY;

        matrix.setValues(values);

        view.setImageMatrix(matrix);
    }
}
