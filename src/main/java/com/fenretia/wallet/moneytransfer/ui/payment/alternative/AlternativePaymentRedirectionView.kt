/*
 * Screen commands for payment redirection: open a page by POST or plain load, then finish with a
 * true or false status extra.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.alternative

import app.moneytransfer.base.MoneyTransferView
import welsavik.ReloadListener

interface AlternativePaymentRedirectionView : MoneyTransferView, ReloadListener{

    fun postUrl(url : String, postData: ByteArray)

    fun loadRedirectUrl(url: String)

    fun finishWithSuccess()

    fun finishWithFailure()

}
