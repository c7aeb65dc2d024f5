/*
 * Defines a single yes-or-no test applied to a URI.
 */
package com.fenretia.wallet.web.ui

import android.net.Uri

interface UrlMatcher {
    fun matches(uri: Uri): Boolean
}
