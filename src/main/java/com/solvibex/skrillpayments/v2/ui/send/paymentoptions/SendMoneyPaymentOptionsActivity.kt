/*
 * Lets the user choose what to pay with. start packs the recipient's email, mobile number, amount
 * and currency into extras and opens this screen for a result. Each onResume passes those extras
 * to the presenter to load options. The presenter then calls showLoading and showPaymentOptions to
 * switch between the skeleton and the list. A tapped option goes to the presenter, which calls
 * returnPaymentOption to close with RESULT_OK.
 */
package com.solvibex.skrillpayments.v2.ui.send.paymentoptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyPaymentOptionsBinding as SendMoneyPaymentOptionsBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.amount._new.addcard.SendMoneyAddCardActivity
import com.solvibex.skrillpayments.v2.ui.send.paymentoptions.model.PaymentOptionBalance
import com.solvibex.skrillpayments.v2.ui.send.paymentoptions.model.PaymentOptionCard
import com.solvibex.skrillpayments.v2.ui.send.util.IconDrawableProvider
import com.fenretia.wallet.utils.onThrottledClick
import java.math.BigDecimal

class SendMoneyPaymentOptionsActivity :
    BaseMvpActivity<SendMoneyPaymentOptionsView, SendMoneyPaymentOptionsContract>(),
    SendMoneyPaymentOptionsView {

    /**
     * Assigned in onCreate; any access before that throws.
     */
    private lateinit var binding: SendMoneyPaymentOptionsBinding
    private lateinit var adapter: PaymentOptionsAdapter

    /**
     * Must be set before onCreate runs setupList, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iconDrawableProvider: IconDrawableProvider

    override val presenterClass: Class<SendMoneyPaymentOptionsContract> =
        SendMoneyPaymentOptionsContract::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_money_payment_options)
        // This is the default result, so leaving by back or the close icon reports
        // RESULT_CANCELED. Only returnPaymentOption replaces it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED)
        // Must run after setContentView because setupList reads views from binding.
        setupList()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Reading extras here rather than in onCreate makes the options reload whenever the screen
        // comes back, for example from add card. Email and mobile stay nullable, while a missing
        // amount or currency becomes an empty string.
        val recipientEmail = intent.getStringExtra(EXTRA_RECIPIENT_EMAIL)
        val recipientMobileNumber = intent.getStringExtra(EXTRA_RECIPIENT_MOBILE_NUMBER)
        val amount = intent.getStringExtra(EXTRA_RECIPIENT_AMOUNT).orEmpty()
        val currency = intent.getStringExtra(EXTRA_RECIPIENT_CURRENCY).orEmpty()
        presenter.loadPaymentOptions(recipientEmail, recipientMobileNumber, amount, currency)
    }

    private fun setupList() {
        // The adapter does no work itself; both clicks and amount formatting go to the presenter.
        // The formatted text comes back through the onFormatted callback.
        adapter = PaymentOptionsAdapter(object : PaymentOptionsAdapter.Listener {
            override fun onPaymentOptionClicked(paymentOption: String, paymentInstrument: String) {
                presenter.onPaymentOptionSelected(paymentOption, paymentInstrument)
            }

            override fun formatAmount(amount: BigDecimal, currencyId: String, onFormatted: (String) -> Unit) {
                presenter.formatMoney(amount, currencyId) { formattedMoney -> onFormatted(formattedMoney) }
            }
        }, iconDrawableProvider)

        binding.btnAddNewCard.onThrottledClick {
            presenter.onAddNewCardClicked()
        }

        // Inside run, a bare adapter would mean RecyclerView's own property, so the activity's
        // field is reached through this@.
        binding.rvPaymentOptions.run {
            layoutManager = LinearLayoutManager(this@SendMoneyPaymentOptionsActivity)
            adapter = this@SendMoneyPaymentOptionsActivity.adapter
        }
    }

    private fun setupToolbar() {
        initToolbar(R.id.toolbar, true)
        title = getString(R.string.p2p_summary_pay_with)
        val homeIndicator = ContextCompat.getDrawable(this, R.drawable.ic_ab_close)
        supportActionBar?.setHomeAsUpIndicator(homeIndicator)
    }

    override fun returnPaymentOption(paymentOption: String, paymentInstrument: String) {
        // The caller gets these two extras in onActivityResult under the requestCode it passed to
        // start.
        Intent().apply {
            putExtra(EXTRA_PAYMENT_OPTION, paymentOption)
            putExtra(EXTRA_PAYMENT_INSTRUMENT, paymentInstrument)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    override fun showPaymentOptions(
        balances: List<PaymentOptionBalance>,
        cards: List<PaymentOptionCard>
    ) {
        // Hides the skeleton and shows the list; balances and cards are handed to the adapter
        // separately.
        binding.rvPaymentOptions.visibility = View.VISIBLE
        binding.listSkeleton.visibility = View.GONE
        adapter.updateBalances(balances)
        adapter.updateCards(cards)
    }

    override fun showLoading() {
        // This is the reverse of showPaymentOptions: the list is hidden while the skeleton shows.
        binding.rvPaymentOptions.visibility = View.GONE
        binding.listSkeleton.visibility = View.VISIBLE
    }

    override fun openAddCard() {
        SendMoneyAddCardActivity.start(this)
    }

    companion object {

        /**
         * Keys for the input extras, written only by start and read in onResume.
         */
        private const val EXTRA_RECIPIENT_EMAIL = "EXTRA_RECIPIENT_EMAIL"
        private const val EXTRA_RECIPIENT_MOBILE_NUMBER = "EXTRA_RECIPIENT_MOBILE_NUMBER"
        private const val EXTRA_RECIPIENT_AMOUNT = "EXTRA_RECIPIENT_AMOUNT"
        private const val EXTRA_RECIPIENT_CURRENCY = "EXTRA_RECIPIENT_CURRENCY"

        /**
         * Keys for the result extras set in returnPaymentOption.
         */
        private const val EXTRA_PAYMENT_OPTION = "EXTRA_PAYMENT_OPTION"
        private const val EXTRA_PAYMENT_INSTRUMENT = "EXTRA_PAYMENT_INSTRUMENT"

        @JvmStatic
        fun start(
            fromActivity: Activity,
            requestCode: Int,
            recipientData: RecipientData
        ) {
            val intent = Intent(fromActivity, SendMoneyPaymentOptionsActivity::class.java)
            intent.putExtra(EXTRA_RECIPIENT_EMAIL, recipientData.contact.email)
            intent.putExtra(EXTRA_RECIPIENT_MOBILE_NUMBER, recipientData.contact.mobileNumber)
            // The amount travels as its string form and the currency as its id, and onResume reads
            // both back as strings.
            intent.putExtra(EXTRA_RECIPIENT_AMOUNT, recipientData.amount.toString())
            intent.putExtra(EXTRA_RECIPIENT_CURRENCY, recipientData.currency.id)
            fromActivity.startActivityForResult(intent, requestCode)
        }
    }
}
