/*
 * Builds a square ARGB bitmap of the given pixel size. It fills a circle in the color read from
 * randomColors, draws the name's first non-blank character, uppercased, in white at half the size,
 * and returns the result as a drawable.
 */
package com.ixnetro.util.avatargen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** Draws a round avatar: the first letter of the name on a palette color. */
object AvatarGenerator {

    private val randomColors = RandomColors(AvatarConstants.COLOR700)

    @JvmStatic
    fun avatarImage(context: Context, size: Int, name: String?): Drawable {
        // A null or blank name gives an empty string, so only the circle is drawn.
        val letter = name?.trim()?.firstOrNull()?.uppercaseChar()?.toString() ?: ""
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val background = Paint(Paint.ANTI_ALIAS_FLAG)
        background.color = randomColors.color
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, background)

        val text = Paint(Paint.ANTI_ALIAS_FLAG)
        text.color = Color.WHITE
        text.textSize = size / 2f
        val bounds = Rect()
        text.getTextBounds(letter, 0, letter.length, bounds)
        // The bounds are relative to the baseline origin. Subtracting left and bottom puts the
        // glyph's ink box in the middle of the square.
        canvas.drawText(letter, (size - bounds.width()) / 2f - bounds.left, (size + bounds.height()) / 2f - bounds.bottom, text)

        return BitmapDrawable(context.resources, bitmap)
    }
}
