/*
 * Builds a TextBoxStyle: backgroundColor becomes the border color, borderWidth and cornerRadius
 * pass through, and StyleBuilder.create adds the shared text fields.
 */
package threedsecure.dsl

import customization.TextBoxStyle

internal class TextBoxStyleBuilder : StyleBuilder<TextBoxStyle>() {
    var backgroundColor: String = ""
    var borderWidth: Int = 0
    var cornerRadius: Int = 0

    fun build(): TextBoxStyle = create { createTextBoxStyle(this) }

    private fun createTextBoxStyle(builder: TextBoxStyleBuilder): TextBoxStyle =
        TextBoxStyle().apply {
            setBorderColor(builder.backgroundColor)
            setBorderWidth(builder.borderWidth)
            setCornerRadius(builder.cornerRadius)
        }
}
