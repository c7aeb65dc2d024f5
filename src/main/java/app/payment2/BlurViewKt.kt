/*
 * Adds blur helpers for image and text views. On Android S and later an ImageView gets a
 * RenderEffect blur. On older versions its bitmap or vector drawable is rasterised, scaled,
 * blurred with ApplyBlurUtil and set as the new image. TextViews are blurred through a
 * BlurMaskFilter on their paint.
 */
package app.payment2

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import dimension.DimensionConverter

fun ImageView.applyBlurToImageView(radius: Float = 25f, scale: Float = 1f) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val effect: RenderEffect =
            RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP)
        this.setRenderEffect(effect)
    } else {
        // Older platforms have no RenderEffect, so the drawable's pixels are blurred by hand
        this.drawable?.also {
            // Drawables of any other type are left unblurred.
            when (it) {
                is VectorDrawable -> {
                    val bm = drawableToBitmap(drawable as VectorDrawable)
                    val image = blurBitmap(bm, radius, scale)
                    this.setImageBitmap(image)
                }
                is BitmapDrawable -> {
                    setImageBitmap(blurBitmap((drawable as BitmapDrawable).bitmap, radius, scale))
                }
            }
        }
    }
}

fun TextView.applyBlurToTextView(
    radius: Float = 15f,
    maskFilter: BlurMaskFilter.Blur = BlurMaskFilter.Blur.NORMAL
) {
    val blur = BlurMaskFilter(radius, maskFilter)
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    this.paint.maskFilter = blur
}

private fun blurBitmap(image: Bitmap, radius: Float, scale: Float): Bitmap {

    // The bitmap is resized by scale before blurring and returned at that size, so a scale below 1
    // blurs fewer pixels and yields a smaller bitmap. The radius then counts scaled pixels.
    val width: Int = DimensionConverter.roundToInt(image.width * scale)
    val height: Int = DimensionConverter.roundToInt(image.height * scale)
    // filter = false samples without bilinear filtering. A non-mutable result is copied to a
    // mutable ARGB_8888 bitmap because setPixels needs a mutable one.
    val inputBitmap: Bitmap = Bitmap.createScaledBitmap(image, (width), (height), false)
        .let { if (it.isMutable) it else it.copy(Bitmap.Config.ARGB_8888, true) }

    val inputPixels = IntArray(width * height)
    inputBitmap.getPixels(inputPixels, 0, width, 0, 0, width, height)
    // A radius that converts to 0 or less makes blur a no-op, so only the scaling applies.
    ApplyBlurUtil.blur(inputPixels, (width), (height), DimensionConverter.roundToInt(radius))
    inputBitmap.setPixels(inputPixels, 0, width, 0, 0, width, height)
    return inputBitmap
}

fun TextView.clearBlur() {
    // Only the mask filter is removed; the view keeps the software layer.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    this.paint.maskFilter = null
}

/**
 * Undoes applyBlurToImageView's RenderEffect. Below S the blurred bitmap replaced the drawable, so
 * only setting the image again undoes it there.
 */
fun ImageView.clearBlur() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) setRenderEffect(null)
}

private fun drawableToBitmap(drawable: VectorDrawable): Bitmap {
    // The vector is rendered at its intrinsic size, and createBitmap rejects a width or height of
    // 0 or less.
    val bitmap: Bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
