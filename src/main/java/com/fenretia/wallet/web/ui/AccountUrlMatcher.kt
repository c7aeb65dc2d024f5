/*
 * Matches a URI only when its host equals the fixed account address host.
 */
package com.fenretia.wallet.web.ui

import android.net.Uri

class AccountUrlMatcher : UrlMatcher {

    override fun matches(uri: Uri): Boolean =
        uri.host == Uri.parse("https://account.wallet.example/").host
}
