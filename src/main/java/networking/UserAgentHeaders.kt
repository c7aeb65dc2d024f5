/*
 * Builds two version labels once, at construction. With user agent "Wallet" and header "5.2", the
 * primary label is "Android-5.2" and the secondary label is "Wallet/5.2".
 */
package networking

import session.LocalizedLabels
import session.ThreeStringSource

class UserAgentHeaders(
    appVersionProvider: ThreeStringSource,
    userAgent: String,
) : LocalizedLabels {

    private val platformHeader = "$userAgent/${appVersionProvider.getHeader()}"
    private val userAgentHeader = "Android-${appVersionProvider.getHeader()}"

    override fun getPrimaryLabel(): String {
        return userAgentHeader
    }

    override fun getSecondaryLabel(): String {
        return platformHeader
    }
}
