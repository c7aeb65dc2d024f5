package com.fenretia.wallet.p2p.ui.request.amount

import app.p2p.recipient.Recipient2
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.p2p.ui.currency.RecipientCurrencyResult as CryptoBalanceWithdrawPreviewView
import com.fenretia.wallet.p2p.ui.request.amount.RequestAmountType as TransactionDetailsUiModel
import app.mvp.MvpPresenter
import java.math.BigDecimal

/**
 * Presenter contract for the amount screen. startedFor selects link or recipient mode throughout.
 */
interface RequestMoneyAmountContract : MvpPresenter<RequestMoneyAmountView> {
    fun updateShareTarget(
        link: String,
        recipientFullName: String?,
        startedFor: TransactionDetailsUiModel
    )

    fun validateAmount(amountString: String, minAmount: BigDecimal)
    fun clearAmount()
    fun start(currency: Currency, recipient: Recipient2?, startedFor: TransactionDetailsUiModel)
    fun onActivityResult(activityResult: CryptoBalanceWithdrawPreviewView)
    /**
     * currencyId is sent with the request. The recipient is used only in recipient mode.
     */
    fun onActionButtonClicked(amount: BigDecimal?, currencyId: String, recipient: Recipient2?, startedFor: TransactionDetailsUiModel)
}
