/*
 * Crops a bitmap to a circle: it draws a filled circle on a square output as wide as the shorter
 * side, then composites the source over it, centred.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil3.size.Size
import coil3.transform.Transformation
import kotlin.math.min

internal class CircleCropTransformation : Transformation() {

    override val cacheKey: String = CircleCropTransformation::class.qualifiedName.toString()

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val minDimension = min(input.width, input.height)
        val centerDimension = minDimension / 2f
        val output = Bitmap.createBitmap(minDimension, minDimension, input.config ?: Bitmap.Config.ARGB_8888)
        Canvas(output).run {
            drawCircle(centerDimension, centerDimension, centerDimension, paint)
            // SRC_IN keeps source pixels only where the circle already drew alpha, so this must
            // come after drawCircle.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // For a 200x100 input the centre is 50, so x = 50 - 100 = -50 and 50 pixels are cut
            // from each side.
            drawBitmap(
                input,
                centerDimension - (input.width / 2f),
                centerDimension - (input.height / 2f),
                paint,
            )
        }
        return output
    }
}
