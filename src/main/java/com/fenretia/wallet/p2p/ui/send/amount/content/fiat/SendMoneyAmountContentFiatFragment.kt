/*
 * Shows the fiat amount-entry screen of a send-money flow and acts as the view that its presenter
 * drives. The presenter calls the show and hide methods, which rewrite the helper texts on the
 * amount input, choose which one action button is visible, or replace the footer with a
 * disclaimer. Button taps go back to the presenter. The navigation methods hand off to the deposit
 * launcher, the KYC navigator or the fiat summary screen. The host activity must implement
 * Callback, and the arguments must come from newInstance so that requestMoneyId can be read back.
 */
package com.fenretia.wallet.p2p.ui.send.amount.content.fiat

import Ch.AmountContentFiatView
import Ch.AmountContentFiatPresenterContract
import Ch.AmountContentViewStateFiat
import Ch.BaseSendMoneyAmountFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import com.fenretia.wallet.gui.components.R as ComponentsR
import com.fenretia.wallet.p2p.R
import com.fenretia.wallet.p2p.ui.send.summary.fiat.SendMoneySummaryFiatActivity
import app.deposit3.DepositLauncher
import extensions.formatDecimal
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import java.math.BigDecimal
import app.p2p.recipient.Recipient
import app.p2p.sender.AccountBalance
import app.ui.util.onClick

class SendMoneyAmountContentFiatFragment : BaseSendMoneyAmountFragment<AmountContentFiatView, AmountContentViewStateFiat, AmountContentFiatPresenterContract>(), AmountContentFiatView {

    /**
     * Implemented by the host activity, which receives showCurrencyPicker instead of this fragment
     * handling it.
     */
    interface Callback {
        fun showCurrencyPicker()
    }

    /**
     * Read lazily under the same key that newInstance writes. It is null when there are no
     * arguments or the id was passed as null, and it is passed on unchanged to the summary screen.
     */
    private val requestMoneyId by lazy { arguments?.getString("ARGUMENT_REQUEST_MONEY_ID") }

    /**
     * Must be assigned before openDeposit runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var depositFlow: DepositLauncher

    /**
     * Must be assigned before showKycConfiguration runs, or it throws
     * UninitializedPropertyAccessException like depositFlow.
     */
    lateinit var taldaVik: TaldaVikNavigator

    private lateinit var callback: Callback

    /**
     * Fails at attach time if the host does not implement Callback, so showCurrencyPicker never
     * reaches an unset callback later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback) {
            callback = context
        } else {
            throw ClassCastException("$context must implement Callback")
        }
    }

    override val presenterClass = AmountContentFiatPresenterContract::class.java

    override fun showCancelDialog() {
        presenter.showState(AmountContentViewStateFiat(optionsState, previewState))
    }

    private fun onDepositClick(view: View) {
        presenter.showError()
    }

    private fun onVerifyAccountClick(view: View) {
        presenter.showNextStep()
    }

    private fun onAddCardClick(view: View) {
        presenter.showProgress()
    }

    override fun hidePreview() {
        binding.amountInput.run {
            setHelperTextRight(getString(R.string.amount_limit, minAmount.formatDecimal(senderData.currency.decimalPlaces)))
            applyEnabledColors(true)
        }
    }

    override fun hideKeyboard() {
        binding.statusImage.run {
            setupImageType()
            setImageResource(ComponentsR.drawable.ic_transaction_send)
        }
    }

    /**
     * Unlike the limit texts, this one sets applyEnabledColors(false). It shows the sent label, a
     * colon, then the fee string as given.
     */
    override fun showFee(fee: String) {
        binding.amountInput.run {
            setHelperTextRight(getString(R.string.sent) + ": " + fee)
            applyEnabledColors(false)
        }
    }

    override fun showCurrencyPicker() {
        callback.showCurrencyPicker()
    }

    /**
     * maxAmount is formatted to the sender currency's decimal places, and the input keeps its
     * enabled colours.
     */
    override fun clearAmount() {
        binding.amountInput.run {
            setHelperTextRight(getString(R.string.limit, maxAmount.formatDecimal(senderData.currency.decimalPlaces)))
            applyEnabledColors(true)
        }
    }

