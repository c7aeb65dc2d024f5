/*
 * Contract: a key naming the transform, and a suspending bitmap transform toward a Size.
 */
package app.imagetransform

import android.graphics.Bitmap
import coil.size.Size

interface Transformation {

    fun key(): String

    suspend fun transform(
        input: Bitmap,
        size: Size,
    ): Bitmap
}
