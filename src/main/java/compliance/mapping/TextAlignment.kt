/*
 * Horizontal text alignments produced by TextStyleMapper, with LEFT as its default.
 */
package compliance.mapping

enum class TextAlignment {
    LEFT,
    RIGHT,
    CENTER,
}
