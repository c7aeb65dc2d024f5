/*
 * Crops a bitmap to the largest centred square for Coil and ignores the requested size. Every
 * instance is equal to every other and shares one cache key.
 */
package app.image

import android.graphics.Bitmap
import coil3.size.Size
import coil3.transform.Transformation
import kotlin.math.min

class CenterCropTransformation(): Transformation() {

    override val cacheKey: String = CenterCropTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // For example, a 400×300 input gives a side of 300, with dx 50 and dy 0.
        val actualSize = min(input.width, input.height)
        val dx = (input.width - actualSize) / 2
        val dy = (input.height - actualSize) / 2
        val cropped = Bitmap.createBitmap(input, dx, dy, actualSize, actualSize)
        if (cropped != input) {
            input.recycle()
        }
        return cropped
    }

    override fun equals(other: Any?) = other is CenterCropTransformation

    override fun hashCode() = javaClass.hashCode()
}
