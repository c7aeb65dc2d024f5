/*
 * Hosts the amount-entry step of a money transfer and keeps its working state: recipient, sender
 * balance, requester key and money-request id. The static start helpers build the intent, either
 * with a recipient or with only a requester key. On each resume that state goes to the presenter,
 * which pushes results back through the view setters and chooses a fiat or crypto content
 * fragment. The fragment reports edits through the callbacks, and each edit replaces the stored
 * recipient with a copy. Picker results come back through the activity result launchers and go
 * straight to the presenter.
 */
package com.fenretia.wallet.p2p.ui.send.amount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import annotations.MethodMarker
import activityresult.bindContentView
import activityresult.getRequiredParcelable
import activityresult.getRequiredStringExtra
import app.auth3.NextStep
import navigation.ComplianceRepository
import app.navigation.Navigator
import app.p2p.recipient.Contact
import app.p2p.recipient.Recipient2
import app.p2p.recipient.TransactionPurposeTranslated
import app.p2p.recipient.TransferPurpose
import app.p2p.sender.AccountBalance
import app.purpose.ItemSelectorConfig
import resource.Resources
import resource.Translations
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.components.bottomsheet.BottomSheetInput
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyAmountBinding
import com.fenretia.wallet.p2p.ui.currency.CryptoCurrencySearchActivity
import com.fenretia.wallet.p2p.ui.currency.SendMoneyCurrencyActivity
import com.fenretia.wallet.p2p.ui.send.amount.content.SendMoneyAmountContentFragment
import com.fenretia.wallet.p2p.ui.send.amount.content.crypto.SendMoneyAmountContentCryptoFragment
import com.fenretia.wallet.p2p.ui.send.amount.content.fiat.SendMoneyAmountContentFiatFragment
import com.fenretia.wallet.p2p.ui.send.recipient.crypto.SendMoneySelectRecipientCryptoActivity
import com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatActivity
import java.math.BigDecimal
import javax.inject.Inject
import sendmoney.SendMoneyNavigator

