/*
 * Shows the Multibanco payment instructions and disclaimers for a deposit, lets the user confirm
 * it, and hands the outcome back to the screen that launched it. A caller starts it through
 * PaymentDetailsContract, which puts a DepositFundsUpload in the intent extras. onCreate binds the
 * layout and then asks the presenter to load details for that upload. The presenter answers
 * through the view methods. The screen closes only when showSuccess, showPending or showFailure
 * sets a result code that MultibancoPaymentResultParser reads back. Back presses are swallowed, so
 * those three calls are the way out.
 */
package com.fenretia.wallet.deposit.ui.apm.multibanco

import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.copyToClipboard
import activityresult.getRequiredParcelableExtra
import activityresult.showErrorDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep
import app.res.AppResources
import com.fenretia.wallet.deposit.databinding.ActivityMultibancoPaymentDetailsBinding
import com.fenretia.wallet.gui.components.R
import deposit6.DepositFundsUpload
import deposit.disclaimer.DisclaimerUiModel
import payment.instructions.PaymentInstructionAdapter
import payment.instructions.PaymentInstructionClickListener
import payment.instructions.PaymentInstructionUiModel
import ui.adapters.DisclaimerAdapter

class MultibancoPaymentDetailsActivity :
    MultibancoActivityBase<MultibancoPaymentDetailsView, MultibancoPaymentDetailsContract>(),
    MultibancoPaymentDetailsView {

    /**
     * Launch contract for this screen: createIntent packs the upload under EXTRA_INPUT, and
     * MultibancoPaymentResultParser turns the returned result code and intent into an
     * UploadResult.
     */
    class PaymentDetailsContract : ParsingResultContract<DepositFundsUpload, UploadResult>(
        MultibancoPaymentResultParser(),
    ) {
        override fun createIntent(context: Context, input: DepositFundsUpload): Intent =
            Intent(context, MultibancoPaymentDetailsActivity::class.java)
                .putExtras(bundleOf(EXTRA_INPUT to input))
    }

    /**
     * Constants
     */
    companion object {
        private const val EXTRA_INPUT = "EXTRA_INPUT"
    }

    /**
     * Attributes
     */
    private lateinit var binding: ActivityMultibancoPaymentDetailsBinding
    /**
     * Reads the extra on first use and caches it for the life of this instance; the input getter
     * by itself would read the intent again on every access.
     */
    private val inputLazy: Lazy<DepositFundsUpload> = lazy { input }

    private val input: DepositFundsUpload
        get() = getRequiredParcelableExtra(EXTRA_INPUT)


    override val presenterClass: Class<MultibancoPaymentDetailsContract> =
        MultibancoPaymentDetailsContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The empty callback consumes every back press while this activity is alive, so the user
        // cannot cancel and the caller only ever gets one of the three result codes.
        setupBackPressed()

        binding = bindContentView(ActivityMultibancoPaymentDetailsBinding::inflate)
        setupToolbar(R.id.toolbar, false)
        setTitle(AppResources.deposit)

        setupConfirmButton()
        // Runs after bindContentView because presenter callbacks write to binding; calling it
        // earlier would hit an uninitialised lateinit.
        presenter.loadPaymentDetails(inputLazy.value)
    }

    private fun setupBackPressed() {
        onBackPressedDispatcher.addCallback(this) {
            // Dont allow user to leave here!
        }
    }

    private fun setupConfirmButton() {
        binding.button.setOnClickListener { presenter.confirmDeposit(inputLazy.value) }
    }

    /**
     * Each call builds a new adapter and layout manager, so showing instructions again replaces
     * the previous list; a tap on a row passes that row's text to the presenter.
     */
    private fun setupInstructions(paymentInstructions: List<PaymentInstructionUiModel>) {
        with(binding.primaryList) {
            adapter = PaymentInstructionAdapter().apply {
                submitList(paymentInstructions)
                setPaymentInstructionClickListener(
                    object : PaymentInstructionClickListener {
                        override fun onItemClick(itemText: String) {
                            presenter.onInstructionSelected(itemText)
                        }
                    }
                )
            }
            layoutManager = LinearLayoutManager(this@MultibancoPaymentDetailsActivity)
        }
    }

    override fun showLoading() {
        binding.subtitle.visibility = View.VISIBLE
    }

    override fun showInstructions(paymentInstructions: List<PaymentInstructionUiModel>) {
        setupInstructions(paymentInstructions)
        with(binding.secondaryButton) {
            // The secondary button sends back exactly the list that was just shown, not a fresh
            // copy from the presenter.
            setOnClickListener { presenter.submitInstructions(paymentInstructions) }
        }
    }

    override fun showErrorMessage(message: String) {
        showErrorDialog(this, message = message)
    }

    /**
     * Copies the given text to the clipboard and shows a fixed "copied" message, not the text
     * itself.
     */
    override fun showToast(text: String) {
        copyToClipboard(text)
        Toast.makeText(this, getString(AppResources.NOTIFY_TEXT_COPIED), Toast.LENGTH_SHORT).show()
    }

    override fun showDisclaimers(disclaimers: List<DisclaimerUiModel>) {
        with(binding.secondaryList) {
            layoutManager = LinearLayoutManager(context)
            adapter = DisclaimerAdapter(disclaimers.toMutableList())
            visibility = View.VISIBLE
        }
    }

    override fun showFailure(depositFundsUpload: DepositFundsUpload) {
        // The upload is stored under EXTRA_DEPOSIT_UPLOAD_FUNDS; the parser needs it for the
        // failure code and throws if it is missing.
        val failureData = MultibancoPaymentResultParser.packageFailureData(depositFundsUpload)
        setResult(
            MultibancoPaymentResultParser.failureResultCode,
            Intent().putExtras(
                bundleOf(*failureData)
            )
        )
        finish()
    }

    override fun showSuccess() {
        // Success and pending send no intent, because the parser maps these codes without reading
        // any extras.
        setResult(MultibancoPaymentResultParser.successResultCode)
        finish()
    }

    override fun showPending() {
        setResult(MultibancoPaymentResultParser.pendingResultCode)
        finish()
    }

    override fun getVerificationMethod(): NextStep {
        return NextStep.PIN
    }
}
