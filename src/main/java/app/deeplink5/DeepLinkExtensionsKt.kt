/*
 * Reads email and redirectId from deep-link params; returns null when params or the key is
 * missing.
 */
package app.deeplink5

import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

fun UriDeepLinkConfiguration.getEmail(): String? = params?.get("email")

fun UriDeepLinkConfiguration.getRedirectId(): String? = params?.get("redirectId")
