/*
 * Shows a crypto exchange preview and lets the user confirm it. It is a passive view that the
 * presenter drives through the show and update methods, while button, link, back and dialog events
 * go back to the presenter. The screen is opened through start, which puts the preview, the trade
 * side and the trade session id into the intent; onCreate reads them back and prefers a preview
 * saved in the instance state. The preview held here can be replaced by setExchangePreview, and
 * the latest one is what confirm, retry and state saving use. Each onStart sends that preview to
 * the presenter again.
 */
package com.fenretia.wallet.crypto.ui.exchange

import activityresult.getRequiredParcelableExtra
import activityresult.getRequiredStringExtra
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import annotations.MethodMarker
import app.auth3.NextStep
import app.binding2.DetailsListBinding
import app.crypto.model.TradeSide
import app.fxrate.StringIds
import app.navigation.Navigator
import app.vip.levels.LevelProgressUiModel
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.crypto.data.network.model.ExchangePreviewResponse
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoCreateSolsaTiaActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.networking.model.DataException
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.NegativeButtonListener
import javax.inject.Inject
import kyc.navigation.SearchPermissionLauncher
import legal.LegalDisclosure
import welsavik.WebNavigator

class ExchangePreviewActivity : InjectedExchangePreviewActivity<ExchangePreviewView, ExchangePreviewPresenter2>(),
    ExchangePreviewView, DialogCancelListener, DialogConfirmListener, NegativeButtonListener {

    @Inject
    lateinit var riskFlow: SearchPermissionLauncher

    @Inject
    lateinit var webViewFlow: WebNavigator

    @Inject
    lateinit var dashboardFlow: Navigator

    private lateinit var binding: DetailsListBinding
    private lateinit var exchangePreview: ExchangePreviewResponse
    override val presenterClass: Class<ExchangePreviewPresenter2> = ExchangePreviewPresenter2::class.java

    /**
     * Read lazily because an activity's intent is not available while the object is being
     * constructed; the first use happens from onStart, after the activity is attached.
     */
    private val exchangeType: TradeSide by lazy {
        getRequiredParcelableExtra<TradeSide>(EXCHANGE_TYPE)
    }

    /**
     * Registered in onCreate; once a callback is added, back presses no longer finish the activity
     * by default, so leaving the screen depends on the presenter (for example through close).
     */
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
    }

    // Sets the description only when one is given
    private fun MessageDialogFragment.Builder.withDescription(description: String?): MessageDialogFragment.Builder =
        description?.let {
            withDescription(it)
        } ?: this

    /**
     * Builds the acknowledgement text with both titles formatted into it, then makes each title
     * substring tappable; the tapped title is passed to the presenter. It runs from onStart, so
     * the text and listeners are set again every time the screen returns to the foreground.
     */
    private fun setupClickableLinks() {
        val title1 = getString(StringIds.LEGAL_DISCLOSURE_STRING_RES_1)
        val title2 = getString(StringIds.LEGAL_DISCLOSURE_STRING_RES_2)
        binding.acknowledgeButton.setClickableParts(
            getString(StringIds.LEGAL_DISCLOSURE_TEXT, title1, title2),
            mapOf(
                title1 to ClickablePartsAndroidHelper.PartClickListener { _ ->
                    presenter.onFirstLinkClicked(title1)
                },
                title2 to ClickablePartsAndroidHelper.PartClickListener { _ ->
                    presenter.onSecondLinkClicked(title2)
                }
            )
        )
    }

    /**
     * The activity is passed as the primary, secondary and dismiss listener, so every outcome of
     * this dialog comes back through the listener interfaces it implements, tagged with dialogId
     * so the presenter can tell the dialogs apart.
     */
    override fun showSuccessDialog(dialogId: Int, description: String?) {
        MessageDialogFragment.Builder(dialogId)
            .withImageId(R.drawable.ic_il_success)
            .withTitle(getString(StringIds.SUCCESS_TITLE))
            .withDescription(description)
            .withPrimaryButtonText(getString(StringIds.SUCCESS_PRIMARY_BUTTON))
            .withPrimaryListenerActivity(this)
            .withSecondaryButtonText(getString(StringIds.DIALOG_CLOSE_BUTTON))
            .withSecondaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * Delegates to the injected Navigator, which opens its support tab from this activity.
     */
    override fun navigateToDashboard() {
        dashboardFlow.openSupportTab(this)
    }

    /**
     * Same look as showSuccessDialog but with a single close button and no secondary action.
     */
    override fun showTransactionSuccess(dialogId: Int, description: String?) {
        MessageDialogFragment.Builder(dialogId)
            .withImageId(R.drawable.ic_il_success)
            .withTitle(getString(StringIds.SUCCESS_TITLE))
            .withDescription(description)
            .withPrimaryButtonText(getString(StringIds.DIALOG_CLOSE_BUTTON))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun openAgreementWebView(agreementUrl: LegalDisclosure, title: String) {
        webViewFlow.openAgreement(this, agreementUrl, title)
    }

    /**
     * Reports PIN as the authentication step for this screen.
     */
    override fun getAuthenticationType(): NextStep = NextStep.PIN

    /**
     * Latest fee text from updateFeesInfo, null until the presenter supplies one; the info icon's
     * click handler sends this value back to the presenter.
     */
    private var feesInfo: String? = null

    /**
     * The parameter shadows the field, so the bottom sheet shows the text the presenter passes
     * now, not the cached value.
     */
    override fun showFeesInfo(feesInfo: String) {
        BottomSheetLabel.newInstance(getString(StringIds.FEES_INFO_TITLE), feesInfo).show(supportFragmentManager, "BottomSheetLabel")
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onDismissConfirmed()
    }

    /**
     * The text is stored even when the icon is hidden, so hiding and then showing the icon again
     * keeps the last text.
     */
    override fun updateFeesInfo(feesInfo: String?, isVisible: Boolean) {
        this.feesInfo = feesInfo
        binding.icon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The OK action finishes the activity, so acknowledging the error always leaves the screen.
     */
    override fun showErrorDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(this, R.string.error, StringIds.ERROR_MESSAGE) {
            finish()
        }.show(supportFragmentManager, "ok_dialog")
    }

    override fun openSolsaTia(currencyId: String) {
        CryptoCreateSolsaTiaActivity.start(this, currencyId, CryptoCreateSolsaTiaActivity.StartedFrom.EXCHANGE)
    }

    override fun hideLevelProgress() {
        binding.sectionHeader.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    override fun onConfirmed(dialogId: Int) {
        presenter.onDialogClosed(dialogId)
    }

    /**
     * Full layout: the fifth row is made visible and holds the total. toAmount appears both in the
     * header and in the fourth row.
     */
    override fun showExchangeDetails(
        toCurrencyId: String,
        fromAmount: String,
        fee: String,
        totalAmount: String,
        exchangeRate: String,
        toAmount: String
    ) {
        binding.titleHeader.setIcon(CurrencyMapper.getIconResIdForCurrency(toCurrencyId))
        binding.titleHeader.setAmount(toAmount)
        binding.firstDetailsItem.setLeftLabel(StringIds.FROM_AMOUNT_LABEL)
        binding.firstDetailsItem.setRightLabel(fromAmount)
        binding.secondDetailsItem.setRightLabel(fee)
        binding.fifthDetailsItem.visibility = View.VISIBLE
        binding.fifthDetailsItem.setRightLabel(totalAmount)
        binding.thirdDetailsItem.setRightLabel(exchangeRate)
        binding.fourthDetailsItem.setRightLabel(toAmount)
    }

    /**
     * Uses resource ids directly instead of resolved strings and offers only a close button.
     */
    override fun showPendingDialog(dialogId: Int) {
        MessageDialogFragment.Builder(dialogId)
            .withImageId(R.drawable.ic_il_pending)
            .withTitleId(StringIds.PENDING_TITLE)
            .withDescriptionId(StringIds.PENDING_DESCRIPTION)
            .withPrimaryButtonText(getString(StringIds.DIALOG_CLOSE_BUTTON))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun close() {
        finish()
    }

    /**
     * Variant without a total: the fifth row is hidden and the first row gets a different left
     * label; the other rows match showExchangeDetails.
     */
    override fun showExchangeDetailsNoTotal(
        toCurrencyId: String,
        fromAmount: String,
        fee: String,
        exchangeRate: String,
        toAmount: String
    ) {
        binding.titleHeader.setIcon(CurrencyMapper.getIconResIdForCurrency(toCurrencyId))
        binding.titleHeader.setAmount(toAmount)
        binding.firstDetailsItem.setLeftLabel(StringIds.FROM_AMOUNT_NO_TOTAL_LABEL)
        binding.firstDetailsItem.setRightLabel(fromAmount)
        binding.secondDetailsItem.setRightLabel(fee)
        binding.fifthDetailsItem.visibility = View.GONE
        binding.thirdDetailsItem.setRightLabel(exchangeRate)
        binding.fourthDetailsItem.setRightLabel(toAmount)
    }

    /**
     * Sends the preview held at this moment, so a preview replaced through setExchangePreview is
     * the one retried.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.onDialogRetry(dialogId, exchangePreview)
    }

    override fun setLoading(isLoading: Boolean) {
        binding.acknowledgeButton.setIsLoading(isLoading)
    }

    /**
     * The layout must be set before setupToolbar, which looks up R.id.toolbar in it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        binding = DetailsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
        // On first launch savedInstanceState is null and the intent extra is used. After
        // recreation, the saved copy wins, which keeps any preview set later through
        // setExchangePreview.
        exchangePreview = savedInstanceState?.let {
            BundleCompat.getParcelable(it, EXCHANGE_PREVIEW, ExchangePreviewResponse::class.java)
        } ?: getRequiredParcelableExtra(EXCHANGE_PREVIEW)
        // The session id is always taken from the intent and is never saved separately.
        val tradeSessionId = getRequiredStringExtra(TRADE_SESSION_ID)
        // The lambda reads the exchangePreview property when clicked, so a preview replaced after
        // onCreate is the one confirmed.
        binding.acknowledgeButton.setOnButtonClickListener {
            presenter.onConfirmExchange(exchangePreview, tradeSessionId, exchangeType)
        }
        binding.icon.setOnClickListener {
            presenter.onFeesInfoClicked(feesInfo)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Paired with the restore in onCreate under the same key.
        outState.putParcelable(EXCHANGE_PREVIEW, exchangePreview)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the presenter re-renders
        // the details each time.
        presenter.onPreviewLoaded(exchangePreview, exchangeType)
        setupClickableLinks()
    }

    /**
     * Failure dialog with a mascot image and two buttons; its results come back through the same
     * listener callbacks as the other dialogs.
     */
    override fun showFailureDialog(dialogId: Int) {
        MessageDialogFragment.Builder(dialogId)
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_trn_failure)
            .withTitle(getString(StringIds.FAILURE_TITLE))
            .withDescription(getString(StringIds.FAILURE_DESCRIPTION))
            .withPrimaryButtonText(getString(StringIds.FAILURE_PRIMARY_BUTTON))
            .withPrimaryListenerActivity(this)
            .withSecondaryButtonText(getString(StringIds.DIALOG_CLOSE_BUTTON))
            .withSecondaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showLevelProgress(levelProgressUiModel: LevelProgressUiModel) {
        binding.sectionHeader.visibility = View.VISIBLE
        binding.progressBar.apply {
            visibility = View.VISIBLE
            setProgressPercentage(levelProgressUiModel.progress)
            setStartTopText(levelProgressUiModel.infoText)
            setEndTopText(levelProgressUiModel.periodText)
            setStartBottomText(levelProgressUiModel.requirementsPassedText)
            setEndBottomText(levelProgressUiModel.requirementsLeftText)
        }
    }

    /**
     * Later confirm clicks, retries and saved state all use this value instead of the original
     * extra.
     */
    override fun setExchangePreview(exchangePreview: ExchangePreviewResponse) {
        this.exchangePreview = exchangePreview
    }

    /**
     * The error is handed to the injected launcher, and this screen then closes at once.
     */
    override fun showDataError(error: DataException) {
        riskFlow.showPermissionError(this, error)
        finish()
    }

    companion object {
        /**
         * These keys are shared by start, onCreate and onSaveInstanceState, so they must stay in
         * step.
         */
        private const val EXCHANGE_PREVIEW = "exchangePreview"
        private const val EXCHANGE_TYPE = "exchangeType"
        private const val TRADE_SESSION_ID = "tradeSessionId"

        @MethodMarker
        fun start(
            context: Context,
            exchangePreview: ExchangePreviewResponse,
            exchangeType: TradeSide,
            tradeSessionId: String
        ) {
            // The Parcelable cast selects putExtra's Parcelable overload, matching how
            // EXCHANGE_TYPE is read back as a parcelable extra.
            context.startActivity(
                Intent(context, ExchangePreviewActivity::class.java)
                    .putExtra(EXCHANGE_PREVIEW, exchangePreview)
                    .putExtra(EXCHANGE_TYPE, exchangeType as Parcelable)
                    .putExtra(TRADE_SESSION_ID, tradeSessionId)
            )
        }
    }
}
