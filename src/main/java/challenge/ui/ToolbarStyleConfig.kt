package challenge.ui

import android.graphics.Color
import android.graphics.Typeface

/**
 * The basic unit to change the toolbar display (text, background, title and subtitle).
 * Read by ThreeDSecureService.configureToolbarStyle; built through ThemeStyles.configureToolbarStyle.
 */
class ToolbarStyleConfig private constructor(
    /** The text color. */
    textColor: Int,

    /** The font name. */
    textFontName: String,

    /** The font size. */
    textFontSize: Int,

    /** The background color. */
    val backgroundColor: Int,

    /** The toolbar title. */
    val title: String,

    /** The toolbar subtitle. */
    val subtitle: String,
) : TextStyle(textColor, textFontName, textFontSize) {
    /**
     * Builder class for toolbar style configuration.
     */
    class ToolbarStyleBuilder {
        /**
         * Unset properties keep these defaults (same colours as the button style). The font size
         * has no setter.
         */
        private var textColor: Int = Color.parseColor("#FFFFFF")
        private var textFontName: String = Typeface.DEFAULT.toString()
        private var textFontSize: Int = 16
        private var backgroundColor: Int = Color.parseColor("#173DA3")
        private var title: String = ""
        private var subtitle: String = ""

        fun setTextColor(color: Int) {
            textColor = color
        }

        fun setTextFontName(name: String) {
            textFontName = name
        }

        fun setBackgroundColor(color: Int) {
            backgroundColor = color
        }

        fun setTitle(title: String) {
            this.title = title
        }

        fun setSubtitle(subtitle: String) {
            this.subtitle = subtitle
        }

        /**
         * The constructor is private, so this is the only way to create a ToolbarStyleConfig.
         */
        fun build(): ToolbarStyleConfig {
            return ToolbarStyleConfig(
                textColor = textColor,
                textFontName = textFontName,
                textFontSize = textFontSize,
                backgroundColor = backgroundColor,
                title = title,
                subtitle = subtitle,
            )
        }
    }
}
