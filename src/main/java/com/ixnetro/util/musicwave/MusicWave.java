/*
 * A View that draws a waveform from the byte array given to updateVisualizer, which stores the
 * array and invalidates the view. onDraw then turns each pair of neighbouring samples into a line
 * segment, spread across the view's width. The paint and optional gradient come from the Config
 * object and are set up again on each draw.
 */
package com.ixnetro.util.musicwave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * MusicWave is used for visual audioData
 */
public class MusicWave extends View {
    private byte[] mBytes;
    private float[] mPoints;
    private final Rect mRect = new Rect();
    /**
     * Each line segment takes four floats in mPoints: start x, start y, end x, end y.
     */
    int size = 4;

    private Config config;

    public MusicWave(Context context) {
        super(context);
        init(context, null);
    }

    public MusicWave(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MusicWave(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context ,@Nullable AttributeSet attrs) {
        mBytes = null;
        this.config = new Config(context, attrs, this);
    }

    public void updateVisualizer(byte[] bytes) {
        mBytes = bytes;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mBytes == null) {
            return;
        }

        // The point buffer is reused across frames and reallocated only when a longer sample array
        // arrives.
        if (mPoints == null || mPoints.length < mBytes.length * size) {
            mPoints = new float[mBytes.length * size];
        }

        mRect.set(0, 0, getWidth(), getHeight());

        for (int i = 0; i < mBytes.length - 1; i++) {
            mPoints[i * size] = mRect.width() * i / (mBytes.length - 1);
            // Adding 128 and casting back to byte wraps the value, so stored 0 becomes -128 and
            // stored -1 becomes 127. With a 200-pixel height, 0 gives y = 100 + (-128 * 100) / 128
            // = 0 at the top, and -1 gives 100 + 12700 / 128 = 199 near the bottom.
            mPoints[i * size + 1] = mRect.height() / 2
                    + ((byte) (mBytes[i] + 128)) * (mRect.height() / 2) / 128;
            mPoints[i * size + 2] = mRect.width() * (i + 1)
                    / (mBytes.length - 1);
            mPoints[i * size + 3] = mRect.height() / 2
                    + ((byte) (mBytes[i + 1] + 128)) * (mRect.height() / 2)
                    / 128;
        }
        if (config.getColorGradient()) {
            config.reSetupPaint();
            config.setGradients(this);
        } else {
            config.reSetupPaint();
        }

        // n samples give n - 1 segments and (n - 1) * 4 floats; Math.max keeps the count at 0 for
        // an empty array.
        canvas.drawLines(mPoints, 0, Math.max(0, (mBytes.length - 1) * size), config.getPaintWave());
    }

    public Config getConfig() {
        return config;
    }

    public MusicWave setConfig(Config config) {
        this.config = config;
        return this;
    }

}
