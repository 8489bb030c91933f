/*
 * One Matrix maps bitmap pixels to view pixels and drives both the on-screen ImageView and the
 * crop in clip(). placeImage sets it to the smallest scale that covers the frame, centred, and is
 * rerun after a new bitmap, a new padding or a size change. Drags and pinches then post
 * translations and scales onto the matrix. keepFrameCovered pulls each change back within the zoom
 * limits and the frame's edges. FrameView draws the shade and the frame's edge over the image from
 * the same frameRect.
 */
package com.ellavik.neiquan.huawuyuan.customview.headimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Crops a head image: the picture lies under a square frame (the layout's width less the
 * horizontal padding on each side, centred), the user moves it with one finger and zooms it
 * with two, and clip() returns the part inside the frame. The picture always covers the frame.
 */
public class ClipImageLayout extends RelativeLayout {
    /**
     * This is the upper zoom as a multiple of the covering scale: a bitmap that needs 0.5 to cover
     * the frame can be zoomed up to 2.0.
     */
    private static final float MAX_ZOOM = 4f;

    private final ImageView imageView;
    private final FrameView frameView;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final float density;
    private int horizontalPadding;
    private Bitmap bitmap;
    /**
     * The flag is false until the matrix has been set for the current bitmap, padding and size.
     * onLayout places the image while it is false.
     */
    private boolean placed = false;
    private float lastX;
    private float lastY;
    /**
     * This holds the pointer count of the previous event. It is -1 after a finger lifts and 0
     * after the gesture ends, so the next move does not jump toward a new average point.
     */
    private int lastPointers;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // The default is 20 dp on each side, converted to pixels.
        horizontalPadding = Math.round(20 * density);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameView = new FrameView(context);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is applied around the fingers' focus and then corrected back into
                // range and onto the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    /**
     * Space left and right of the frame, in dp.
     */
    public void setHorizontalPadding(int padding) {
        this.horizontalPadding = Math.round(padding * density);
        // A new padding changes the frame, so the image is placed afresh, dropping any pan or
        // zoom.
        placed = false;
        requestLayout();
        frameView.invalidate();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        placed = false;
        // When the size is already known the image is placed at once; otherwise onLayout places
        // it.
        if (getWidth() > 0) {
            placeImage();
        } else {
            requestLayout();
        }
    }

    /**
     * The part of the picture inside the frame, at the size the frame has on screen.
     */
    public Bitmap clip() {
        RectF frame = frameRect();
        // The output side equals the frame's on-screen side, at least 1. A 1080-pixel-wide layout
        // with 20 dp at density 3 gives 1080 - 2 × 60 = 960.
        int side = Math.max(1, Math.round(frame.width()));
        Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(out);
            // Shifting by the frame's corner and then applying the view matrix draws the bitmap
            // exactly as on screen, with the frame's corner at the output's origin.
            canvas.translate(-frame.left, -frame.top);
            canvas.concat(matrix);
            canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return out;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A size change moves the frame, so the image is re-placed and the user's pan and zoom are
        // reset.
        if (changed) {
            placed = false;
        }
        if (!placed) {
            placeImage();
        }
    }

    private RectF frameRect() {
        // The side is the width less both paddings, never negative, and the frame is centred
        // vertically.
        float side = Math.max(0, getWidth() - 2 * horizontalPadding);
        float top = (getHeight() - side) / 2f;
        return new RectF(horizontalPadding, top, horizontalPadding + side, top + side);
    }

    private float minScale() {
        RectF frame = frameRect();
        // The larger ratio makes both sides cover the frame: a 1000 by 500 bitmap and a 900 frame
        // give max(0.9, 1.8) = 1.8. Callers check that bitmap is not null first.
        return Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
    }

    /**
     * Scales the picture to just cover the frame and centres it.
     */
    private void placeImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = minScale();
        matrix.setScale(scale, scale);
        // Centring in the view also centres on the frame, which sits in the middle horizontally
        // and vertically.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        imageView.setImageMatrix(matrix);
        placed = true;
    }

    private void keepFrameCovered() {
        if (bitmap == null) {
            return;
        }
        RectF frame = frameRect();
        float[] values = new float[9];
        matrix.getValues(values);
        // Only uniform scales and translations are ever posted, so MSCALE_X alone gives the
        // current scale.
        float scale = values[Matrix.MSCALE_X];
        float min = minScale();
        if (scale < min) {
            // Scaling about the frame centre keeps the visible middle still while the scale is
            // clamped.
            matrix.postScale(min / scale, min / scale, frame.centerX(), frame.centerY());
        } else if (scale > min * MAX_ZOOM) {
            matrix.postScale(min * MAX_ZOOM / scale, min * MAX_ZOOM / scale, frame.centerX(), frame.centerY());
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float dx = 0;
        float dy = 0;
        // A picture edge that lies inside the frame is pushed back out by the gap. After the scale
        // step the picture is at least as large as the frame, so only one side of each axis can
        // fall short.
        if (image.left > frame.left) {
            dx = frame.left - image.left;
        } else if (image.right < frame.right) {
            dx = frame.right - image.right;
        }
        if (image.top > frame.top) {
            dy = frame.top - image.top;
        } else if (image.bottom < frame.bottom) {
            dy = frame.bottom - image.bottom;
        }
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken here, so the two child views never receive them and the gesture is
        // handled in onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // The detector sees every event first so that it can track pinches.
        scaleDetector.onTouchEvent(event);
        int pointers = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < pointers; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        // Averaging all fingers makes a two-finger drag pan by the motion of their midpoint.
        x /= pointers;
        y /= pointers;
        int action = event.getActionMasked();
        // The picture pans only when the finger count matches the last event and no pinch is
        // running. A change in count moves the average point, and panning across it would make the
        // picture jump.
        if (action == MotionEvent.ACTION_MOVE && pointers == lastPointers && !scaleDetector.isInProgress()) {
            matrix.postTranslate(x - lastX, y - lastY);
            keepFrameCovered();
        }
        lastX = x;
        lastY = y;
        // ACTION_POINTER_UP still counts the lifting finger, so -1 makes the next move skip the
        // pan and only record the new average.
        lastPointers = action == MotionEvent.ACTION_POINTER_UP ? -1 : pointers;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastPointers = 0;
        }
        return true;
    }

    /**
     * Dims everything outside the frame and draws its edge.
     */
    private class FrameView extends View {
        private final Paint shade = new Paint();
        private final Paint edge = new Paint();

        FrameView(Context context) {
            super(context);
            shade.setColor(0xAA000000);
            edge.setColor(0xFFFFFFFF);
            edge.setStyle(Paint.Style.STROKE);
            // The edge stroke is about one dp wide, and at least one pixel.
            edge.setStrokeWidth(Math.max(1, density));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RectF frame = frameRect();
            // Four rectangles shade the area outside the frame without covering it: one above, one
            // below, then the left and right strips between them.
            canvas.drawRect(0, 0, getWidth(), frame.top, shade);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
            canvas.drawRect(frame, edge);
        }
    }
}
