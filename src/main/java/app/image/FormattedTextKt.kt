/*
 * Sets each given parameter within the text in the theme's parameter font. It returns the plain
 * text when no font is found or buildSpannable returns null.
 */
package app.image

import android.content.Context
import app.resources2.ColorResources
import app.ui.util.buildSpannable
import app.ui.util.getThemeFont

fun format(context: Context, text: String, vararg parameters: String): CharSequence {

    val typeface = getThemeFont(context, ColorResources.parameterFont) ?: return text
    // Each parameter gets its own span instance
    return text.buildSpannable(parameters.asList()) { TypefaceSpan(typeface) } ?: text
}
