/*
 * Hosts the send-money amount step: it keeps the current recipient and sender data, asks the
 * presenter to prepare the screen on every resume, and swaps a fiat or crypto amount fragment into
 * fragment_container when told to. Recipient data arrives in the launching intent and is replaced
 * from saved state on recreation. Fragment callbacks for amount and message changes update it in
 * place, so later saves and presenter calls see the edits. Currency picker results are forwarded
 * to the presenter's onCurrencyResult together with the stored data. Companion helpers start the
 * screen alone or on top of a recipient-selection screen.
 */
package com.solvibex.skrillpayments.v2.ui.send.amount._new

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.ActivitySendMoneyAmountNewBinding
import com.solvibex.skrillpayments.utils.IntentExtras
import com.solvibex.skrillpayments.v2.data.model.Currency
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.common.widget.bottomsheet.MessageListener
import com.solvibex.skrillpayments.v2.ui.common.widget.bottomsheet.MessageListenerProvider
import kyc2.KycConfiguration
import com.solvibex.skrillpayments.v2.ui.kyc.KycNavigator
import com.solvibex.skrillpayments.v2.ui.send.SendMoneyCurrencyActivity
import com.solvibex.skrillpayments.v2.ui.send.amount._new.addcard.SendMoneyAddCardActivity
import com.solvibex.skrillpayments.v2.ui.send.amount._new.content.AmountContent
import com.solvibex.skrillpayments.v2.ui.send.amount._new.content.crypto.CryptoAmountFragment
import com.solvibex.skrillpayments.v2.ui.send.amount._new.content.fiat.FiatAmountFragment
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.amount.content.SenderData
import com.solvibex.skrillpayments.v2.ui.send.recipient.new_.crypto.SendMoneySelectRecipientCryptoActivity
import com.solvibex.skrillpayments.v2.ui.send.recipient.new_.fiat.SendMoneySelectRecipientFiatActivity
import java.math.BigDecimal

