/*
 * Two limit kinds, used by PrepaidCardManageLimit and parcelled by name.
 */
package app.cards3

enum class LimitType {
    WITHDRAWS,
    PURCHASES
}
