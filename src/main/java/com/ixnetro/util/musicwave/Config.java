/*
 * Holds the single Paint a wave view draws with: an anti-aliased stroke two density-independent
 * pixels wide in one color. A horizontal gradient shader can be laid over that color on request.
 */
package com.ixnetro.util.musicwave;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** Paint settings of a MusicWave: line color and thickness, and an optional two-color gradient. */
public class Config {

    private final Paint paintWave = new Paint();
    private final float thickness;
    private int color = Color.WHITE;
    private int startColor = Color.WHITE;
    private int endColor = Color.WHITE;
    private boolean colorGradient = false;

    public Config(Context context, AttributeSet attrs, View view) {
        // This is 2dp in pixels, so on a density-3 screen the stroke is 6 px.
        thickness = context.getResources().getDisplayMetrics().density * 2;
        reSetupPaint();
    }

    public boolean getColorGradient() {
        return colorGradient;
    }

    public void reSetupPaint() {
        // reset clears any shader or flags set earlier, so the paint is rebuilt from the fields
        // alone, and setGradients must be called again afterwards.
        paintWave.reset();
        paintWave.setAntiAlias(true);
        paintWave.setStrokeWidth(thickness);
        paintWave.setColor(color);
        paintWave.setShader(null);
    }

    public void setGradients(View view) {
        // The gradient spans the view's current width, so it needs the laid-out size. MIRROR
        // repeats the gradient reversed beyond its ends.
        paintWave.setShader(new LinearGradient(0, 0, view.getWidth(), 0, startColor, endColor, Shader.TileMode.MIRROR));
    }

    public Paint getPaintWave() {
        return paintWave;
    }
}
