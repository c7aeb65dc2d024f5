package challenge.ui

import android.graphics.Color
import android.graphics.Typeface

/**
 * The basic unit to change the text box display.
 */
class TextBoxStyle private constructor(
    /** The text color. */
    textColor: Int,

    /** The font name. */
    textFontName: String,

    /** The font size. */
    textFontSize: Int,

    /** The border color. */
    val borderColor: Int,

    /** The border width. */
    val borderWidth: Int,

    /** The corner radius. */
    val cornerRadius: Int,
) : TextStyle(textColor, textFontName, textFontSize) {

    /**
     * Builder class to set text box style properties.
     */
    class TextBoxStyleBuilder {
        /**
         * Only the text and border colors can be changed. The font name, font size 24, border
         * width 1 and corner radius 5 always keep these defaults.
         */
        private var textColor: Int = Color.parseColor("#000000")
        private var textFontName: String = Typeface.DEFAULT.toString()
        private var textFontSize: Int = 24
        private var borderColor: Int = Color.parseColor("#173DA3")
        private var borderWidth: Int = 1
        private var cornerRadius: Int = 5

        fun setTextColor(color: Int) {
            textColor = color
        }

        fun setBorderColor(color: Int) {
            borderColor = color
        }

        /**
         * The constructor is private, so this is the only way to create a TextBoxStyle.
         */
        fun build(): TextBoxStyle {
            return TextBoxStyle(
                textColor = textColor,
                textFontName = textFontName,
                textFontSize = textFontSize,
                borderColor = borderColor,
                borderWidth = borderWidth,
                cornerRadius = cornerRadius
            )
        }
    }
}
