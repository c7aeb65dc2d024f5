/*
 * Presenter contract that takes possibly null deep-link URIs and drives a DeepLinkNavigator view.
 */
package com.fenretia.wallet.dashboard.ui.deeplink

import android.net.Uri
import app.mvp.MvpPresenter

interface UriDeepLinkDispatcher : MvpPresenter<DeepLinkNavigator> {

    fun continueDeepLinkNavigation(uri: Uri?)

    fun onUriIntercepted(uri: Uri?)
}
