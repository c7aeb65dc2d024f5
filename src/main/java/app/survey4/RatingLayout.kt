/*
 * The two row arrangements a rating control can use.
 */
package app.survey4

enum class RatingLayout {
    MULTIPLE_ROW, SINGLE_ROW
}
