/*
 * Forwards the context and color attribute id unchanged to the imported
 * ThemeUtils.getColorFromAttr and returns its color int, so callers can reach it through an
 * instance.
 */
package com.fenretia.wallet.gui.utils

import android.content.Context

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

import com.fenretia.wallet.components.util.ColorUtils as ThemeUtils

class ThemeAndroidHelper {

    @ColorInt
    fun getColorFromAttr(
        context: Context,
        @AttrRes colorAttr: Int,
    ): Int {
        return ThemeUtils.getColorFromAttr(context, colorAttr)
    }
}
