/*
 * Turns the gui layer's load request into an ImageLoader call. The placeholder becomes one
 * DrawableSource that serves both while loading and on error, and the transformation becomes a
 * crop shape. An ImageView target loads with the view's own context. A callback target is wrapped
 * in a BitmapTarget and needs appContext.
 */
package com.fenretia.wallet.gui.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.image.CropShape
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget

/**
 * The gui components' image loader: hands each request to [ImageLoader], with [placeholder] shown
 * while loading and on error.
 */
class ImageLoaderAndroidHelper private constructor() {

    /**
     * placeholder and transformation default to no drawable and no cropping.
     */
    fun load(
        resource: ImageResource,
        target: TargetView,
        placeholder: ImageDrawable? = null,
        transformation: Transformation = Transformation.NONE,
    ) {
        // ImageDrawable is sealed, so this when covers every case plus null; a new subclass must
        // be mapped here before the code compiles.
        val drawable = when (placeholder) {
            is ImageDrawable.FromResource -> DrawableSource.FromResource(placeholder.resId)
            null -> DrawableSource.None
        }
        // Each transformation maps one to one onto a crop shape; NONE leaves the image uncropped.
        val cropShape = when (transformation) {
            Transformation.CIRCULAR -> CropShape.CIRCULAR
            Transformation.SQUARE -> CropShape.SQUARE
            Transformation.NONE -> CropShape.NONE
        }
        when (target) {
            is TargetView.ImageView -> ImageLoader.load(
                context = target.imageView.context,
                imageResource = resource,
                targetView = ImageTarget.ImageViewTarget(target.imageView),
                errorDrawable = drawable,
                placeholderDrawable = drawable,
                transformation = cropShape,
            )
            is TargetView.Custom -> {
                // A callback target has no view, so there is no context to load with: it gets the
                // placeholder as a failure.
                val context = appContext
                // Without appContext, onFailure gets null and no load starts.
                if (context == null) {
                    target.onFailure(null)
                    return
                }
                // The anonymous BitmapTarget forwards a loaded bitmap to onSuccess and the
                // loader's error drawable, possibly null, to onFailure.
                ImageLoader.load(
                    context = context,
                    imageResource = resource,
                    targetView = object : ImageTarget.BitmapTarget(context.resources) {
                        override fun onSuccess(bitmap: Bitmap) = target.onSuccess(bitmap)
                        override fun onError(errorDrawable: Drawable?) = target.onFailure(errorDrawable)
                    },
                    errorDrawable = drawable,
                    placeholderDrawable = drawable,
                    transformation = cropShape,
                )
            }
        }
    }

    companion object {
        /**
         * The private constructor makes this the only instance, returned by get.
         */
        private val instance = ImageLoaderAndroidHelper()

        /** Application context for callback targets; set once at start-up. */
        @Volatile
        var appContext: android.content.Context? = null

        @JvmStatic
        fun get(): ImageLoaderAndroidHelper = instance
    }
}
