/*
 * Adds the odds-mobile flag to a URL that already has a query string, since it joins with "&". For
 * example, "a?x=1" becomes "a?x=1&oddsMobileFlag=false" under the base config.
 */
package com.fenretia.wallet.elsato.domain.repository

class MobileOddsUrlProvider(
    private val elsaToRemoteConfig: ElsaToRemoteConfig
) {
    companion object {
        private const val PARAM_ODDS_MOBILE_FLAG = "oddsMobileFlag"
    }

    internal fun appendOddsFlag(url: String): String {
        return url + "&$PARAM_ODDS_MOBILE_FLAG=${elsaToRemoteConfig.isOddsMobileEnabled()}"
    }
}
