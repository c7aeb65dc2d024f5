/*
 * Builds a new four-entry client description map on each read of clientInfo, with language from
 * getButtonLabel, appVersion from getHeader, and fixed name and platform.
 */
package app.client

import session.StringLabels
import session.ThreeStringSource
import java.util.Locale

class ClientInfoProvider(
    private val appLanguageProvider: StringLabels,
    private val appVersionProvider: ThreeStringSource
) {

    val clientInfo: Map<String, Any?>
        get() = mapOf(
            "language" to appLanguageProvider.getButtonLabel().lowercase(Locale.ROOT),
            "appVersion" to appVersionProvider.getHeader(),
            "appName" to "MobileAndroid",
            "platform" to "Android"
        )

}
