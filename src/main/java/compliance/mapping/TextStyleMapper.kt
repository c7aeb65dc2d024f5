/*
 * Turns optional server hints into text alignment and text style enums, lower-casing the input
 * first. A null hint gives the default silently. An unrecognised value gives the same default but
 * is logged as an error.
 */
package compliance.mapping

import analytics.Logger2

internal class TextStyleMapper(
    private val crashTracker: Logger2,
) {

    /**
     * For example, "Center" lower-cases to "center" and gives CENTER, while "justify" is logged
     * and gives LEFT.
     */
    @Suppress("ThrowsCount")
    fun mapTextAlignment(textAlignment: String?): TextAlignment = when (textAlignment?.lowercase()) {
        "center" -> TextAlignment.CENTER
        "left" -> TextAlignment.LEFT
        "right" -> TextAlignment.RIGHT
        null -> TextAlignment.LEFT
        else -> {
            crashTracker.logError(IllegalStateException("Unknown text alignment: $textAlignment. null will be used as default"))
            TextAlignment.LEFT
        }
    }

    /**
     * Style names have no underscore. "Title1" matches TITLE_1, while "title_1" is logged and
     * falls back to TEXT_1.
     */
    @Suppress("MaxLineLength", "ThrowsCount", "LongMethod")
    fun mapTextStyle(textStyle: String?): TextStyle = when (textStyle?.lowercase()) {
        "button" -> TextStyle.BUTTON
        "title1" -> TextStyle.TITLE_1
        "title2" -> TextStyle.TITLE_2
        "title3" -> TextStyle.TITLE_3
        "title4" -> TextStyle.TITLE_4
        "caption1" -> TextStyle.CAPTION_1
        "caption2" -> TextStyle.CAPTION_2
        "text1" -> TextStyle.TEXT_1
        "text2" -> TextStyle.TEXT_2
        "subtitle1" -> TextStyle.SUBTITLE_1
        "subtitle2" -> TextStyle.SUBTITLE_2
        "digits1" -> TextStyle.DIGITS_1
        "digits2" -> TextStyle.DIGITS_2
        "digits3" -> TextStyle.DIGITS_3
        null -> TextStyle.TEXT_1
        else -> {
            crashTracker.logError(IllegalStateException("Unknown text style: $textStyle. null will be used as default"))
            TextStyle.TEXT_1
        }
    }

}
