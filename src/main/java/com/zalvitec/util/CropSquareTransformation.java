/*
 * Glide runs transform on each load. equals, hashCode and updateDiskCacheKey all come from one key
 * built from corner, margin, color and border, so Glide treats transformations with the same four
 * values as equal and caches results by them.
 */
package com.zalvitec.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to a centred square with rounded corners, inset by margin and framed by a
 * border of the given color. Corner, margin and border are in dp.
 */
public class CropSquareTransformation extends BitmapTransformation {
    /**
     * Pixels per dp, read once; transform uses it to turn the dp arguments into pixels.
     */
    private final float density;
    private final int corner;
    private final int margin;
    private final String color;
    private final int border;

    public CropSquareTransformation(Context context, int corner, int margin, String color, int border) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.corner = corner;
        this.margin = margin;
        this.color = color;
        this.border = border;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output is a square as wide as the smaller requested side.
        int size = Math.min(outWidth, outHeight);
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // A pooled bitmap may hold old pixels, and clearing it keeps the area outside the rounded
        // shapes transparent.
        result.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(result);
        float radius = corner * density;
        float inset = margin * density;

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // parseColor throws IllegalArgumentException for a string it cannot read.
        borderPaint.setColor(Color.parseColor(color));
        canvas.drawRoundRect(new RectF(inset, inset, size - inset, size - inset), radius, radius, borderPaint);

        Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imagePaint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The image is drawn over the filled border shape, shrunk by border dp on each side, so a
        // ring of the border color shows around it. Example with density 2, size 200, margin 4,
        // border 1 and corner 8: the border spans 8 to 192 and the image 10 to 190, both with
        // radius 16.
        float edge = inset + border * density;
        canvas.drawRoundRect(new RectF(edge, edge, size - edge, size - edge), radius, radius, imagePaint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropSquareTransformation && getKey().equals(((CropSquareTransformation) o).getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKey().getBytes(Charset.forName("UTF-8")));
    }

    private String getKey() {
        return "com.zalvitec.util.CropSquareTransformation" + corner + "," + margin + "," + color + "," + border;
    }
}
