package app.deeplink5

import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

/**
 * Null when the link has no params or no "email" key.
 */
val UriDeepLinkConfiguration.email: String?
    get() = params?.get("email")

val UriDeepLinkConfiguration.redirectId: String?
    get() = params?.get("redirectId")
