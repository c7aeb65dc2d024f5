/*
 * Builds a match details URL by putting the template under a fixed base path, replacing
 * {fixture-id} with the match id, and then appending mobile and mobileAppVersion query parameters.
 */
package com.fenretia.wallet.elsato.ui.mapper

import session.ThreeStringSource

class MatchUrlProvider(private val appVersionProvider: ThreeStringSource) {

    fun buildMatchDetailsUrl(matchDetailsUrlTemplate: String, matchId: String): String {
        val finalUrl =
            "https://account.wallet.example/wallet/ng/$matchDetailsUrlTemplate".replace("{fixture-id}", matchId)
        val appVersion = appVersionProvider.getHeader()
        // Example: template "match/{fixture-id}" with id "42" ends in
        // "match/42?mobile=Android&mobileAppVersion=" followed by the getHeader() value.
        return finalUrl.appendQueryParam("?mobile", "Android").appendQueryParam("mobileAppVersion", appVersion)
    }

    // A key that already starts the query with "?" gets no "&" separator.
    private fun String.appendQueryParam(key: String, value: String): String {
        val string = this + (if (key.contains("?")) "" else "&") + "$key=$value"
        return string
    }
}
