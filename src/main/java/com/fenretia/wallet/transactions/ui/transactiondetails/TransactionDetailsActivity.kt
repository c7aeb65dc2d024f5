/*
 * Screen for one transaction that acts as the view of a TransactionDetailsView2 presenter. start
 * puts the TransactionDetailsUiModel into the intent. onCreate reads it, registers the result
 * launchers and asks the presenter to load it. The presenter then calls back into this class to
 * fill the header and rows, show dialogs and bottom sheets, or hand off to the deposit,
 * send-money, KYC and item-selector flows. slipId is the one piece of shared state: it is set when
 * the selector opens, kept across recreation and sent back with the selection result.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import annotations.MethodMarker
import app.auth3.NextStep
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivity
import com.fenretia.wallet.transactions.ui.transactiondetails.model.AdditionalDetail
import com.fenretia.wallet.transactions.ui.transactiondetails.model.CancelTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.DeclineTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledDetailItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.RejectTransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsHeader
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import com.fenretia.wallet.components.imageview.StatusImageView
import app.elsato.databinding.ToolbarHeaderBinding
import deposit.InitialDepositState
import app.deposit3.DepositLauncher
import detailitems.TransactionDetailItemsBuilder
import dialog.listener.DialogCancelListener
import navigation.ComplianceRepository as ItemSelectorFlow
import kyc.navigation.TaldaVikNavigator
import kyc2.KycTrigger
import app.purpose.ItemSelectorConfig
import sendmoney.SendMoneyNavigator
import sendmoney.SendMoneyParams
import resources2.StringIds

class TransactionDetailsActivity : InjectableTransactionDetailsActivity<TransactionDetailsView, TransactionDetailsView2>(),
    TransactionDetailsView, DialogCancelListener {

    /**
     * Assigned from outside this class; itemSelectorFlow and taldaVik must be set before onCreate,
     * because registerLaunchers reads them there.
     */
    lateinit var itemSelectorFlow: ItemSelectorFlow

    lateinit var taldaVik: TaldaVikNavigator

    /**
     * Used only when the presenter calls showInitialDepositState.
     */
    lateinit var depositFlow: DepositLauncher

    /**
     * Used for showRetryParams and showDepositParams.
     */
    lateinit var sendMoneyFlow: SendMoneyNavigator

    private lateinit var binding: ToolbarHeaderBinding

    private lateinit var transactionPurposeLauncher: ActivityResultLauncher<ItemSelectorConfig>

    private lateinit var kycLauncher: ActivityResultLauncher<KycTrigger>

    /**
     * Null until showItemSelector runs or a saved value is restored.
     */
    private var slipId: Long? = null

    override val presenterClass: Class<TransactionDetailsView2> = TransactionDetailsView2::class.java

    companion object {

        private const val EXTRA_TRANSACTION = "EXTRA_TRANSACTION"
        private const val EXTRA_SLIP_ID = "EXTRA_SLIP_ID"

        /**
         * The only place that puts EXTRA_TRANSACTION into the intent; starting the activity any
         * other way makes onCreate throw.
         */
        @MethodMarker
        fun start(from: Context, transactionDetails: TransactionDetailsUiModel) =
            from.startActivity(
                Intent(from, TransactionDetailsActivity::class.java)
                    .putExtra(EXTRA_TRANSACTION, transactionDetails)
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The containsKey check matters because getLong returns 0 for a missing key, which would
        // turn an absent slipId into 0.
        savedInstanceState?.takeIf { it.containsKey(EXTRA_SLIP_ID) }?.let { slipId = it.getLong(EXTRA_SLIP_ID) }
        // binding must exist before loadTransaction, since presenter callbacks such as showHeader
        // and showDetails write into it.
        binding = ToolbarHeaderBinding.inflate(layoutInflater).apply { setContentView(root) }
        val transactionDetails: TransactionDetailsUiModel =
            IntentCompat.getParcelableExtra(intent, EXTRA_TRANSACTION, TransactionDetailsUiModel::class.java)
                ?: error("Missing transaction extra. Please call start() method")
        // Activity result launchers have to be registered before the activity reaches STARTED, and
        // before loadTransaction so callbacks that launch can use them.
        registerLaunchers()
        presenter.loadTransaction(transactionDetails)
        setupToolbar(R.id.toolbar, true)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // There is no containsKey check here, so a bundle without the key sets slipId to 0 and a
        // null bundle sets it to null.
        slipId = savedInstanceState?.getLong(EXTRA_SLIP_ID)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when non-null, which matches the containsKey check in onCreate.
        slipId?.let { outState.putLong(EXTRA_SLIP_ID, it) }
    }

    override fun showDetails(details: List<LabeledDetailItem>) {
        // Rows are appended to binding.container, and the builder also receives the presenter.
        TransactionDetailItemsBuilder(this, presenter, binding.container)
            .addDetails(details)
    }

    override fun showItemAction(action: RejectTransactionAction) {
        // The positive button calls presenter.confirmCancelAction with this
        // RejectTransactionAction; the negative button has no listener.
        ConfigurableDialogFragment
            .newInstance(
                ConfigurableDialogFragment.Configuration.Builder(this)
                    .setTitle(getString(StringIds.rejectTitle))
                    .setMessage(StringIds.confirmationMessage)
                    .setNegativeButton(StringIds.negativeButton, null)
                    .setPositiveButton(StringIds.positiveButton) { presenter.confirmCancelAction(action) }
                    .build()
            )
            .showNow(supportFragmentManager, "confirmation_dialog")
    }

    override fun showHeader(header: TransactionDetailsHeader) {
        val titleHeader = binding.titleHeader
        titleHeader.setAmount(header.amount)
        titleHeader.setDate(header.time)
        titleHeader.setIcon(header.iconResId)
        // The title resource is a format template filled with header.titleDetails.
        titleHeader.setTitle(getString(header.titleTemplateResId, header.titleDetails))
        // NONE leaves the header's current badge type unchanged.
        when (header.status) {
            TransactionDetailsHeader.HeaderStatus.PENDING -> titleHeader.setBadgeType(StatusImageView.BadgeType.PENDING)
            TransactionDetailsHeader.HeaderStatus.ERROR -> titleHeader.setBadgeType(StatusImageView.BadgeType.ERROR)
            TransactionDetailsHeader.HeaderStatus.NONE -> Unit
        }
        // The badge is hidden for NONE and shown at the bottom for PENDING and ERROR.
        titleHeader.setBadgeLocation(
            if (header.status == TransactionDetailsHeader.HeaderStatus.NONE) StatusImageView.BadgeLocation.NONE
            else StatusImageView.BadgeLocation.BOTTOM
        )
    }

    override fun showItemSelector(itemSelectorConfig: ItemSelectorConfig, slipId: Long) {
        // Stored before launching so the selection callback can pass it to setTransactionPurpose,
        // and so onSaveInstanceState keeps it if the activity is recreated while the selector is
        // open.
        this.slipId = slipId
        transactionPurposeLauncher.launch(itemSelectorConfig)
    }

    override fun showError() {
        ConfigurableDialogFragment
            .newInstance(
                ConfigurableDialogFragment.Configuration.Builder(this)
                    .setMessage(StringIds.errorMessage)
                    .setPositiveButton(android.R.string.ok, null)
                    .build()
            )
            .showNow(supportFragmentManager, "ok_dialog")
    }

    override fun hideError() {
        // Despite the method name, this shows a message dialog built by taldaVik, with this
        // activity set as the primary listener.
        val messageDialog = taldaVik.createMessageDialog(321)
            .withPrimaryListenerActivity(this)
            .build()

        messageDialog.show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showTitledMessage(titleResId: Int, message: String) {
        BottomSheetLabel.newInstance(getString(titleResId), message)
            .show(supportFragmentManager, "BottomSheetLabel")
    }

    override fun navigateToSlip(slipId: Long) {
        // Opens the transactions list for items related to this slip.
        AllTransactionsActivity.startForRelatedTransactions(this, slipId)
    }

    override fun showAdditionalDetails(@StringRes titleResId: Int, additionalDetails: List<AdditionalDetail>) {
        TransactionAdditionalInfoBottomSheet.newInstance(
            title = titleResId,
            details = additionalDetails
        ).show(supportFragmentManager, "TransactionAdditionalInfoBottomSheet")
    }

    override fun showRetryParams(params: SendMoneyParams) {
        sendMoneyFlow.openSendMoneyAmount(this, params)
    }

    override val nextStep: NextStep get() {
        // Always PIN for this screen.
        return NextStep.PIN
    }

    override fun showInitialDepositState(initialDepositState: InitialDepositState) {
        depositFlow.start(this, initialDepositState)
    }

    override fun showDepositParams(params: SendMoneyParams) {
        sendMoneyFlow.openSendMoneyReview(this, params)
    }

    override fun showConfirmAction(action: DeclineTransactionAction) {
        // The positive button calls presenter.confirmRemoveAction with this
        // DeclineTransactionAction.
        ConfigurableDialogFragment
            .newInstance(
                ConfigurableDialogFragment.Configuration.Builder(this)
                    .setTitle(StringIds.declineTitle)
                    .setMessage(StringIds.confirmationMessage)
                    .setNegativeButton(StringIds.negativeButton, null)
                    .setPositiveButton(StringIds.positiveButton) { presenter.confirmRemoveAction(action) }
                    .build()
            )
            .showNow(supportFragmentManager, "confirmation_dialog")
    }

    override fun showCancelAction(action: CancelTransactionAction) {
        // The positive button calls presenter.confirmBlockAction with this
        // CancelTransactionAction; there is no title.
        ConfigurableDialogFragment
            .newInstance(
                ConfigurableDialogFragment.Configuration.Builder(this)
                    .setMessage(StringIds.cancelMessage)
                    .setNegativeButton(StringIds.negativeButton, null)
                    .setPositiveButton(StringIds.positiveButton) { presenter.confirmBlockAction(action) }
                    .build()
            )
            .showNow(supportFragmentManager, "confirmation_dialog")
    }

    override fun showLoading() {
        // Starts the KYC flow with PROVIDE_KYC_DETAILS, and the result comes back through
        // presenter.onKycResult.
        kycLauncher.launch(KycTrigger.PROVIDE_KYC_DETAILS)
    }

    override fun hideLoading() {
        // Shows the info message with a single OK button.
        ConfigurableDialogFragment
            .newInstance(
                ConfigurableDialogFragment.Configuration.Builder(this)
                    .setMessage(StringIds.infoMessage)
                    .setPositiveButton(android.R.string.ok, null)
                    .build()
            )
            .showNow(supportFragmentManager, "ok_dialog")
    }

    override fun dismiss() = finish()

    /**
     * Any dialog cancellation reported here finishes the screen, whatever the dialogId.
     */
    override fun onCancelled(dialogId: Int) = dismiss()

    override fun openUrl(url: String) {
        val deliver = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Uri.parse does not validate the string, so whatever the presenter passes is sent out as
        // a VIEW intent.
        startImplicitIntent(deliver, this)
    }

    private fun registerLaunchers() {
        // The callback reads the slipId field at the moment the result arrives, so it sees the
        // value set in showItemSelector or restored after recreation.
        transactionPurposeLauncher = itemSelectorFlow.registerActivityLauncher(this) { selection ->
            presenter.setTransactionPurpose(selection, slipId)
        }

        kycLauncher = registerForActivityResult(taldaVik.getResultContract()) { result ->
            presenter.onKycResult(result)
        }
    }

}
