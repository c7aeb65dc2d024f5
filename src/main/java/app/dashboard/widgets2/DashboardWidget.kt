/*
 * Lists the dashboard widget kinds; WidgetFragmentFactory maps each one to a fragment.
 */
package app.dashboard.widgets2

enum class DashboardWidget {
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
    RAF,
    PROMO_GAME,
    ANALYTICAL_TOOL,
}
