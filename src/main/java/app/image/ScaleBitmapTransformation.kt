/*
 * Resizes a bitmap for Coil by passing its width and height through dpToPx, and ignores the
 * requested size.
 */
package app.image

import android.graphics.Bitmap
import coil3.size.Size
import coil3.transform.Transformation

class ScaleBitmapTransformation(): Transformation() {

    override val cacheKey: String = ScaleBitmapTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // With filter set to false, no bilinear filtering is done. The input is recycled only when
        // a different bitmap comes back.
        val scaled = Bitmap.createScaledBitmap(input, dpToPx(input.width), dpToPx(input.height), false)
        if (scaled != input) {
            input.recycle()
        }
        return scaled
    }

    override fun equals(other: Any?) = other is ScaleBitmapTransformation

    override fun hashCode() = javaClass.hashCode()
}
