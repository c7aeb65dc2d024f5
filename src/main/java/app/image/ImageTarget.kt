/*
 * Describes where a loaded image goes: either straight into an ImageView, or to a subclass
 * callback that receives a Bitmap. BitmapTarget exposes listener, a Coil Target that converts each
 * Coil Image using the held Resources before it calls the matching open or abstract method.
 */
package app.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil3.Image
import coil3.asDrawable
import coil3.target.Target
import coil3.toBitmap

interface ImageTarget {

    data class ImageViewTarget(val imageView: ImageView) : ImageTarget {
        override fun toString(): String = "ImageView(imageView=$imageView)"
    }

    abstract class BitmapTarget(val resources: Resources) : ImageTarget {

        abstract fun onSuccess(bitmap: Bitmap)

        open fun onError(errorDrawable: Drawable?) = Unit

        open fun onPlaceholder(placeholderDrawable: Drawable?) = Unit

        val listener = object : Target {

            override fun onError(error: Image?) {
                // A null error image reaches onError as null.
                this@BitmapTarget.onError(error?.let { error.asDrawable(resources) })
            }

            override fun onStart(placeholder: Image?) {
                this@BitmapTarget.onPlaceholder(placeholder?.let { placeholder.asDrawable(resources) })
            }

            override fun onSuccess(result: Image) {
                this@BitmapTarget.onSuccess(result.toBitmap())
            }
        }

    }
}
