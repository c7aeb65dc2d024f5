/*
 * Holds the text color, font name and font size shared by the style builders and writes them onto
 * the object that a subclass's creator returns.
 */
package threedsecure.dsl

import android.graphics.Typeface
import customization.StyleBase

private const val DEFAULT = 0

internal abstract class StyleBuilder<T : StyleBase> {
    var textColor: String = ""
    var fontFamily: String = Typeface.DEFAULT.toString()
    var fontSize: Int = DEFAULT

    /**
     * The creator runs first, and the shared text fields are then set on its result.
     */
    protected fun create(creator: () -> T): T = creator().also {
        it.setTextColor(textColor)
        it.setTextFontName(fontFamily)
        it.setTextFontSize(fontSize)
    }
}
