/*
 * Hosts the amount step of sending money. It holds the recipient data, taken from the intent or
 * from saved state, and optional sender data. It passes both to the presenter on every resume. The
 * presenter then chooses a crypto or fiat content fragment and can push updated data back through
 * setSenderData and setRecipientData. The content fragments report amount changes and
 * currency-selector clicks through listener interfaces. A currency picked on the currency screen
 * returns through onActivityResult and is forwarded to the presenter along with the current data.
 */
package com.solvibex.skrillpayments.v2.ui.send.amount

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyAmountBinding as SendMoneyAmountBinding
import com.solvibex.skrillpayments.util.requireParcelable
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.Currency
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.send.SendMoneyCurrencyActivity
import com.solvibex.skrillpayments.v2.ui.send.amount.content.BaseAmountFragment
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.amount.content.SenderData
import com.solvibex.skrillpayments.v2.ui.send.amount.content.crypto.CryptoAmountFragment
import com.solvibex.skrillpayments.v2.ui.send.amount.content.fiat.FiatAmountFragment
import com.solvibex.skrillpayments.v2.ui.send.recipient.new_.crypto.SendMoneySelectRecipientCryptoActivity
import com.solvibex.skrillpayments.v2.ui.send.recipient.new_.fiat.SendMoneySelectRecipientFiatActivity
import com.solvibex.skrillpayments.v2.ui.send.summary.SendMoneySummaryActivity
import com.solvibex.skrillpayments.v2.ui.send.summary.SendMoneySummaryConfiguration
import com.solvibex.skrillpayments.v2.ui.common.widget.BaseMessageBottomSheet
import java.math.BigDecimal

class SendMoneyAmountActivity : BaseMvpActivity<SendMoneyAmountView, SendMoneyAmountPresenter2>(), SendMoneyAmountView, BaseAmountFragment.CryptoAmountListener, FiatAmountFragment.FiatAmountListener, BaseMessageBottomSheet.ListenerProvider {
    companion object {
        /**
         * Stores the recipient under "EXTRA_RECIPIENT_DATA", the same key that onCreate and
         * onSaveInstanceState use.
         */
        private fun createIntent(activity: Activity, recipientData: RecipientData): Intent {
            return Intent(activity, SendMoneyAmountActivity::class.java).apply {
                putExtra("EXTRA_RECIPIENT_DATA", recipientData)
            }
        }

        @JvmStatic
        fun startWithRecipient(fromActivity: Activity, recipientData: RecipientData) {
            val intent = createIntent(fromActivity, recipientData)
            fromActivity.startActivity(intent)
        }

        @JvmStatic
        fun startClearTop(fromActivity: Activity) {
            val intent = Intent(fromActivity, SendMoneyAmountActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            fromActivity.startActivity(intent)
        }

        @JvmStatic
        fun startCryptoFlow(fromActivity: Activity, recipientData: RecipientData) {
            // startActivities builds a back stack. The recipient-selection screen sits beneath the
            // amount screen, so Back from the amount step lands on recipient selection.
            val intents = arrayOf(
                    SendMoneySelectRecipientCryptoActivity.getStartIntent(fromActivity),
                    createIntent(fromActivity, recipientData)
            )
            fromActivity.startActivities(intents)
        }

        @JvmStatic
        fun startFiatFlow(fromActivity: Activity, recipientData: RecipientData) {
            val intents = arrayOf(
                    SendMoneySelectRecipientFiatActivity.getStartIntent(fromActivity),
                    createIntent(fromActivity, recipientData)
            )
            fromActivity.startActivities(intents)
        }
    }

    override val presenterClass: Class<SendMoneyAmountPresenter2> = SendMoneyAmountPresenter2::class.java

    private lateinit var binding: SendMoneyAmountBinding
    /**
     * Must be set in onCreate, because onResume reads it and a lateinit read before assignment
     * throws.
     */
    private lateinit var recipientData: RecipientData
    /**
     * Stays null until the presenter calls setSenderData or a saved value is restored. It is
     * passed to the presenter as is, null included.
     */
    private var senderData: SenderData? = null

    override fun getAuthType() = AuthType.PIN

    private fun setupToolbar() {
        setStatusBarColor(R.color.surface, false)
        setToolbar(R.id.toolbar, true)

        supportActionBar?.apply {
            elevation = 0f
            setDisplayShowTitleEnabled(false)
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(baseContext, R.color.surface)))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_money_amount)

