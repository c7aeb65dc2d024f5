package com.fenretia.wallet.components.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Colour look-ups the components and screens call: an id that names a theme attribute is resolved
 * in the context's theme, any other id is read as a colour resource.
 */
object ColorUtils {

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, id: Int): Int =
        if (isAttr(context, id)) getColorFromAttr(context, id) else ContextCompat.getColor(context, id)

    @JvmStatic
    @ColorInt
    fun getColorFromAttr(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    @ColorInt
    fun resolveThemeColor(context: Context, attr: Int): Int = getColorFromAttr(context, attr)

    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, id: Int): Int = getColor(context, id)

    /**
     * Resource id (a style, for example) the theme attribute points at; 0 when it is not set.
     */
    @JvmStatic
    fun resolveAttribute(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.resourceId
    }

    private fun isAttr(context: Context, id: Int): Boolean =
        runCatching { context.resources.getResourceTypeName(id) == "attr" }.getOrDefault(false)
}
