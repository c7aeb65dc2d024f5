/*
 * Destinations a level description's button can target, NONE being its default.
 */
package app.vip.levels

enum class NavigationTarget {
    NONE, DASHBOARD, LOYALTY_PROGRAM, SEND_MONEY, WITHDRAW, CARD
}
