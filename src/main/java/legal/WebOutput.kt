package legal

/**
 * Result of the in-app web screen: the route the page redirected to, or null when it was closed
 * without one (see WebResultParser).
 */
data class WebOutput(val redirectionResult: String?)
