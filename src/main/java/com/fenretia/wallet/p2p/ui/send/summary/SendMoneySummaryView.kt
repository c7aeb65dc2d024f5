/*
 * Declares the screen operations that the send-money summary presenter can call, from amounts,
 * fees and consents to dialogs, SCA launch and navigation to result screens. The crypto summary
 * activity implements it directly, and the fiat activity implements it through
 * SendMoneySummaryFiatView, which adds intent-sender, deposit and payment-option hooks. Progress
 * and network errors come in through the inherited supertypes.
 */
package com.fenretia.wallet.p2p.ui.send.summary

import android.net.Uri
import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import app.form.FormField
import app.vip.levels.LevelsInfo
import activation.sca.ScaType
import app.withdraw.Consent
import obrovia.callbacks.DataExceptionListener
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import java.math.BigDecimal

interface SendMoneySummaryView : ProgressErrorView, DataExceptionListener {

    fun showWarning()

    fun showNote(text: String)

    fun showRetry()

    fun showEmptyState()

    fun showBalance()

    fun showPaymentOptions()

    fun showTotalAmount(amount: String)

    fun showAmount(amount: String)

    fun showFeeAmount(amount: String)

    fun clearInputs()

    fun showInProgress()

    /**
     * Redeclared as an abstract override, so every implementer must supply its own body even if a
     * supertype already provides one.
     */
    override fun hideProgress()

    fun hideKeyboard()

    fun showMessage(message: String)

    fun showFxFee(text: String, fxFee: String)

    fun showConfirmDialog()

    fun showCancelDialog()

    fun showDisclaimer(text: String)

    fun showTermsAccepted()

    fun showConsents(dynamicFields: List<FormField>, consents: List<Consent>)

    fun showPaymentState(paymentState: SummaryState)

    fun showCardOption(cardType: String, title: String, isEnabled: Boolean)

    fun showCurrencyOption(currencyId: String, title: String, isEnabled: Boolean)

    fun showRetryButton()

    fun shareRequestByEmail(email: String, amount: String, message: String)

    fun shareRequestLink(recipientFullName: String, amount: String, link: String)

    fun shareAmountLink(amount: String, link: String)

    fun showNotEnoughFunds()

    fun showLimitsExceeded()

    /**
     * The null default lets callers omit the levels data; implementing overrides inherit this
     * default and cannot restate it.
     */
    fun openTransactionSuccessfulScreen(levelsInfo: LevelsInfo? = null)

    fun openCardVerification(requestCode: Int, num: String, type: CardType)

    fun showRecipientPhoto(photoUri: Uri)

    fun showRecipientName(fullName: String)

    fun showInitials(initials: String)

    fun showRecipientAddress(recipientFullName: String)

    /**
     * Takes a string resource id plus any number of string arguments for that resource.
     */
    fun showCardDisclaimer(
        type: CardDisclaimerView.CardDisclaimerType,
        @StringRes text: Int,
        vararg textArguments: String
    )

    fun hideFeeWarning()

    fun navigateBack()

    fun launchSca(scaType: ScaType, trackingEventName: String)

    /**
     * An abstract override like hideProgress, so implementers cannot rely on an inherited body.
     */
    override fun showNoNetwork()

    fun openTransactionPendingScreen()

    fun showSuccess()

    fun showError()

    fun showExploreLevelsSuccess(levelsInfo: LevelsInfo)

    fun showKycSuccess(levelsInfo: LevelsInfo)

    fun openTransactionReviewScreen()

    fun showSlipUpload()

    /**
     * The amount arrives as a BigDecimal, not as a preformatted string as in showAmount and
     * showTotalAmount.
     */
    fun showPaymentDetails(amount: BigDecimal, currencyId: String, paymentOption: String)

    fun showTransactionPurpose(transactionPurpose: String)

    fun showAddMoneySuccess(levelsInfo: LevelsInfo)

    fun hideAddMoneyButton()
}
