/*
 * Hosts the screen where the user picks a balance or card to fund a transfer, and hands the pick
 * back to its caller as an activity result. Callers launch it through the nested
 * SendMoneyContract, which packs recipient contact, amount, currency and an optional request id
 * into extras. onResume passes those extras to the presenter. The presenter drives the screen back
 * through the view methods, either filling the list or showing the skeleton. finishWithResult
 * packs the chosen ids with SendMoneyPaymentOptionsResultParser.packageSuccess, and the same
 * parser reads them back for the caller.
 */
package com.fenretia.wallet.p2p.ui.send.paymentoptions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep as AuthMethod
import app.p2p.recipient.Recipient2
import app.resource.ResourceIdsSecondary
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import activityresult.ParsingResultContract
import activityresult.bindContentView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyPaymentOptionsBinding
import com.fenretia.wallet.p2p.utils.SendMoneyIconDrawableProvider
import java.math.BigDecimal
import javax.inject.Inject
import sendmoney.SendMoneyNavigator

internal class SendMoneyPaymentOptionsActivity : BasePaymentOptionsActivity<SendMoneyPaymentOptionsView, SendMoneyPaymentOptionsContract>(), SendMoneyPaymentOptionsView {

    override val presenterClass: Class<SendMoneyPaymentOptionsContract> = SendMoneyPaymentOptionsContract::class.java

    private lateinit var binding: ActivitySendMoneyPaymentOptionsBinding
    private lateinit var adapter: PaymentOptionsAdapter

    @Inject
    lateinit var sendMoneyFlow: SendMoneyNavigator

    @Inject
    lateinit var iconDrawableProvider: SendMoneyIconDrawableProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivitySendMoneyPaymentOptionsBinding::inflate)
        // The result starts as cancelled, so leaving the screen any other way is parsed by the
        // caller as Dismissed. Only finishWithResult replaces it with RESULT_OK.
        setResult(RESULT_CANCELED)
        setUpRecyclerView()
        setUpToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only after creation, so the presenter is initialised again
        // whenever the screen returns to the foreground. Missing amount or currency extras become
        // empty strings, while email, mobile number and request id stay nullable.
        presenter.initialize(
            intent.getStringExtra(EXTRA_RECIPIENT_EMAIL),
            intent.getStringExtra(EXTRA_RECIPIENT_MOBILE_NUMBER),
            intent.getStringExtra(EXTRA_RECIPIENT_AMOUNT).orEmpty(),
            intent.getStringExtra(EXTRA_RECIPIENT_CURRENCY).orEmpty(),
            intent.getStringExtra(EXTRA_REQUEST_MONEY_ID)
        )
    }

    private fun setUpRecyclerView() {
        adapter = PaymentOptionsAdapter(
            listener = object : PaymentOptionsAdapter.PaymentOptionListener {

                // Formatting is done by the presenter for the given currency, and the adapter gets
                // the text through its callback rather than as a return value.
                override fun onAmountFormatRequested(amount: BigDecimal, currencyId: String, onFormatted: (String) -> Unit) {
                    presenter.formatAmount(amount, currencyId) { formattedMoney -> onFormatted(formattedMoney) }
                }

                // Only forwards the ids. The activity finishes only when the presenter later calls
                // finishWithResult.
                override fun onPaymentOptionSelected(paymentOption: String, paymentInstrument: String) {
                    presenter.onPaymentOptionSelected(paymentOption, paymentInstrument)
                }

            },
            iconDrawableProvider = iconDrawableProvider
        )

        binding.button.setOnClickListener {
            presenter.onContinueClicked()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SendMoneyPaymentOptionsActivity)
            // Inside apply, adapter refers to the RecyclerView's own property, so the activity's
            // adapter has to be named through the qualified this.
            adapter = this@SendMoneyPaymentOptionsActivity.adapter
        }
    }

    /**
     * Reports PIN as the authentication method to the base activity.
     */
    override fun getAuthMethod(): AuthMethod = AuthMethod.PIN

    override fun startFlow() = sendMoneyFlow.openSendMoney(this)

    override fun showPaymentOptions(
        balances: List<PaymentOptionItem.BalancePaymentOptionItem>,
        cards: List<PaymentOptionItem.CardPaymentOptionItem>
    ) {
        // Shows the list and hides the skeleton placeholder. Balances and cards are submitted to
        // the adapter as two separate lists.
        binding.recyclerView.visibility = View.VISIBLE
        binding.skeleton.visibility = View.GONE

        adapter.submitBalances(balances)
        adapter.submitCards(cards)
    }

    override fun showEmptyState() {
        // The empty state reuses the skeleton placeholder and hides the list.
        binding.recyclerView.visibility = View.GONE
        binding.skeleton.visibility = View.VISIBLE
    }

    override fun finishWithResult(paymentOption: String, paymentInstrument: String) {
        val resultIntent = Intent().apply {
            // The extras come from the parser's packageSuccess, so the keys written here are the
            // ones the caller's parser reads. RESULT_OK then makes parseResult return Success.
            putExtras(
                bundleOf(
                    *SendMoneyPaymentOptionsResultParser.packageSuccess(
                        paymentOption,
                        paymentInstrument
                    )
                )
            )
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun setUpToolbar() {
        setupToolbar(R.id.toolbar, true)
        title = getString(ResourceIdsSecondary.paymentOptionsTitle)
        setUpToolbarIconWithTintColor(
            R.drawable.ic_ui_close,
            getThemeColor(ColorResources.toolbarIconTint)
        )
    }

    /**
     * Launch contract: createIntent turns the input into extras, and the parser passed to the base
     * class maps the returned code and intent to a PaymentOptionResult.
     */
    class SendMoneyContract : ParsingResultContract<SendMoneyContract.Input, PaymentOptionResult>(SendMoneyPaymentOptionsResultParser()) {

        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(context, SendMoneyPaymentOptionsActivity::class.java).apply {
                // The amount travels as its toString text and the currency as its id. These are
                // the same keys onResume reads back.
                putExtras(
                    bundleOf(
                        EXTRA_RECIPIENT_EMAIL to input.recipient.contact.email,
                        EXTRA_RECIPIENT_MOBILE_NUMBER to input.recipient.contact.mobileNumber,
                        EXTRA_RECIPIENT_AMOUNT to input.recipient.amount.toString(),
                        EXTRA_RECIPIENT_CURRENCY to input.recipient.currency.id,
                        EXTRA_REQUEST_MONEY_ID to input.requestMoneyId
                    )
                )
            }
        }

        /**
         * requestMoneyId is nullable and is passed through to the presenter unchanged.
         */
        data class Input(val recipient: Recipient2, val requestMoneyId: String?)
    }

    companion object {
        const val EXTRA_RECIPIENT_EMAIL = "EXTRA_RECIPIENT_EMAIL"
        const val EXTRA_RECIPIENT_MOBILE_NUMBER = "EXTRA_RECIPIENT_MOBILE_NUMBER"
        const val EXTRA_RECIPIENT_AMOUNT = "EXTRA_RECIPIENT_AMOUNT"
        const val EXTRA_RECIPIENT_CURRENCY = "EXTRA_RECIPIENT_CURRENCY"
        const val EXTRA_REQUEST_MONEY_ID = "EXTRA_REQUEST_MONEY_ID"
    }
}
