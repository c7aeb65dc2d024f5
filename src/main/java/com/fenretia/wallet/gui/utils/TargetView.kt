package com.fenretia.wallet.gui.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * Where a loaded image goes: straight into an ImageView, or to callbacks.
 */
sealed class TargetView {

    data class ImageView(val imageView: android.widget.ImageView) : TargetView()

    abstract class Custom : TargetView() {
        open fun onSuccess(result: Bitmap) = Unit

        open fun onFailure(error: Drawable?) = Unit
    }
}
