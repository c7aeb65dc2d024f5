/*
 * Shows bitmaps, drawables or drawable resources in an ImageView through a RoundedBitmapDrawable,
 * which is circular by default. Drawables are first drawn into an ARGB_8888 bitmap, and a null
 * input leaves the view's current image unchanged.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

fun ImageView.setCircularBitmap(bitmap: Bitmap?, isCircular: Boolean = true) {
    if (bitmap != null) {
        val drawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
        // With isCircular false, the bitmap is drawn without circular clipping.
        drawable.isCircular = isCircular
        drawable.setAntiAlias(true)
        setImageDrawable(drawable)
    }
}

fun ImageView.setCircularDrawableRes(@DrawableRes drawableResId: Int, isCircular: Boolean = true) {
    val drawable = ContextCompat.getDrawable(context, drawableResId)
    setCircularDrawable(drawable, isCircular)
}

fun ImageView.setCircularDrawable(drawable: Drawable?, isCircular: Boolean = true) {
    setCircularBitmap(drawable?.toBitmap(), isCircular)
}

private fun Drawable.toBitmap(): Bitmap {
    val wrappedDrawable = DrawableCompat.wrap(this)
        .mutate()
    // The drawable needs a positive intrinsic width and height. Drawables without one, such as
    // colour drawables that report -1, make createBitmap throw.
    val bitmap =
        Bitmap.createBitmap(
            wrappedDrawable.intrinsicWidth,
            wrappedDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    val canvas = Canvas(bitmap).apply {
        wrappedDrawable.setBounds(0, 0, width, height)
    }
    wrappedDrawable.draw(canvas)
    return bitmap
}
