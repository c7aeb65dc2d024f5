/*
 * Presenter for a 3DS challenge screen working from a SendDirectResult: loading the challenge with
 * a user agent or from a URL, finishing a redirect, and showing the result.
 */
package com.fenretia.wallet.moneytransfer.ui.payment

import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2
import app.moneytransfer.model.SendDirectResult

interface ThreeDsPresenter : MoneyTransferPresenter2<MoneyTransfer3dsContract.View> {
    fun loadChallengeWithUserAgent(
        sendDirectResult: SendDirectResult,
        userAgent: String
    )

    fun loadUrl(sendDirectResult: SendDirectResult, url: String)

    fun onRedirectCompleted()

    fun showDirectResult(sendDirectResult: SendDirectResult)
}