class SendMoneyAmountNewActivity :
    BaseMvpActivity<SendMoneyAmountNewView, SendMoneyAmountNewContract>(),
    SendMoneyAmountNewView,
    MessageListenerProvider,
    AmountContent.Listener,
    FiatAmountFragment.Listener {

    override val presenterClass = SendMoneyAmountNewContract::class.java

    private lateinit var binding: ActivitySendMoneyAmountNewBinding
    /**
     * Must be set in onCreate from the intent or saved state before onResume reads it; every
     * amount, message or currency change replaces it with a copy.
     */
    private lateinit var recipientData: RecipientData
    /**
     * Null until the presenter calls setSenderData or saved state restores it, so a first launch
     * passes null to prepareScreen.
     */
    private var senderData: SenderData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_money_amount_new)

        setupToolbar()

        // When the intent has extras, the recipient must be among them; requireParcelable is given
        // the message for the missing case.
        intent.extras?.let {
            recipientData = IntentExtras.requireParcelable(it, EXTRA_RECIPIENT_DATA, "Recipient Data not provided!")
        }

        // Saved state is read after the intent, so a recreated activity keeps the edited recipient
        // (amount, message, currency) rather than the one it was launched with.
        savedInstanceState?.let {
            senderData = it.getParcelable<SenderData>(EXTRA_SENDER_DATA)
            recipientData = IntentExtras.requireParcelable(
                it,
                EXTRA_RECIPIENT_DATA,
                "Recipient Data was not saved in savedInstanceState!"
            )
        }
    }

    private fun setupToolbar() {
        setStatusBarColor(R.color.surface, false)
        setupActionBar(R.id.toolbar, true)
        supportActionBar?.apply {
            setElevation(0F)
            setDisplayShowTitleEnabled(false)
            // The action bar gets the same surface color as the status bar, with no elevation or
            // title.
            ColorDrawable(ContextCompat.getColor(baseContext, R.color.surface))
                .also(::setBackgroundDrawable)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only after creation, so coming back from the currency picker or
        // KYC re-runs account loading with the latest data.
        getPresenter().prepareScreen(senderData, recipientData)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putParcelable(EXTRA_RECIPIENT_DATA, recipientData)
            // senderData may still be null here, and it then restores as null.
            putParcelable(EXTRA_SENDER_DATA, senderData)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded whatever its request code; a missing data intent or extra passes
        // a null currency.
        getPresenter().onCurrencyResult(
            requestCode,
            resultCode,
            senderData,
            recipientData,
            data?.getParcelableExtra<Currency>("EXTRA_RECIPIENT_CURRENCY")
        )
    }


    override fun showFiatAmountFragment(senderData: SenderData, recipientData: RecipientData) {
        // commitNow replaces the fragment synchronously, so findFragmentById in the message
        // listener sees the new fragment at once.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            FiatAmountFragment.newInstance(
                senderData,
                recipientData
            )
        ).commitNow()
    }

    override fun showCryptoAmountFragment(senderData: SenderData, recipientData: RecipientData) {
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            CryptoAmountFragment.newInstance(
                senderData,
                recipientData
            )
        ).commitNow()
    }

    override fun showRecipientName(recipientTitle: String) {
        // The text is built from the format resource, the localized word for "to" and the stored
        // recipient's display name.
        binding.tvSenderName.text = String.format(
            getString(R.string.exchange_preview_amount_format),
            getString(R.string.to),
            recipientData.displayName
        )
    }

    override fun setSenderData(senderData: SenderData) {
        this.senderData = senderData
    }

    override fun setRecipientData(recipientData: RecipientData) {
        this.recipientData = recipientData
    }

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun openAddCard() {
        SendMoneyAddCardActivity.start(this)
    }

    override fun openCurrencySelector(requestCode: Int) {
        // The spn_currencies view inside layoutContent is handed to the picker, together with the
        // request code that later comes back in onActivityResult.
        SendMoneyCurrencyActivity.startFromActivity(
            this,
            requestCode,
            binding.layoutContent.findViewById(R.id.spn_currencies)
        )
    }

    override fun createMessageListener(): MessageListener {
        return object : MessageListener {
            override fun onMessage(message: String) {
                // Messages go to whichever fragment is in the container; with no fragment the
                // message is dropped, and a fragment that does not implement
                // MessageListenerProvider makes the cast throw.
                supportFragmentManager
                    .findFragmentById(R.id.fragment_container)
                    ?.let { fragment ->
                        (fragment as MessageListenerProvider).createMessageListener()
                    }?.onMessage(message)
            }
        }
    }

    override fun onMessageChanged(newMessage: String?) {
        // Keeping the message in recipientData lets it survive a save and reach later presenter
        // calls.
        recipientData = recipientData.copy(message = newMessage)
    }

    override fun startKycVerification(kycConfiguration: KycConfiguration, requestCode: Int) {
        KycNavigator.startVerification(this, kycConfiguration, requestCode)
    }

    override fun onAmountChanged(newAmount: BigDecimal) {
        // Amount edits are folded into a copy of recipientData in the same way, so they are saved
        // and passed on too.
        recipientData = recipientData.copy(amount = newAmount)
    }

    override fun onContinue() {
        getPresenter().onContinueClicked()
    }

    companion object {

        private const val EXTRA_RECIPIENT_DATA = "EXTRA_RECIPIENT_DATA"
        private const val EXTRA_SENDER_DATA = "EXTRA_SENDER_DATA"

        private fun createIntent(activity: Activity, recipientData: RecipientData) =
            Intent(activity, SendMoneyAmountNewActivity::class.java).apply {
                putExtra(EXTRA_RECIPIENT_DATA, recipientData)
            }

        @JvmStatic
        fun startWithRecipient(fromActivity: Activity, recipientData: RecipientData) =
            fromActivity.startActivity(createIntent(fromActivity, recipientData))

        @JvmStatic
        fun start(fromActivity: Activity) {
            // Carries no recipient extra; the flags reuse an existing instance and clear the
            // activities above it.
            Intent(fromActivity, SendMoneyAmountNewActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.also(fromActivity::startActivity)
        }

        /**
         * startActivities puts the crypto recipient-selection screen beneath this one, so going
         * back leads to recipient selection.
         */
        @JvmStatic
        fun startCryptoFlow(
            fromActivity: Activity,
            recipientData: RecipientData
        ) = fromActivity.startActivities(
            arrayOf(
                SendMoneySelectRecipientCryptoActivity.createIntent(fromActivity),
                createIntent(fromActivity, recipientData)
            )
        )

        /**
         * Same stacking as the crypto flow, with the fiat recipient-selection screen underneath.
         */
        @JvmStatic
        fun startFiatFlow(
            fromActivity: Activity,
            recipientData: RecipientData
        ) = fromActivity.startActivities(
            arrayOf(
                SendMoneySelectRecipientFiatActivity.createIntent(fromActivity),
                createIntent(fromActivity, recipientData)
            )
        )
    }
}
