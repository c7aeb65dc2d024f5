/*
 * Three identity levels; ordinal and values() follow this declaration order.
 */
package app.withdraw

enum class IdentityLevel {
    ID_AND_MROIF,
    FULL,
    NONE
}
