package com.fenretia.wallet.gui.utils

import androidx.annotation.DrawableRes

/**
 * Drawable shown while an image loads and when it fails.
 */
sealed class ImageDrawable {
    data class FromResource(@DrawableRes val resId: Int) : ImageDrawable()
}
