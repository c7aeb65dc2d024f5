/*
 * Crops a bitmap to a centred circle: it draws a disc on a square sized to the shorter side, then
 * paints the source with SRC_IN so only pixels inside the disc remain; size is unused.
 */
package app.imagetransform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import bitmaputil.bitmapConfig
import coil.size.Size
import kotlin.math.min

class CircleCropTransformation() : Transformation {

    private val name = CircleCropTransformation::class.java.name


    override fun key(): String {
        return name
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val minSize = min(input.width, input.height)
        val radius = minSize / 2f
        val output = Bitmap.createBitmap(minSize, minSize, bitmapConfig(input))


        val canvas = Canvas(output)
        canvas.drawCircle(radius,
            radius,
            radius,
            paint)


        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Offsets centre the source on the disc; a 300x200 input gives a 200x200 output with
        // radius 100, drawn at (-50, 0).
        canvas.drawBitmap(
            input, radius - input.width / 2f, radius - input.height / 2f, paint
        )


        return output
    }

    /**
     * Every instance is equal to every other and shares the class-name key.
     */
    override fun hashCode() = CircleCropTransformation::class.java.hashCode()

    override fun equals(other: Any?) = other is CircleCropTransformation


}
