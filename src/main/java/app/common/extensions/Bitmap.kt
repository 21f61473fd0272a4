/*
 * Makes new bitmaps from a source bitmap: either a copy tinted in a single colour or a copy scaled
 * in proportion.
 */
package app.common.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

fun Bitmap.tinted(color: Int): Bitmap {
    // SRC_IN keeps the source's alpha and gives every visible pixel the given colour.
    val paint = Paint().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
    val destBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(destBitmap).drawBitmap(this, 0f, 0f, paint)
    return destBitmap
}

fun Bitmap.scaleToFitWidth(width: Int): Bitmap {
    // Example: 200x100 scaled to width 50 gives a ratio of 0.25 and a height of 25. Fractional
    // heights are truncated.
    val ratio = width / this.width.toFloat()
    return Bitmap.createScaledBitmap(this, width, (this.height * ratio).toInt(), true)
}

fun Bitmap.scaleToFiHeight(height: Int): Bitmap {
    val ratio = height / this.height.toFloat()
    return Bitmap.createScaledBitmap(this, (this.width * ratio).toInt(), height, true)
}
