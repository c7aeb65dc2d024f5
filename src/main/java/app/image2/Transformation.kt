package app.image2

import android.graphics.Bitmap
import coil3.size.Size

abstract class Transformation internal constructor() {

    /**
     * The key that identifies this transformation; used for equality and hashing.
     */
    abstract val cacheKey: String

    /**
     * Return a new [Bitmap] that is the result of applying this transformation
     * to [input].
     *
     * @param input The [Bitmap] being transformed.
     * @return A new transformed bitmap.
     */
    abstract suspend fun transform(input: Bitmap, size: Size): Bitmap

    /**
     * Equality and hashing rest on cacheKey alone, so instances with the same key count as equal
     * whatever their class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is Transformation &&
            cacheKey == other.cacheKey
    }

    override fun hashCode() = cacheKey.hashCode()

    override fun toString(): String {
        return "Transformation(cacheKey=$cacheKey)"
    }
}
