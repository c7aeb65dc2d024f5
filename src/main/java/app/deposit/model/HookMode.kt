/*
 * Deposit hook mode: either STANDARD or NOT_HOOKED.
 */
package app.deposit.model

enum class HookMode {
    STANDARD,
    NOT_HOOKED
}
