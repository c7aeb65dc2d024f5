package app.betting

/**
 * Where a sports offer leads when tapped (OfferMapper reads it with valueOf from the offer's
 * navigationType; anything else is UNKNOWN): the DETAILS_ kinds first show the offer details and
 * then open the link in the given web view, the others open the link directly.
 */
enum class NavigationType2 {
    NAVIGATE_TO_DETAILS_EXTERNAL_WEBVIEW,
    NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW_WITH_SESSION,
    NAVIGATE_TO_DETAILS_INTERNAL_WEBVIEW,
    NAVIGATE_TO_INTERNAL_WEBVIEW_WITH_SESSION,
    NAVIGATE_TO_EXTERNAL_WEBVIEW,
    NAVIGATE_TO_INTERNAL_WEBVIEW,
    UNKNOWN,
}
