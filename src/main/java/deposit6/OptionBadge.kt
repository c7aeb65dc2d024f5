/*
 * Defines four badge labels: RECOMMENDED, MOST_POPULAR, OTHER and UNKNOWN.
 */
package deposit6

enum class OptionBadge {
    RECOMMENDED,
    MOST_POPULAR,
    OTHER,
    UNKNOWN
}
