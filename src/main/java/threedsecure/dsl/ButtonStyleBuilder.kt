/*
 * Turns configured fields into a ButtonStyle, passing borderWidth to setCornerRadius;
 * StyleBuilder.create then adds the shared text color, font name and size.
 */
package threedsecure.dsl

import customization.ButtonStyle

internal class ButtonStyleBuilder : StyleBuilder<ButtonStyle>() {
    var backgroundColor: String = ""
    var borderWidth: Int = 0

    fun build(): ButtonStyle = create { createButtonStyle(this) }

    private fun createButtonStyle(builder: ButtonStyleBuilder): ButtonStyle =
        ButtonStyle().apply {
            setBackgroundColor(builder.backgroundColor)
            setCornerRadius(builder.borderWidth)
        }
}
