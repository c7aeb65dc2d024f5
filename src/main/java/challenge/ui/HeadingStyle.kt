package challenge.ui

import android.graphics.Color
import android.graphics.Typeface

/**
 * The basic unit to change the heading text display
 */
class HeadingStyle private constructor(
    /** The text color. */
    textColor: Int,

    /** The font name. */
    textFontName: String,

    /** The font size. */
    textFontSize: Int,

    /** The heading text color. */
    val headingTextColor: Int,

    /** The heading font name. */
    val headingTextFontName: String,

    /** The heading font size. */
    val headingTextFontSize: Int,
) : TextStyle(textColor, textFontName, textFontSize) {
    /**
     * Builder class to set heading style properties
     */
    class HeadingStyleBuilder {
        /**
         * Body and heading text share one default color but differ in size.
         */
        private var textColor: Int = Color.parseColor("#414141")
        private var textFontName: String = Typeface.DEFAULT.toString()
        /**
         * Neither font size has a setter, so body text is always 16 and heading text always 24.
         */
        private var textFontSize: Int = 16

        private var headingTextColor: Int = Color.parseColor("#414141")
        private var headingTextFontName: String = Typeface.DEFAULT.toString()
        private var headingTextFontSize: Int = 24

        fun setTextColor(color: Int) {
            textColor = color
        }

        fun setTextFontName(name: String) {
            textFontName = name
        }

        fun setHeadingTextColor(color: Int) {
            headingTextColor = color
        }

        fun setHeadingTextFontName(name: String) {
            headingTextFontName = name
        }

        /**
         * The constructor is private, so this is the only way to create a HeadingStyle. The
         * builder can be reused; each call builds from its current values.
         */
        fun build(): HeadingStyle {
            return HeadingStyle(
                textColor = textColor,
                textFontName = textFontName,
                textFontSize = textFontSize,
                headingTextColor = headingTextColor,
                headingTextFontName = headingTextFontName,
                headingTextFontSize = headingTextFontSize,
            )
        }
    }
}
