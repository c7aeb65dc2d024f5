/*
 * Receives ImageLoader results for one GenericListItemView: a loaded bitmap goes to
 * setImageBitmap, and on failure the error drawable, possibly null, goes to setImageDrawable.
 */
package com.fenretia.wallet.components.listitem

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.image.ImageTarget

class ImageLoadTarget(
    private val view: GenericListItemView,
    resources: Resources,
) : ImageTarget.BitmapTarget(resources) {
    override fun onError(errorDrawable: Drawable?) = view.setImageDrawable(errorDrawable)
    override fun onSuccess(bitmap: Bitmap) = view.setImageBitmap(bitmap)
}
