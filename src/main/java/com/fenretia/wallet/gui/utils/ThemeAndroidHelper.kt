package com.fenretia.wallet.gui.utils

import android.content.Context

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

import themeutils.ThemeUtils

class ThemeAndroidHelper {

    @ColorInt
    fun getColorFromAttr(
        context: Context,
        @AttrRes colorAttr: Int,
    ): Int {
        return ThemeUtils.getColorFromAttr(context, colorAttr)
    }
}