    /**
     * showMaxAmount, showRetry and showEmptyState follow one pattern: they hide the footer and
     * show the disclaimer with a different message. None of them makes the footer visible again.
     */
    override fun showMaxAmount() {
        binding.run {
            footerLayout.visibility = View.GONE
            disclaimer.run {
                visibility = View.VISIBLE
                setText(R.string.max_amount_disclaimer)
            }
        }
    }

    override fun showBalance(balance: String) {
        binding.amountInput.setHelperTextLeft(balance)
    }

    /**
     * The received figure is always zero here, formatted to the sender currency's decimal places.
     */
    override fun showPreviewButton() {
        binding.amountInput.run {
            setHelperTextRight(getString(R.string.received) + ": " + BigDecimal.ZERO.formatDecimal(senderData.currency.decimalPlaces))
        }
    }

    /**
     * showConfirmation, showAmountHint and showLoadingState each leave exactly one of the four
     * buttons visible: verify account, deposit and add card, in that order.
     */
    override fun showConfirmation() {
        binding.run {
            firstButton.visibility = View.GONE
            btnDeposit.visibility = View.GONE
            btnVerifyAccount.visibility = View.VISIBLE
            btnAddCard.visibility = View.GONE
        }
    }

    override fun showAmountHint() {
        binding.run {
            firstButton.visibility = View.GONE
            btnDeposit.visibility = View.VISIBLE
            btnVerifyAccount.visibility = View.GONE
            btnAddCard.visibility = View.GONE
        }
    }

    override fun showLoadingState() {
        binding.run {
            firstButton.visibility = View.GONE
            btnDeposit.visibility = View.GONE
            btnVerifyAccount.visibility = View.GONE
            btnAddCard.visibility = View.VISIBLE
        }
    }

    override fun showRetry() {
        binding.run {
            footerLayout.visibility = View.GONE
            disclaimer.run {
                visibility = View.VISIBLE
                setText(R.string.error_retry_conversion)
            }
        }
    }

    override fun showEmptyState() {
        binding.run {
            footerLayout.visibility = View.GONE
            disclaimer.run {
                visibility = View.VISIBLE
                setText(R.string.p2p_payments_warning)
            }
        }
    }

    override fun showKycConfiguration(kycConfiguration: KycConfiguration, requestCode: Int) {
        taldaVik.startKyc(requireActivity(), kycConfiguration, KycRequirement.UNKNOWN)
    }

    override fun openDeposit() {
        depositFlow.start(requireContext())
    }

    /**
     * Opens the fiat summary with this fragment's requestMoneyId added. requireContext throws
     * IllegalStateException if the fragment is no longer attached.
     */
    override fun showSenderAccount(senderAccountId: Long, recipient: Recipient) {
        SendMoneySummaryFiatActivity.start(requireContext(), senderAccountId, recipient, requestMoneyId)
    }

    override fun setupListeners() {
        // super runs first, so the base listeners are set before these three buttons are wired.
        super.setupListeners()
        binding.run {
            btnDeposit.onClick(this@SendMoneyAmountContentFiatFragment::onDepositClick)
            btnVerifyAccount.onClick(this@SendMoneyAmountContentFiatFragment::onVerifyAccountClick)
            btnAddCard.onClick(this@SendMoneyAmountContentFiatFragment::onAddCardClick)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            senderData: AccountBalance,
            recipient: Recipient,
            requestMoneyId: String?
        ): SendMoneyAmountContentFiatFragment {
            // The request-id key here must match the one requestMoneyId reads. The sender and
            // recipient are stored as parcelables, and the request id may be null.
            val fragment = SendMoneyAmountContentFiatFragment()
            val args = Bundle()
            args.putParcelable("ARGUMENT_SENDER_DATA", senderData)
            args.putParcelable("ARGUMENT_RECIPIENT", recipient)
            args.putString("ARGUMENT_REQUEST_MONEY_ID", requestMoneyId)
            fragment.arguments = args
            return fragment
        }
    }
}
