/*
 * Lists the payment instruments passed in by SelectBalanceContract and returns the one the user
 * taps. The contract puts the list in the intent under PAYMENT_OPTIONS. onCreate binds the layout,
 * sets up the toolbar and RecyclerView, then submits the list, read lazily from the intent.
 * Tapping an instrument sets RESULT_OK with it under SELECTED_BALANCE_EXTRA and finishes, and
 * SelectBalanceResultParser turns that into Success; leaving any other way yields Canceled.
 * Disclaimer taps go through the presenter, which calls showMeltaRio to hand the model to the
 * injected renderer.
 */
package com.fenretia.wallet.zendarix.ui.selectbalance

import activityresult.ParsingResultContract
import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.balance4.BalanceOptionGroupAdapter
import com.fenretia.wallet.gui.components.R
import ui.bindings.RecyclerToolbarBinding
import javax.inject.Inject
import app.auth3.NextStep
import balance.ui2.MeltaRioRenderer
import app.balance3.MeltaRioUiModel
import strings.PaymentStrings
import payment.confirmation.PaymentInstrumentUiModel

class ZendaRixSelectBalanceActivity : ZendaRixSelectBalanceInjectedActivity<SelectBalanceView, SelectBalancePresenter>(), SelectBalanceView {

    override val presenterClass: Class<SelectBalancePresenter> = SelectBalancePresenter::class.java

    override fun getAuthType(): NextStep = NextStep.PIN

    /**
     * Must be injected before a disclaimer tap reaches showMeltaRio, otherwise the lateinit access
     * throws.
     */
    @Inject
    lateinit var meltaRioFlow: MeltaRioRenderer

    private val paymentOptions: Lazy<List<PaymentInstrumentUiModel>> = lazy(
        initializer = { readPaymentOptions() }
    )

    /**
     * Throws IllegalStateException if the activity was started without the list, for example not
     * through SelectBalanceContract.
     */
    private fun readPaymentOptions() = IntentCompat.getParcelableArrayListExtra(
        intent,
        "PAYMENT_OPTIONS",
        PaymentInstrumentUiModel::class.java
    ) ?: throw IllegalStateException("Missing payment options argument")

    private fun getPaymentOptions() = paymentOptions.value

    private lateinit var binding: RecyclerToolbarBinding


    private val adapter = BalanceOptionGroupAdapter(
        object : BalanceOptionGroupAdapter.BalanceOptionGroupClicks {
            override fun onInstrumentClicked(paymentInstrumentUiModel: PaymentInstrumentUiModel) {
                // The key must match the one getSelectedBalance reads, or parsing a RESULT_OK
                // result throws.
                val intent = Intent().putExtra("SELECTED_BALANCE_EXTRA", paymentInstrumentUiModel)
                setResult(RESULT_OK, intent)
                finish()
            }

            // A disclaimer tap does not pick the instrument. It goes through the presenter, which
            // calls back into showMeltaRio.
            override fun onDisclaimerClicked(paymentInstrumentUiModel: PaymentInstrumentUiModel) =
                presenter.selectBalance(paymentInstrumentUiModel.meltaRioUiModel)
        },
    )

    override fun showMeltaRio(meltaRioUiModel: MeltaRioUiModel) =
        meltaRioFlow.render(this, meltaRioUiModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView { RecyclerToolbarBinding.inflate(it) }
        setupToolbar()
        setupRecyclerView()
        // First access to paymentOptions happens here, so a missing extra throws during onCreate.
        adapter.submitList(getPaymentOptions())
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    private fun setupToolbar() {
        initToolbar(R.id.toolbar, true)
        title = getString(PaymentStrings.selectBalanceTitle)
    }

    companion object

    class SelectBalanceContract : ParsingResultContract<List<PaymentInstrumentUiModel>, SelectBalanceResult>(SelectBalanceResultParser()) {

        /**
         * The key must match readPaymentOptions; results come back through
         * SelectBalanceResultParser.
         */
        override fun createIntent(context: Context, input: List<PaymentInstrumentUiModel>): Intent = Intent(context, ZendaRixSelectBalanceActivity::class.java).putExtras(
            bundleOf(
                "PAYMENT_OPTIONS" to input
            )
        )

    }
}
