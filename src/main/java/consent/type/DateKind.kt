/*
 * Date kinds: DATE, or UNKNOWN when no other value applies.
 */
package consent.type

enum class DateKind {
    DATE,
    UNKNOWN
}
