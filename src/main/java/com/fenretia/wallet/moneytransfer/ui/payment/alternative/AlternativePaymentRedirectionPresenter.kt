/*
 * Presenter contract for the WebView payment redirection: the activity calls startRedirection once
 * in onCreate, and its WebViewClient returns shouldOverrideUrl's result for every URL load.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.alternative

import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2
import app.moneytransfer.model.Redirection2
import welsavik.SafeBrowsingHandler

interface AlternativePaymentRedirectionPresenter : MoneyTransferPresenter2<AlternativePaymentRedirectionView>, SafeBrowsingHandler {

    fun startRedirection(redirection: Redirection2)

    fun shouldOverrideUrl(url: String): Boolean

}
