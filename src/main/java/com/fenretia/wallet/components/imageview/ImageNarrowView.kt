/*
 * A single image view filled from a URL through ImageLoader, or from a drawable resource when the
 * URL is null or blank. Downloads go to one bitmap target that is owned by the view and created
 * before init runs. A successful load sets the bitmap; a failed load sets the error drawable.
 */
package com.fenretia.wallet.components.imageview

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.ui.binding4.ImageOnlyBinding
import app.res.ids.StyleableIdHolder
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget

class ImageNarrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ImageOnlyBinding.inflate(LayoutInflater.from(context), this)

    /**
     * An inner class, so its callbacks can call this view's setImageBitmap and setImageDrawable
     * and put the result into the bound image.
     */
    private inner class ImageNarrowViewTarget(resources: Resources) : ImageTarget.BitmapTarget(resources) {
        override fun onSuccess(bitmap: Bitmap) = setImageBitmap(bitmap)
        override fun onError(errorDrawable: Drawable?) = setImageDrawable(errorDrawable)
    }

    /**
     * Declared before the init block, so it is already created when applyAttributes calls
     * loadImage.
     */
    private val target = ImageNarrowViewTarget(resources)

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.ImageNarrowView,
            0,
            0
        )

        try {
            // Defaults to -1 when there is no fallback attribute, which setImageResource then
            // ignores.
            val fallbackImageResId = typedArray.getResourceId(StyleableIdHolder.ImageNarrowView_fallbackImageView, -1)
            val url = typedArray.getString(StyleableIdHolder.ImageNarrowView_urlStringImageView)
            loadImage(url, fallbackImageResId)
        } finally {
            typedArray.recycle()
        }
    }

    fun loadImage(url: String?, @DrawableRes resId: Int) {
        // A blank URL shows the fallback resource directly. A real URL loads without a fallback,
        // so on failure the image shows the loader's error drawable, which may be null.
        if (url.isNullOrBlank()) {
            setImageResource(resId)
        } else {
            ImageLoader.load(context, ImageResource.Url(url), target)
        }
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        binding.image.setImageBitmap(bitmap)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.image.setImageDrawable(drawable)
    }

    // -1 marks a missing fallback image
    fun setImageResource(@DrawableRes resId: Int) {
        if (resId != -1) binding.image.setImageResource(resId)
    }

    companion object
}
