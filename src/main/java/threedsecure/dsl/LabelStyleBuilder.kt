/*
 * Builds a LabelStyle whose heading settings come from backgroundColor (heading text color),
 * fontWeight (heading font name) and borderWidth (heading font size); StyleBuilder.create then
 * adds the shared text fields.
 */
package threedsecure.dsl

import android.graphics.Typeface
import customization.LabelStyle

internal class LabelStyleBuilder : StyleBuilder<LabelStyle>() {
    var backgroundColor: String = ""
    var fontWeight: String = Typeface.DEFAULT.toString()
    var borderWidth: Int = 0

    fun build(): LabelStyle = create { createLabelStyle(this) }

    private fun createLabelStyle(builder: LabelStyleBuilder): LabelStyle =
        LabelStyle().apply {
            setHeadingTextColor(builder.backgroundColor)
            setHeadingTextFontName(builder.fontWeight)
            setHeadingTextFontSize(builder.borderWidth)
        }
}
