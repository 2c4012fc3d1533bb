/*
 * The stroke in progress lives in path and is painted on top of the bitmap in each onDraw. On
 * finger-up it is drawn permanently into bitmap through bitmapCanvas and the path is cleared.
 * onSizeChanged allocates the bitmap and copies earlier strokes into the new one, so a resize
 * keeps what was drawn. The empty flag turns false when a stroke ends and true again in clear;
 * isEmpty reports it.
 */
package com.ixrevio.doctorsapp.signaturePad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: finger strokes are drawn as they come into a Bitmap the size of the view, which
 * getBitmap hands out. clear() wipes it.
 */
public final class DoodleCanvas extends View {
    /**
     * The stroke width is 6dp converted to pixels, for example 18px at density 3.
     */
    public final Paint paint;
    /**
     * Holds only the stroke being drawn; it is reset once that stroke has been copied into bitmap.
     */
    public final Path path = new Path();
    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public boolean empty = true;
    /**
     * lastX and lastY are the previous touch point, used as the control point of the next curve
     * segment.
     */
    public float lastX;
    public float lastY;

    public DoodleCanvas(Context context) {
        this(context, null);
    }

    public DoodleCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.BLACK);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeWidth(6f * context.getResources().getDisplayMetrics().density);
        this.paint = p;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap rejects a zero or negative size, so such a pass is skipped and the old
        // bitmap is kept.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = this.bitmap;
        this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.bitmapCanvas = new Canvas(this.bitmap);
        // Earlier strokes are copied at the origin. If the new size is larger, the extra area
        // stays transparent; if it is smaller, the strokes are cropped.
        if (old != null) {
            this.bitmapCanvas.drawBitmap(old, 0f, 0f, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.bitmap != null) {
            canvas.drawBitmap(this.bitmap, 0f, 0f, null);
        }
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture in the middle of a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                this.path.reset();
                this.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves toward the midpoint of the last and current points, with the last point
                // as control, which smooths the line. For example, last (10,10) and now (20,30)
                // end the segment at (15,20).
                this.path.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2f, (y + this.lastY) / 2f);
                break;
            case MotionEvent.ACTION_UP:
                this.path.lineTo(x, y);
                // If the view has not been sized yet, the bitmap is created from the current width
                // and height before the stroke is committed.
                if (this.bitmapCanvas == null) {
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                }
                if (this.bitmapCanvas != null) {
                    this.bitmapCanvas.drawPath(this.path, this.paint);
                }
                // A tap without movement still leaves a dot.
                this.empty = false;
                this.path.reset();
                break;
            default:
                // Other actions, such as cancel, are not consumed and leave lastX and lastY
                // unchanged.
                return false;
        }
        this.lastX = x;
        this.lastY = y;
        invalidate();
        return true;
    }

    public final boolean isEmpty() {
        return this.empty;
    }

    /** The strokes so far on a white background, or null before the view has a size. */
    public final Bitmap getBitmap() {
        if (this.bitmap == null) {
            return null;
        }
        // Returns a new bitmap, so later strokes or clear() do not change the one handed out.
        Bitmap out = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(this.bitmap, 0f, 0f, null);
        return out;
    }

    public final void clear() {
        this.path.reset();
        if (this.bitmap != null) {
            // Wipes the pixels but keeps the same bitmap and size, so nothing is reallocated.
            this.bitmap.eraseColor(Color.TRANSPARENT);
        }
        this.empty = true;
        invalidate();
    }
}
