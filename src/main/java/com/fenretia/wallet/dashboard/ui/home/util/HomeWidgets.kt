/*
 * Lists the home screen widget kinds and maps a widget name string back to its constant.
 */
package com.fenretia.wallet.dashboard.ui.home.util

enum class HomeWidgets {
    PROMO_CARDS,
    KYC,
    REQUEST_MONEY,
    MERCHANT,
    SPORTS_CORNER,
    PROMOTIONS,
    KNECT,
    TRN_HISTORY,
    PROMO_CALENDAR,
    CRYPTO,
    RAF;

    companion object {
        /**
         * Matches the exact, case-sensitive constant name; an unknown key makes first throw
         * NoSuchElementException.
         */
        fun fromWidgetName(key: String) = values().first { it.name == key }
    }
}
