/*
 * Lists the placements above and below, plus an UNKNOWN value.
 */
package app.model4

enum class Position {
    ABOVE,
    BELOW,
    UNKNOWN,
}
