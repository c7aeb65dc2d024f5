/*
 * Lists the screens the payment presenter can send the activity to. In the activity, each show
 * method opens the matching status screen. The open and start methods launch a screen for result,
 * and its request code comes back to the presenter through onActivityResult.
 */
package com.fenretia.wallet.moneytransfer.ui.payment

import app.moneytransfer.base.MoneyTransferView
import app.moneytransfer.model.Discount
import app.moneytransfer.model.Redirection2
import app.moneytransfer.payments.ResolutionRequiredException
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import consent.ui.ConsentWarningUiModel

interface PaymentView : MoneyTransferView {
    fun showSuccess(moneyTransferData: MoneyTransferData, discount: Discount?)

    fun showDeclinedByCardIssuer(moneyTransferData: MoneyTransferData)

    fun showAwaitingPayment(moneyTransferData: MoneyTransferData)

    fun showPending(moneyTransferData: MoneyTransferData)

    fun showVerificationPending(moneyTransferData: MoneyTransferData)

    fun showVerificationPendingHighRisk(moneyTransferData: MoneyTransferData)

    fun showNotFunded(moneyTransferData: MoneyTransferData)

    fun showAccertifyDeny(moneyTransferData: MoneyTransferData)

    fun showCanceled(moneyTransferData: MoneyTransferData)

    fun showFailed(moneyTransferData: MoneyTransferData)

    /**
     * The activity keeps the given data so that the later result is reported with it.
     */
    fun openConsentWarning(model: ConsentWarningUiModel, moneyTransferData: MoneyTransferData, requestCode: Int)

    fun openAlternativePaymentRedirection(redirection: Redirection2, paymentMethod: String, requestCode: Int)

    fun openDateOfBirthChallenge(requestCode: Int)

    /**
     * The activity saves the exception's send result before launching, so the presenter receives
     * it with the challenge result.
     */
    fun start3dsChallenge(s3dChallenge: ResolutionRequiredException, requestCode: Int)
}
