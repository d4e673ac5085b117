/*
 * Uses one Matrix as the drawable's only transform. fit() rebuilds it whenever the drawable or the
 * view size changes, pinches post a clamped scale around the gesture focus, and single-finger
 * moves post translations. After every scale or pan, keepInside() moves the image back into place.
 * The zoom field tracks the scale relative to the fit, so the clamp applies to the product of all
 * pinch steps.
 */
package com.raldazo.sprootz.comman;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image fitted to the view, zooms it with two fingers (up to
 * MAX_ZOOM times the fitted size) and pans it with one finger, through the image matrix.
 */
public class NewZoomableImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    /**
     * fit() can run from the superclass constructor through setImageDrawable before this field is
     * assigned, which is why fit checks it for null.
     */
    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    /** Zoom relative to the fitted image: 1 = fitted. */
    private float zoom = 1f;

    public NewZoomableImageView(Context context) {
        super(context);
        init(context);
    }

    public NewZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // For example, at zoom 3.5 a step of 1.5 would give 5.25; it is clamped to 4, so
                // the factor becomes 4 / 3.5, about 1.143. Pinching out below the fitted size
                // stops at 1 in the same way.
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
                factor = newZoom / zoom;
                zoom = newZoom;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Centres the whole image in the view and resets the zoom. */
    private void fit() {
        Drawable d = getDrawable();
        // Returns early when the view has no size yet, with onSizeChanged calling again later, or
        // when the drawable has no intrinsic size, as a plain colour drawable reports -1.
        if (matrix == null || d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER keeps the aspect ratio, shows the whole image and centres it along the spare
        // axis.
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so during a pinch the move branch below skips
        // panning.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Restart the pan from the finger that stays, so the image does not jump.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(stays), event.getY(stays));
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInside();
                    setImageMatrix(matrix);
                }
                // Updated even when no pan was applied, so the next one-finger move starts from
                // the current finger position instead of jumping.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Runs on each lift of the last finger, including the end of a pan or a pinch.
                performClick();
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Keeps the image covering the view where it is larger, and centred where it is smaller. */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Gives the image's current bounds in view coordinates, which shift() compares with the
        // view size.
        matrix.mapRect(r);
        float dx = shift(r.left, r.right, getWidth());
        float dy = shift(r.top, r.bottom, getHeight());
        matrix.postTranslate(dx, dy);
    }

    private static float shift(float start, float end, float size) {
        float length = end - start;
        // For example, in a 1000-wide view an image from 100 to 700 is shorter, so it moves by 400
        // / 2 - 100 = 100 to span 200 to 800. A longer image from 50 to 1550 moves by -50, and one
        // from -300 to 900 moves by 100.
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
