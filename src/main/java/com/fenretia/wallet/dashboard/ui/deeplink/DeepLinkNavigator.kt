/*
 * Declares what a deep-link dispatcher can ask the view to do: open a link directly, with
 * authentication, after a permission step, or without authentication, or close the screen.
 */
package com.fenretia.wallet.dashboard.ui.deeplink

import app.auth3.ProgressErrorView
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

interface DeepLinkNavigator : ProgressErrorView {

    fun openDeepLink(configuration: UriDeepLinkConfiguration)

    fun openAuthenticatedDeepLink(configuration: UriDeepLinkConfiguration)

    fun openDeepLinkAfterPermission(configuration: UriDeepLinkConfiguration)

    fun openDeepLinkWithoutAuth(configuration: UriDeepLinkConfiguration)

    fun closeDeepLinkScreen()
}
