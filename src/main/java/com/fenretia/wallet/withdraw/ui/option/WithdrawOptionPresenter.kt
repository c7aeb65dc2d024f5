package com.fenretia.wallet.withdraw.ui.option

import app.mvp.MvpPresenter
import app.withdraw.WithdrawOption

import com.fenretia.wallet.withdraw.ui.confirmation.ConfirmationResult

import java.math.BigDecimal

/**
 * Calls the activity makes into its presenter.
 */
internal interface WithdrawOptionPresenter : MvpPresenter<WithdrawOptionView> {

    fun onViewCreated(withdrawOption: WithdrawOption)
    fun onMenuOptionSelected(withdrawOption: WithdrawOption)
    fun onAmountChanged(amount: String?)
    fun onConfirmationResult(result: ConfirmationResult)
    /**
     * Any argument may be null: the amount may not parse, the option may not be set yet, or no
     * locale may exist.
     */
    fun onSubmit(
        amount: BigDecimal?,
        selectedOption: WithdrawOption?,
        languageCode: String?
    )
}
