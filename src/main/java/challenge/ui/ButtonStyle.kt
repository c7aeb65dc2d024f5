/*
 * Describes one button's look as an immutable value: text color, font name and size go to
 * TextStyle, while background color and corner radius stay here. The constructor is private, so
 * ButtonStyleBuilder is the only way to get one. Its setters overwrite the defaults, and build()
 * copies the current values, so one builder can produce several styles.
 */
package challenge.ui

import android.graphics.Color
import android.graphics.Typeface

/**
 * The basic unit to change the button display.
 */
class ButtonStyle private constructor(
    /** The text color. */
    buttonTextColor: Int,

    /** The font name. */
    buttonTextFontName: String,

    /** The font size. */
    buttonTextFontSize: Int,

    /** The background color. */
    val backgroundColor: Int,

    val cornerRadius: Int
) : TextStyle(buttonTextColor, buttonTextFontName, buttonTextFontSize) {
    /**
     * Builder class for button style configuration.
     */
    class ButtonStyleBuilder {
        /**
         * These defaults are parsed when the builder is created, not when build() runs.
         */
        private var buttonTextColor: Int = Color.parseColor("#FFFFFF")
        private var buttonTextFontName: String = Typeface.DEFAULT.toString()
        /**
         * No setter changes this, so every built style uses 15.
         */
        private var buttonTextFontSize: Int = 15
        private var backgroundColor: Int = Color.parseColor("#173DA3")
        private var cornerRadius: Int = 1

        fun setTextColor(color: Int) {
            buttonTextColor = color
        }

        fun setTextFontName(name: String) {
            buttonTextFontName = name
        }

        fun setBackgroundColor(color: Int) {
            backgroundColor = color
        }

        fun setCornerRadius(radius: Int) {
            cornerRadius = radius
        }

        fun build(): ButtonStyle {
            return ButtonStyle(
                buttonTextColor = buttonTextColor,
                buttonTextFontName = buttonTextFontName,
                buttonTextFontSize = buttonTextFontSize,
                backgroundColor = backgroundColor,
                cornerRadius = cornerRadius
            )
        }
    }
}
