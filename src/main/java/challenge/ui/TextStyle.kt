package challenge.ui

/**
 * Shared text fields; each subclass passes them in from its own private constructor.
 */
abstract class TextStyle(
    /** The text color. */
    val textColor: Int,

    /** The font name. */
    val textFontName: String,

    /** The font size. */
    val textFontSize: Int,
)
