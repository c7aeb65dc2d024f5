/*
 * Lists two card entry modes, PUSH and MANUAL, with no attached behavior.
 */
package app.cards3

enum class CardEntryMode {
    PUSH,
    MANUAL,
}