internal class SendMoneyAmountActivity :
    SendMoneyAmountBaseActivity<SendMoneyAmountView, SendMoneyAmountContract>(),
    SendMoneyAmountView,
    BottomSheetInput.OnConfirmClickListener,
    SendMoneyAmountContentFragment.Callback,
    SendMoneyAmountContentFiatFragment.Callback {

    override val presenterClass: Class<SendMoneyAmountContract> = SendMoneyAmountContract::class.java

    @Inject
    lateinit var sendMoneyFlow: SendMoneyNavigator

    @Inject
    lateinit var itemSelectorFlow: ComplianceRepository

    @Inject
    lateinit var dashboardFlow: Navigator

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySendMoneyAmountBinding
    /**
     * Set in initTransactionPurposeLauncher, so openTransactionPurposeSelector only works after
     * onCreate has run.
     */
    private lateinit var transactionPurposeLauncher: ActivityResultLauncher<ItemSelectorConfig>

    /**
     * Registered at construction, before the activity starts, as the result API requires; the
     * callback passes the recipient held when the result arrives, not when the search was opened.
     */
    private val currencySearchLauncher = registerForActivityResult(CryptoCurrencySearchActivity.SelectCryptoCurrencyContract()) {
        presenter.onCurrencySelected(it, recipient)
    }

    /**
     * The result callback reads senderData and recipient at delivery time, so any edits made
     * before opening the selector are included.
     */
    private val recipientContactLauncher =
        registerForActivityResult(SendMoneyCurrencyActivity.SelectRecipientCurrencyContract()) {
            presenter.onRecipientCurrencySelected(it!!, senderData, recipient)
        }

    /**
     * Recipient together with the amount, message and purpose edited on this screen; it stays null
     * when started from a request until the presenter calls setRecipient.
     */
    private var recipient: Recipient2? = null
    private var senderData: AccountBalance? = null
    private var requesterKey: String? = null
    /**
     * Supplied by the presenter and passed only to the fiat content fragment; it is not written to
     * the saved state.
     */
    private var requestMoneyId: String? = null
    override fun getAuthType(): NextStep = NextStep.PIN

    companion object {
        private const val EXTRA_RECIPIENT = "EXTRA_RECIPIENT"
        private const val EXTRA_SENDER_DATA = "EXTRA_SENDER_DATA"
        private const val EXTRA_REQUESTER_KEY = "EXTRA_REQUESTER_KEY"
        private const val EXTRA_RESET_REQUEST_ID = "EXTRA_RESET_REQUEST_ID"

        @MethodMarker
        fun start(fromActivity: Activity, recipient: Recipient2) {
            fromActivity.startActivity(createIntent(fromActivity, recipient))
        }

        @MethodMarker
        fun startWithHistoryFiat(fromActivity: Activity, recipient: Recipient2) {
            // Starts two activities at once so that the recipient selector sits beneath this
            // screen and Back returns to it.
            fromActivity.startActivities(
                arrayOf(
                    SendMoneySelectRecipientFiatActivity.getNoHistoryIntent(fromActivity),
                    createIntent(fromActivity, recipient)
                )
            )
        }

        @MethodMarker
        fun startWithHistoryCrypto(fromActivity: Activity, recipient: Recipient2) {
            fromActivity.startActivities(
                arrayOf(
                    SendMoneySelectRecipientCryptoActivity.getNoHistoryIntent(fromActivity),
                    createIntent(fromActivity, recipient)
                )
            )
        }

        @MethodMarker
        fun startFromRequest(fromActivity: Activity, key: String) {
            // Carries no recipient, so onCreate takes the requester-key branch and the presenter
            // must supply the recipient later.
            fromActivity.startActivity(
                Intent(
                    fromActivity,
                    SendMoneyAmountActivity::class.java
                ).apply {
                    putExtra(EXTRA_REQUESTER_KEY, key)
                }
            )
        }

        private fun createIntent(fromActivity: Activity, recipient: Recipient2): Intent {
            return Intent(fromActivity, SendMoneyAmountActivity::class.java).apply {
                putExtra(EXTRA_RECIPIENT, recipient)
            }
        }

        @MethodMarker
        fun goToExistingInstance(
            fromActivity: Activity,
            shouldResetRequestId: Boolean
        ) {
            val intent = Intent(fromActivity, SendMoneyAmountActivity::class.java)
            // With SINGLE_TOP, an existing instance in the task is brought to the front and
            // receives the intent in onNewIntent instead of being recreated; CLEAR_TOP finishes
            // the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(EXTRA_RESET_REQUEST_ID, shouldResetRequestId)
            fromActivity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(ActivitySendMoneyAmountBinding::inflate)
        setupToolbar()
        initTransactionPurposeLauncher()

        // Started from a money request: only the requester key is given, otherwise a recipient is required
        intent.extras?.let {
            if (it.getString(EXTRA_REQUESTER_KEY) != null) {
                requesterKey = getRequiredStringExtra(EXTRA_REQUESTER_KEY, "Requester key not provided")
            } else {
                recipient = it.getRequiredParcelable(EXTRA_RECIPIENT, "Recipient not provided!")
            }
        }
        // Runs after the intent branch, so restored values replace the recipient read from the
        // intent; requesterKey is still taken from the intent.
        savedInstanceState?.let {
            senderData = it.getParcelable(EXTRA_SENDER_DATA)
            recipient = it.getParcelable(EXTRA_RECIPIENT)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            // Because setIntent is not called, the extras read in onCreate are still those of the
            // original intent.
            if (it.getBooleanExtra(EXTRA_RESET_REQUEST_ID, false)) {
                requestMoneyId = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including returns from pickers, so the presenter always gets the
        // latest edited state.
        presenter.onViewResumed(senderData, recipient, requesterKey)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putParcelable(EXTRA_RECIPIENT, recipient)
            putParcelable(EXTRA_SENDER_DATA, senderData)
            putString(EXTRA_REQUESTER_KEY, requesterKey)
        }
    }

    private fun initTransactionPurposeLauncher() {
        transactionPurposeLauncher = itemSelectorFlow.registerActivityLauncher(this) {
            presenter.onTransactionPurposeSelected(it)
        }
    }

    private fun setupToolbar() {
        setupToolbar(Resources.toolbar, true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun showRecipientTitle(recipientTitle: String) {
        // The translated prefix and the title are joined by one space: prefix P and title T give
        // "P T".
        binding.titleText.text = String.format("%s %s", getString(Translations.SEND_MONEY_TO), recipientTitle)
    }

    override fun navigateToDashboard() {
        dashboardFlow.openTermsPage(this)
    }

    override fun setRequestMoneyId(requestMoneyId: String) {
        this.requestMoneyId = requestMoneyId
    }

    override fun setSenderData(senderData: AccountBalance?) {
        this.senderData = senderData
    }

    override fun setRecipient(recipient: Recipient2?) {
        this.recipient = recipient
    }

    override fun setTransactionPurpose(transactionPurposeTranslated: TransactionPurposeTranslated) {
        // When recipient is null the purpose is dropped and recipient stays null.
        recipient = recipient?.copy(
            transactionPurpose = transactionPurposeTranslated
        )
    }

    override fun showFiatAmountContent(senderData: AccountBalance, recipient: Recipient2) {
        // replace keeps only one content fragment in the container, and commitNow attaches it
        // before returning, so onConfirm can find it at once.
        supportFragmentManager.beginTransaction()
            .replace(
                Resources.container,
                SendMoneyAmountContentFiatFragment.newInstance(senderData, recipient, requestMoneyId)
            )
            .commitNow()
    }

    override fun showCryptoAmountContent(senderData: AccountBalance, recipient: Recipient2) {
        supportFragmentManager.beginTransaction()
            .replace(
                Resources.container,
                SendMoneyAmountContentCryptoFragment.newInstance(
                    senderData,
                    recipient
                )
            )
            .commitNow()
    }

    override fun showConfirmationDialog() {
        // The dialog's callback runs navigateToDashboard when it is confirmed.
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            Translations.SEND_MONEY_CONFIRMATION_TITLE,
            Translations.SEND_MONEY_CONFIRMATION_DESCRIPTION
        ) { navigateToDashboard() }.show(supportFragmentManager, null)
    }

    override fun openTransactionPurposeSelector(itemSelectorConfigUiModel: ItemSelectorConfig) {
        transactionPurposeLauncher.launch(itemSelectorConfigUiModel)
    }

    override fun openRecipientContactSelector(recipientContact: Contact) {
        // The result is delivered to recipientContactLauncher's callback, which hands it to
        // onRecipientCurrencySelected.
        recipientContactLauncher.launch(
            SendMoneyCurrencyActivity.SelectRecipientCurrencyContract.Input(recipientContact), SearchActivity.getActivityOptions(
                this,
                binding.container.findViewById(Resources.whiteSpace)
            )
        )
    }

    override fun startSendMoneyFlow() {
        sendMoneyFlow.openSendMoney(this)
    }

    override fun onCloseRequested() {
        // Passes the recipient with every amount and message edit applied so far.
        presenter.onContinueClicked(recipient)
    }

    override fun onMessageChanged(newMessage: String?) {
        recipient = recipient?.copy(message = newMessage)
    }

    override fun onAmountChanged(newAmount: BigDecimal) {
        recipient = recipient?.copy(amount = newAmount)
    }

    override fun onPurposesSelected(transactionPurposes: List<TransferPurpose>) {
        // Gives the presenter the purposes on offer and the one already chosen, or null if none is
        // chosen yet.
        presenter.setTransactionPurposes(transactionPurposes, recipient?.transactionPurpose)
    }

    override fun onConfirm(message: String) {
        (
            supportFragmentManager.findFragmentById(Resources.container) as? BottomSheetInput.OnConfirmClickListener
            )
            ?.onConfirm(message)
    }

    override fun openCurrencySearch() {
        currencySearchLauncher.launch(Unit)
    }

    /** The fiat amount content asks for the currency picker; it is the same currency search. */
    override fun showCurrencyPicker() {
        openCurrencySearch()
    }
}
