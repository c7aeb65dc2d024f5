/*
 * Two-valued direction, IN or OUT, with no UNKNOWN entry.
 */
package consent.type

enum class Direction {
    IN,
    OUT,
}
