/*
 * Declares the navigation entry points of the send-money flow, each starting from a
 * caller-supplied Activity, plus getHomeFragment, which returns an embeddable Fragment instead of
 * navigating. Screens that continue an in-progress transfer, such as review, edit and amount, take
 * a SendMoneyParams, while the limits, funding, currency and per-currency send screens take a
 * Currency.
 */
package sendmoney

import android.app.Activity
import androidx.fragment.app.Fragment
import app.p2p.recipient.Recipient2
import com.fenretia.wallet.commons.api.model.Currency

interface SendMoneyNavigator {

    fun openSendMoney(from: Activity)

    fun openSendMoneyReview(from: Activity, params: SendMoneyParams)

    fun openSendMoneyConfirmation(from: Activity)

    /**
     * The amount arrives as a String here and in openPaymentLinkScreen, unlike the BigDecimal held
     * in SendMoneyParams.
     */
    fun openSendMoneyShare(from: Activity, recipientFullName: String, amount: String, link: String)

    fun openSendMoneyEdit(from: Activity, params: SendMoneyParams)

    fun openContactPicker(from: Activity)

    fun openSendMoneyRecipients(from: Activity, isFromCrypto: Boolean)

    fun openRecipientDetails(from: Activity, recipient: Recipient2)

    fun openSendMoneyByKey(from: Activity, key: String)

    fun openSendMoneyHistory(from: Activity)

    /**
     * This is the only member that needs no Activity and returns a value instead of navigating.
     */
    fun getHomeFragment(): Fragment

    fun openSendMoneyAmount(from: Activity, params: SendMoneyParams)

    fun openSendMoneyPurpose(from: Activity)

    fun openCryptoSendMoney(from: Activity, isFromCrypto: Boolean)

    fun openSendMoneyForCurrency(from: Activity, currency: Currency)

    fun openRequestMoney(from: Activity, isFromCrypto: Boolean)

    fun openSendMoneyResult(from: Activity)

    fun openSendMoneySuccess(from: Activity)

    fun openPaymentLinkScreen(from: Activity, amount: String, link: String)

    fun openSendMoneyLimits(from: Activity, currency: Currency)

    fun openSendMoneyFunding(from: Activity, currency: Currency)

    fun openSendMoneyHelp(from: Activity)

    fun openSendMoneyCurrency(from: Activity, currency: Currency)

    fun openRecipientSearch(from: Activity, recipientFullName: String)

    fun openSendMoneyError(from: Activity)

    fun openHome(from: Activity)

    fun openTerms(from: Activity)

    /** Clears the inputs of the send-money flow. */
    fun resetInputs(from: Activity)
}
