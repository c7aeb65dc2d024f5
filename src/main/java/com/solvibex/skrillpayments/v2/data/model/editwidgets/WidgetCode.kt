/*
 * Lists the widget kinds that a NetworkWidgetItem can name, including UNKNOWN.
 */
package com.solvibex.skrillpayments.v2.data.model.editwidgets

enum class WidgetCode {
    KYC,
    REQUEST_MONEY,
    PROMO_CARDS,
    MERCHANT,
    SPORTS_CORNER,
    PROMOTIONS_DISABLED,
    KNECT,
    TRN_HISTORY,
    CRYPTO,
    PROMOTION_CALENDAR,
    UNKNOWN
}
