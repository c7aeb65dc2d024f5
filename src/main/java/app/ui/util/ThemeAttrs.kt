package app.ui.util

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat

/**
 * Resolves the resource id for the given [attr] in the context's theme.
 *
 */
@DrawableRes
internal fun Context.getThemeResourceId(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // The result is ignored, so an unresolved attr returns resourceId 0.
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}

/**
 * Resolves the font value for the given [attr] in the context's theme.
 *
 */
internal fun Context.getThemeFont(@AttrRes attr: Int): Typeface? {
    val typedValue = resolveThemeValue(attr)

    // A non-zero resourceId means the attr points at a font resource. Otherwise its string is used
    // as a family name.
    return if (typedValue.resourceId != 0X0) {
        ResourcesCompat.getFont(this, typedValue.resourceId)
    } else Typeface.create(typedValue.string.toString(), Typeface.NORMAL)
}

/**
 * Resolves the color value for the given [attr] in the context's theme.
 *
 */
@ColorInt
fun Context.getThemeColor(@AttrRes attr: Int): Int = resolveThemeValue(attr).data

/**
 * Resolves the dimen value for the given [attr] in the context's theme.
 *
 */
internal fun Context.getThemeDimensionPixelSize(@AttrRes attr: Int): Int =
    TypedValue.complexToDimensionPixelSize(
        resolveThemeValue(attr).data,
        resources.displayMetrics
    )

/**
 * Resolves the style resource id for the given [attr] in the context's theme.
 *
 */
@StyleRes
internal fun Context.getThemeStyleResId(@AttrRes attr: Int): Int = resolveThemeValue(attr).resourceId

/**
 * The same lookups called with the context as the first argument.
 */
@ColorInt
@JvmName("themeColorOf")
fun getThemeColor(context: Context, @AttrRes attr: Int): Int = context.getThemeColor(attr)

@StyleRes
@JvmName("themeStyleResIdOf")
internal fun getThemeStyleResId(context: Context, @AttrRes attr: Int): Int = context.getThemeStyleResId(attr)

@DrawableRes
@JvmName("themeResourceIdOf")
internal fun getThemeResourceId(context: Context, @AttrRes attr: Int): Int = context.getThemeResourceId(attr)

@JvmName("themeFontOf")
internal fun getThemeFont(context: Context, @AttrRes attr: Int): Typeface? = context.getThemeFont(attr)

/**
 * Resolves a value for the given [attr] in the context's theme.
 *
 * @throws IllegalArgumentException if the attribute cannot be resolved for the context's theme
 * @see Theme.resolveAttribute
 */
private fun Context.resolveThemeValue(@AttrRes attr: Int): TypedValue {
    val value = TypedValue()
    // With resolveRefs true, references are followed, so data holds the final value. An unresolved
    // attr fails here instead of returning an empty TypedValue.
    if (!theme.resolveAttribute(attr, value, true)) {
        val resourceName = resources.getResourceName(attr)
        val detailMessage = "A value for $resourceName cannot be found in the theme. " +
            "Did you apply Theme.FenretiaCoreComponents to your activity?"
        throw IllegalArgumentException(detailMessage)
    }
    return value
}
