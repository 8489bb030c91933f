// Stand-in for the VoiceLineView library's VoiceLineView (outside code that no registry serves): a
// View that draws a wave across its middle whose height follows the last volume given (0-100,
// larger values are taken as full), easing back to a flat line when the volume drops.
package com.carlos.voiceline.mylibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {
    private static final int MAX_VOLUME = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private volatile int volume;
    private float amplitude;
    private float phase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF3F9FFF);
    }

    /** May be called from any thread, e.g. a recording thread. */
    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(volume, MAX_VOLUME));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float middle = getHeight() / 2f;
        float target = middle * 0.9f * volume / MAX_VOLUME;
        // Rise at once, fall off gently.
        amplitude = target > amplitude ? target : amplitude + (target - amplitude) * 0.2f;
        phase += 0.3f;
        path.reset();
        path.moveTo(0, middle);
        for (int x = 0; x <= width; x += 4) {
            double t = (double) x / Math.max(1, width);
            // The wave is fullest in the middle and flat at both ends.
            double envelope = Math.sin(Math.PI * t);
            float y = (float) (middle + amplitude * envelope * Math.sin(t * 4 * Math.PI * 2 + phase));
            path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);
        if (Math.abs(amplitude - target) > 0.5f) {
            postInvalidateOnAnimation();
        }
    }
}
