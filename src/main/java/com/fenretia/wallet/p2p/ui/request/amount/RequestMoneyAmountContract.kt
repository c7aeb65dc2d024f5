/*
 * Declares what the amount screen can ask its presenter to do: set it up for a currency and an
 * optional recipient, check typed amounts against a minimum, take a currency-pick result and
 * submit the request.
 */
package com.fenretia.wallet.p2p.ui.request.amount

import app.p2p.recipient.Recipient2
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.p2p.ui.currency.RecipientCurrencyResult
import app.mvp.MvpPresenter
import java.math.BigDecimal

interface RequestMoneyAmountContract : MvpPresenter<RequestMoneyAmountView> {
    fun updateShareTarget(
        link: String,
        recipientFullName: String?,
        startedFor: RequestAmountType
    )

    fun validateAmount(amountString: String, minAmount: BigDecimal)
    fun clearAmount()
    fun start(currency: Currency, recipient: Recipient2?, startedFor: RequestAmountType)
    fun onActivityResult(activityResult: RecipientCurrencyResult)
    /**
     * The amount is nullable, so the caller can pass input it could not parse. The presenter then
     * ignores the click, as it does for zero or negative amounts.
     */
    fun onActionButtonClicked(amount: BigDecimal?, currencyId: String, recipient: Recipient2?, startedFor: RequestAmountType)
}
