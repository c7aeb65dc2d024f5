/*
 * Drives the crypto amount step of sending money: the presenter calls the view methods, and each
 * one either toggles which panel shows or moves on to the next screen. newInstance packs the
 * sender balance and recipient into arguments. onViewCreated sets the fixed item titles.
 * showCancelDialog hands the current options, preview and typed amount back to the presenter.
 */
package com.fenretia.wallet.p2p.ui.send.amount.content.crypto

import app.p2p.amount.AmountContentPresenter
import app.p2p.amount.AmountContentView
import app.p2p.amount.AmountViewStateCrypto
import app.p2p.amount.SendMoneyCryptoAmountFragmentBase
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import annotations.MethodMarker
import com.fenretia.wallet.p2p.ui.send.summary.crypto.SendMoneySummaryCryptoActivity
import app.p2p.recipient.Recipient2
import app.resource.ResourceIdsSecondary
import app.p2p.sender.AccountBalance

internal class SendMoneyAmountContentCryptoFragment :
    SendMoneyCryptoAmountFragmentBase<AmountContentView, AmountViewStateCrypto, AmountContentPresenter>(),
    AmountContentView {

    /**
     * The generic base is given the presenter type as a class object through this override.
     */
    override val presenterClass: Class<AmountContentPresenter>
        get() = AmountContentPresenter::class.java
    companion object {
        @MethodMarker
        fun newInstance(
            senderData: AccountBalance,
            recipient: Recipient2
        ) = SendMoneyAmountContentCryptoFragment().apply {
            arguments = Bundle().apply {
                // Plain literal keys; whatever reads these arguments back must use the same
                // strings.
                putParcelable("ARGUMENT_SENDER_DATA", senderData)
                putParcelable("ARGUMENT_RECIPIENT", recipient)
            }
        }
    }

    /**
     * Exactly one of clContainer, firstImageItem and secondImageItem is visible after
     * showCurrency2, showError or showDescription; keep the three setters in step when adding a
     * state.
     */
    override fun showCurrency2(
        currencyId: String
    ) {
        with(viewBinding) {
            val secondScreenCurrency = currencyId
            clContainer.isVisible = false
            secondImageItem.isVisible = false
            firstImageItem.isVisible = true
            firstImageItem.setDescription(
                getString(ResourceIdsSecondary.currencyDescription, secondScreenCurrency)
            )
        }
    }

    override fun showError() {
        with(viewBinding) {
            clContainer.isVisible = true
            secondImageItem.isVisible = false
            firstImageItem.isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Titles are set once here, while the show methods change only descriptions and
        // visibility.
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            secondImageItem.setTitle(getString(ResourceIdsSecondary.descriptionTitle))
            firstImageItem.setTitle(getString(ResourceIdsSecondary.currencyTitle))
        }
    }

    override fun showSenderAccount(senderAccountId: Long, recipient: Recipient2) {
        // Goes forward by starting the summary activity with the chosen account id and recipient;
        // requireContext throws if the fragment is not attached.
        SendMoneySummaryCryptoActivity.start(requireContext(), senderAccountId, recipient)
    }

    override fun showCancelDialog() {
        // Builds the state from optionsState and previewState plus the live text of the amount
        // field, so the presenter gets what the user has typed.
        presenter.showState(AmountViewStateCrypto(optionsState, previewState, getAmountText()))
    }

    /**
     * An empty field yields an empty string, not null.
     */
    private fun getAmountText() = viewBinding.amountInput.amountView.text.toString()

    override fun hideLoading2() {
        with(viewBinding.amountInput) {
            // Scoped to the amount input, so both calls act on that widget rather than the whole
            // binding.
            setHelperTextRight(getLimitMessage())
            applyEnabledColors(false)
        }
    }

    override fun showDescription(description: String) {
        with(viewBinding) {
            clContainer.isVisible = false
            secondImageItem.isVisible = true
            firstImageItem.isVisible = false
            this.secondImageItem.setDescription(description)
        }
    }
}