        setupToolbar()

        // If the intent has no extras this block is skipped entirely. If extras exist, the
        // recipient is required under the key createIntent uses.
        intent.extras?.run {
            recipientData = requireParcelable("EXTRA_RECIPIENT_DATA", "Recipient Data not provided!")
        }

        // Runs after the intent is read, so saved values win. An amount changed through
        // updateAmount therefore survives recreation instead of reverting to the intent's
        // original.
        savedInstanceState?.let {
            senderData = it.getParcelable<SenderData>("EXTRA_SENDER_DATA")
            recipientData = it.requireParcelable("EXTRA_RECIPIENT_DATA", "Recipient Data was not saved in savedInstanceState!")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the currency screen, so the presenter
        // always sees the latest sender and recipient data.
        presenter.updateFlow(senderData, recipientData)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("EXTRA_RECIPIENT_DATA", recipientData)
        // senderData may be null. A null value is saved, and getParcelable then returns null on
        // restore.
        outState.putParcelable("EXTRA_SENDER_DATA", senderData)
    }

    override fun setSenderData(senderData: SenderData) {
        this.senderData = senderData
    }

    override fun setRecipientData(recipientData: RecipientData) {
        this.recipientData = recipientData
    }

    override fun showCryptoContent(senderData: SenderData, recipientData: RecipientData) {
        // replace swaps out whatever content fragment is shown. commitNow applies the change
        // synchronously, so the fragment is attached when this method returns.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, CryptoAmountFragment.newInstance(senderData, recipientData))
                .commitNow()
    }

    override fun showFiatContent(senderData: SenderData, recipientData: RecipientData) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, FiatAmountFragment.newInstance(senderData, recipientData))
                .commitNow()
    }

    override fun showBalance(formattedBalance: String) {
        binding.toolbar.tvToolbarBalance.text = formattedBalance
    }

    override fun onCurrencySelectorClicked() {
        // Request code 1 comes back to handleActivityResult through onActivityResult. The currency
        // spinner is looked up inside the current content fragment's views.
        SendMoneyCurrencyActivity.startFromActivity(this, 1, binding.fragmentContainer.findViewById(R.id.spn_currencies))
    }

    override fun updateAmount(newAmount: BigDecimal) {
        // copy keeps every other recipient field and changes only the amount, for example from 10
        // to 25. The new value is saved in onSaveInstanceState and handed to the presenter on the
        // next resume or activity result.
        recipientData = recipientData.copy(amount = newAmount)
    }

    override fun showSummary(configuration: SendMoneySummaryConfiguration) {
        SendMoneySummaryActivity.start(configuration, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // data is null when the launched screen returns no intent, which gives a null currency.
        // The request and result codes are still forwarded, so the presenter can decide what to
        // do.
        val recipientCurrency = data?.getParcelableExtra<Currency>("EXTRA_RECIPIENT_CURRENCY")
        presenter.handleActivityResult(requestCode, resultCode, senderData, recipientData, recipientCurrency)
    }

    // Forwards bottom sheet messages to the fragment currently shown in the container
    override fun getMessageListenerProvider(): BaseMessageBottomSheet.MessageListener = object : BaseMessageBottomSheet.MessageListener {
        // The fragment in the container must implement ListenerProvider for the cast to work. If
        // no fragment is shown, the message is dropped.
        override fun onMessage(message: String) {
            supportFragmentManager.findFragmentById(R.id.fragment_container)?.run {
                (this as BaseMessageBottomSheet.ListenerProvider).getMessageListenerProvider()?.onMessage(message)
            }
        }
    }
}
