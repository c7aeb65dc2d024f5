/*
 * Screen where the user types a verification code to raise a payment method's limit. start and
 * launchForResult put the payment option, instrument id and an end-flow flag into the intent.
 * onCreate reads them, passes them to the presenter, triggers load and wires the confirm button to
 * verifyCode with the typed code. The presenter then drives the screen through IncreaseLimitView
 * callbacks: card binding, button state, input errors, success navigation and the
 * too-many-attempts dialog.
 */
package com.solvibex.skrillpayments.v2.ui.deposit.increaseLimit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.IncreaseLimitBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.deposit.model.DepositFundsViewModel
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.fenretia.wallet.gui.components.dialog.DialogFactory
import com.fenretia.wallet.gui.components.dialog.DialogFactory.ConfirmationListener
import com.fenretia.wallet.gui.components.dialog.DialogFactory.DialogConfig.DialogBuilder
import com.fenretia.wallet.utils.showInputError
import kotlin.jvm.JvmStatic

class IncreaseLimitActivity : BaseMvpActivity<IncreaseLimitView, IncreaseLimitPresenter>(), IncreaseLimitView {

    /**
     * True when opened through start and false through launchForResult. It is forwarded to the
     * success screen and decides whether the attempts dialog opens the dashboard.
     */
    private var endFlow: Boolean = false

    private lateinit var binding: IncreaseLimitBinding

    override val presenterClass = IncreaseLimitPresenter::class.java

    override fun showPaymentMethod(depositMethodUiModel: DepositFundsViewModel) {

        binding.cvPaymentMethod
            .bind(depositMethodUiModel)
    }

    override fun navigateToSuccess() {
        IncreaseLimitSuccessActivity.start(this, endFlow)
        // Finishing removes the code-entry screen from the back stack once the success screen is
        // up.
        finish()
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        binding.btnConfirm.isEnabled = enabled
    }

    override fun showInvalidCodeError() {
        binding.tilCode.showInputError(getString(R.string.increase_limit_input_incorrect_code_error))
    }

    override fun clearCodeError() {
        // A null message clears any error shown on the code input.
        binding.tilCode.showInputError(null)
    }

    override fun showValidationError() {
        binding.tilCode.showInputError(getString(R.string.increase_limit_input_validation_error))
    }

    /**
     * The dialog cannot be cancelled, so OK is the only exit. In the standalone flow it opens the
     * dashboard before finishing; otherwise it finishes back to the caller.
     */
    override fun showTooManyAttemptsDialog() {
        DialogFactory.create(
                DialogBuilder(this).apply {
                    setTitle(R.string.card_verification_fail_dialog_title)
                    setMessage(R.string.card_verification_fail_dialog_message)
                    setPositiveButton(R.string.ok, object : ConfirmationListener {
                        override fun onConfirm() {
                            if (endFlow) {
                                MultiCurrencyDashboardActivity.startDashboard(this@IncreaseLimitActivity)
                            }
                            this@IncreaseLimitActivity.finish()
                        }
                    })
                    setCancelable(false)
                }.build())
                .show(supportFragmentManager, "verify_card_too_many_attempts")
    }

    /**
     * Only sets the result. The launchForResult caller sees RESULT_OK once the activity later
     * finishes, for example through navigateToSuccess.
     */
    override fun finishWithResult() {
        setResult(Activity.RESULT_OK)
    }

    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    companion object {

        internal const val EXTRA_PAYMENT_INSTRUMENT_ID = "EXTRA_PAYMENT_INSTRUMENT_ID"
        internal const val EXTRA_PAYMENT_OPTION = "EXTRA_PAYMENT_OPTION"
        internal const val EXTRA_END_FLOW = "EXTRA_END_FLOW"

        @JvmStatic
        fun start(from: Context, paymentOption: String, paymentInstrumentId: String) {
            val intent = Intent(from, IncreaseLimitActivity::class.java)
                .putExtra(EXTRA_PAYMENT_INSTRUMENT_ID, paymentInstrumentId)
                .putExtra(EXTRA_PAYMENT_OPTION, paymentOption)
                .putExtra(EXTRA_END_FLOW, true)

            from.startActivity(intent)
        }

        @JvmStatic
        fun launchForResult(from: Activity, paymentOption: String, paymentInstrumentId: String, requestCode: Int) {
            val intent = Intent(from, IncreaseLimitActivity::class.java)
                .putExtra(EXTRA_PAYMENT_INSTRUMENT_ID, paymentInstrumentId)
                .putExtra(EXTRA_PAYMENT_OPTION, paymentOption).putExtra(EXTRA_END_FLOW, false)

            from.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_increase_limit)
        binding.presenter = presenter
        setupToolbar(R.id.toolbar, true)

        val paymentInstrumentId = intent.getStringExtra(EXTRA_PAYMENT_INSTRUMENT_ID)
        val paymentOption = intent.getStringExtra(EXTRA_PAYMENT_OPTION)
        // A missing extra gives false, the same as launchForResult.
        endFlow = intent.getBooleanExtra(EXTRA_END_FLOW, false)

        // The extras may be null here and are passed on unchanged. setupConfirmButton below gets
        // empty strings in place of null.
        presenter.initialize(paymentOption, paymentInstrumentId, resources)
        presenter.load()

        setupConfirmButton(paymentOption ?: "", paymentInstrumentId ?: "")
    }

    private fun setupConfirmButton(paymentOption: String, paymentInstrumentId: String) {
        configurePaymentMethodCard()
        binding.btnConfirm.setOnClickListener {
           // The text is read at click time, so each tap verifies whatever is currently typed.
           presenter.verifyCode(paymentOption, paymentInstrumentId, binding.etCode.text.toString())
        }
    }

    /**
     * Restyles the embedded method card as flat on a dark background and hides the fee and
     * processing-time rows, leaving only the method itself.
     */
    private fun configurePaymentMethodCard() {
        val backgroundColor = ContextCompat.getColor(this, R.color.black_40)
        binding.cvPaymentMethod.apply {
            this.cvPaymentMethod.setCardBackgroundColor(backgroundColor)
            this.cvPaymentMethod.cardElevation = 0f
            this.chPaymentMethodFee.visibility = View.GONE
            this.chPaymentMethodProcessingTime.visibility = View.GONE
        }
    }
}
