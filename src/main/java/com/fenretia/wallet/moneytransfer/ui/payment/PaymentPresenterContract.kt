/*
 * Calls the payment activity makes into its presenter: setup in onCreate, whose flag is true when
 * restored from saved state, a failed 3DS launch, every activity result, and back presses.
 */
package com.fenretia.wallet.moneytransfer.ui.payment

import android.content.Intent
import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2
import app.moneytransfer.model.SendDirectResult
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

interface PaymentPresenterContract : MoneyTransferPresenter2<PaymentView> {
    fun initialize(hasBeenTerminated: Boolean, moneyTransferData: MoneyTransferData)

    fun onIntentSendFailed(moneyTransferData: MoneyTransferData)

    fun onChallengeResult(requestCode: Int, resultCode: Int, data: Intent?, moneyTransferData: MoneyTransferData, sendDirectResult: SendDirectResult?)

    fun onBackPressed()
}
