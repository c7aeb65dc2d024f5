/*
 * Named text styles produced by TextStyleMapper, with TEXT_1 as its default.
 */
package compliance.mapping

enum class TextStyle {
    DIGITS_1, DIGITS_2, DIGITS_3,
    TITLE_1, TITLE_2, TITLE_3, TITLE_4,
    SUBTITLE_1, SUBTITLE_2,
    TEXT_1, TEXT_2,
    BUTTON,
    CAPTION_1, CAPTION_2,
}
