package legal

import android.net.Uri

/**
 * What a caller asks of the in-app web screen (WebNavigator.launchInput / createContract).
 * WebActivity.WebIntentBuilder turns it into the screen's own intent config: the language query
 * is appended when asked, the title falls back to one taken from the uri when useUriTitle is set,
 * and forceSession (or an internal host) opens the page with the wallet session.
 */
data class WebViewConfig(
    val uri: Uri,
    val title: String? = null,
    val appendLanguageQueryParam: Boolean = false,
    val useUriTitle: Boolean = false,
    val isAcceptCookies: Boolean = false,
    val forceSession: Boolean = false,
    val isInterruptOnKnownWebRouting: Boolean = false,
    /** Asks for the page to open outside the app (in the browser) rather than in the web screen. */
    val openExternally: Boolean = false,
    /** Asks the web screen to show a close button, so the user can return to the caller. */
    val showCloseButton: Boolean = false,
    /** Asks for the wallet web session of the page to be closed when it is left (games set it). */
    val hasToCloseSession: Boolean = false,
)
