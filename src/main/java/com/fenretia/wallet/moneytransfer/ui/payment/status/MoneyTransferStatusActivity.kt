/*
 * Shows the outcome of a money transfer and routes the user to the next step. One of the companion
 * starters packs a status key and the transfer data, plus a discount for success, into the intent.
 * On start, the activity hands those to the presenter, which calls back through the
 * PaymentStatusActions overrides to fill the views or open other screens. Button taps, back
 * presses, payment-method picks and KYC results all go back to the presenter. A payment-method
 * bottom sheet exists only after refreshScreen, and its presence is reported to the presenter on
 * each button tap.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.status

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import activityresult.bindContentView
import activityresult.getOptionalParcelableExtra
import activityresult.getRequiredStringExtra
import annotations.MethodMarker
import bank.details.BankDetailsHolder
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.BottomSheetWithRecyclerViewDialogFragment
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import com.fenretia.wallet.moneytransfer.ui.calculator.PaymentMethodAdapter
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel
import com.fenretia.wallet.moneytransfer.ui.details.MoneyTransferBankDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralActivity
import com.fenretia.wallet.moneytransfer.ui.summary.MoneyTransferTransferDetailsActivity
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import databinding.ActivityMoneyTransferStatusBinding
import app.moneytransfer.model.Discount
import javax.inject.Inject
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc2.KycResult
import kyc2.KycTrigger
import kyc.navigation.TaldaVikNavigator
import legal.LegalDisclosure
import app.navigation.DeepLinkNavigator
import app.navigation.Navigator
import resources.StringResources
import app.transfer.status.MoneyTransferStatusUiModel as TransferStatusUiModel
import app.auth3.NextStep
import welsavik.WebNavigator

class MoneyTransferStatusActivity :
    StatusBaseActivity<PaymentStatusActions, PaymentStatusView>(),
    PaymentStatusActions,
    PaymentMethodAdapter.PaymentMethodClickListener {

    companion object {

        /**
         * Intent key whose value is one of the EXTRA_STATUS_* strings below. readStatusExtra turns
         * it into ExtraStatus by exact constant name, so each of these strings must match an
         * ExtraStatus constant.
         */
        private const val EXTRA_STATUS = "EXTRA_STATUS"
        private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"
        private const val EXTRA_DISCOUNT_INFO = "EXTRA_DISCOUNT_INFO"
        private const val EXTRA_STATUS_PENDING = "EXTRA_STATUS_PENDING"
        private const val EXTRA_STATUS_SUCCESSFUL = "EXTRA_STATUS_SUCCESSFUL"
        private const val EXTRA_STATUS_DECLINED_BY_CARD_ISSUER = "EXTRA_STATUS_DECLINED_BY_CARD_ISSUER"
        private const val EXTRA_STATUS_NOT_FUNDED = "EXTRA_STATUS_NOT_FUNDED"
        private const val EXTRA_STATUS_VERIFICATION_PENDING = "EXTRA_STATUS_VERIFICATION_PENDING"
        private const val EXTRA_STATUS_VERIFICATION_PENDING_HIGH_RISK = "EXTRA_STATUS_VERIFICATION_PENDING_HIGH_RISK"
        private const val EXTRA_STATUS_DECLINED = "EXTRA_STATUS_DECLINED"
        private const val EXTRA_STATUS_CANCELED = "EXTRA_STATUS_CANCELED"
        private const val EXTRA_STATUS_AWAITING_PAYMENT = "EXTRA_STATUS_AWAITING_PAYMENT"
        private const val EXTRA_STATUS_ACCERTIFY_DENY = "EXTRA_STATUS_ACCERTIFY_DENY"

        @MethodMarker
        fun startForStatusPending(from: Activity, moneyTransferData: MoneyTransferData) {
            startActivityWithExtras(from, bundleOf(
                EXTRA_STATUS to EXTRA_STATUS_PENDING,
                EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
            ))
        }

        /**
         * Only this starter adds a discount. The value may be null, in which case readDiscountInfo
         * later yields null.
         */
        @MethodMarker
        fun startForStatusSuccess(from: Activity, moneyTransferData: MoneyTransferData, discount: Discount?) {
            startActivityWithExtras(from, bundleOf(
                EXTRA_STATUS to EXTRA_STATUS_SUCCESSFUL,
                EXTRA_MONEY_TRANSFER_DATA to moneyTransferData,
                EXTRA_DISCOUNT_INFO to discount
            ))
        }

        fun startForStatusDeclinedByCardIssuer(from: Activity, moneyTransferData: MoneyTransferData) {
            startActivityWithExtras(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_DECLINED_BY_CARD_ISSUER,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
                )
            )
        }

        fun startForStatusNotFunded(from: Activity, moneyTransferData: MoneyTransferData) {
            startActivityWithExtras(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_NOT_FUNDED,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
                )
            )
        }

        fun startForStatusVerificationPending(from: Activity, moneyTransferData: MoneyTransferData) {
            startActivityWithExtras(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_VERIFICATION_PENDING,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
                )
            )
        }

        fun startForStatusVerificationPendingHighRisk(from: Activity, moneyTransferData: MoneyTransferData) {
            startActivityWithExtras(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_VERIFICATION_PENDING_HIGH_RISK,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
                )
            )
        }

        @MethodMarker
        fun startForStatusFailed(from: Activity, moneyTransferData: MoneyTransferData) {
            startActivityWithExtras(from, bundleOf(
                EXTRA_STATUS to EXTRA_STATUS_DECLINED,
                EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
            ))
        }

        fun startForStatusCanceled(from: Activity, moneyTransferData: MoneyTransferData) {
            startActivityWithExtras(from, bundleOf(
                EXTRA_STATUS to EXTRA_STATUS_CANCELED,
                EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
            ))
        }

        fun startForStatusAwaitingPayment(from: Activity, moneyTransferData: MoneyTransferData) {
            startActivityWithExtras(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_AWAITING_PAYMENT,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
                )
            )
        }

        @MethodMarker
        fun startForStatusAccertifyDeny(from: Activity, moneyTransferData: MoneyTransferData) {
            startActivityWithExtras(from, bundleOf(
                EXTRA_STATUS to EXTRA_STATUS_ACCERTIFY_DENY,
                EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
            ))
        }

        /**
         * Every starter ends here, so all status screens open with the same transition: the new
         * screen slides up while the calling screen stays still.
         */
        private fun startActivityWithExtras(from: Activity, extras: Bundle) {
            from.startActivity(Intent(from, MoneyTransferStatusActivity::class.java).putExtras(extras))
            from.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }
    }

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    @Inject
    lateinit var webViewFlow: WebNavigator

    @Inject
    lateinit var dashboardFlow: Navigator

    @Inject
    lateinit var deepLinkFlow: DeepLinkNavigator

    private lateinit var binding: ActivityMoneyTransferStatusBinding
    /**
     * Null until refreshScreen builds it. The button handlers send "bottomSheet != null" to the
     * presenter, and navigateBack and showPaymentMethods do nothing while it is null.
     */
    private var bottomSheet: BottomSheetWithRecyclerViewDialogFragment<PaymentMethodAdapter.PaymentMethodViewHolder>? = null
    private lateinit var kycLauncher: ActivityResultLauncher<Pair<KycConfiguration, KycRequirement>>
    private lateinit var kycHighRiskTransactionLauncher: ActivityResultLauncher<KycTrigger>

    /**
     * Read from the intent on first use, which is normally the onStart call to the presenter.
     * Throws if the extra is missing, but every companion starter supplies it.
     */
    private val moneyTransferData: MoneyTransferData by lazy {
        readMoneyTransferData()
    }

    /**
     * Null when the screen was not opened through startForStatusSuccess or was given a null
     * discount.
     */
    private val discountInfo: Discount? by lazy {
        readDiscountInfo()
    }

    private val status: ExtraStatus by lazy {
        readStatusExtra()
    }

    override val presenterClass: Class<PaymentStatusView> = PaymentStatusView::class.java

    override fun getVerificationType(): NextStep = NextStep.PIN

    /**
     * Despite the name, this leaves the status screen for the dashboard calculator tool via a deep
     * link. The two trailing nulls are the configuration's optional arguments.
     */
    override fun showLoading() {
        deepLinkFlow.openDeepLink(
            this,
            UriDeepLinkConfiguration(
                UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD,
                UriDeepLinkConfiguration.NavigationItem.ToolItem.Calculator,
                null,
                null
            )
        )
    }

    override fun startKyc(kycTrigger: KycTrigger) {
        kycHighRiskTransactionLauncher.launch(kycTrigger)
    }

    override fun showDiscount(discount: Discount) {
        MoneyTransferReferralActivity.start(
            this,
            "EXTRA_STATUS_RAF",
            discount
        )
    }

    override fun showTransferDetails(moneyTransferData: MoneyTransferData) {
        // moneyTransferRouter is not declared in this class, so it must come from
        // StatusBaseActivity.
        moneyTransferRouter.startMoneyTransferWithData(this, moneyTransferData)
    }

    override fun onItemClick(paymentMethodUiModel: PaymentMethodUiModel) {
        presenter.showPaymentMethod(moneyTransferData, paymentMethodUiModel)
    }

    /**
     * Shows the payment-method sheet only when it has been created and is not already attached.
     * When bottomSheet is null, the safe call yields null, which is not equal to false, so nothing
     * is shown.
     */
    override fun navigateBack() {
        if (bottomSheet?.isAdded == false) {
            bottomSheet?.show(supportFragmentManager, "BottomSheetWithRecyclerViewDialogFragment")
        }
    }

    /**
     * Fills the sheet's list in place. Items are dropped when the sheet has not been created or
     * its adapter is not a PaymentMethodAdapter.
     */
    override fun showPaymentMethods(selectionMethods: List<PaymentMethodUiModel>) {
        (bottomSheet?.adapter as? PaymentMethodAdapter)?.replaceItems(selectionMethods)
    }

    /**
     * Sends the user to the dashboard "My cases" item rather than repeating the transfer.
     */
    override fun showRetry() {
        deepLinkFlow.openDeepLink(
            this,
            UriDeepLinkConfiguration(
                UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD,
                UriDeepLinkConfiguration.NavigationItem.MyCases,
                null,
                null
            )
        )
    }

    override fun dismiss() {
        dashboardFlow.openTermsPage(this)
    }

    override fun openAgreement(agreementUrl: LegalDisclosure, @StringRes activityTitle: Int) {
        webViewFlow.openAgreement(this, agreementUrl, getString(activityTitle))
    }

    /**
     * Called by the presenter once it has mapped the status. The image resource id is also stored
     * as the view tag so the current image can be read back later. The background is changed only
     * when the model supplies one. The primary button is always shown. Each call replaces both
     * click listeners, so they act on the latest uiModel and data.
     */
    override fun showUiModel(uiModel: TransferStatusUiModel, moneyTransferData: MoneyTransferData) {
        binding.secondImage.apply {
            setImageResource(uiModel.image)
            tag = uiModel.image
        }
        uiModel.background?.let { binding.firstImage.setBackgroundResource(it) }
        binding.secondText.setText(uiModel.title)
        binding.firstText.setText(uiModel.description)

        binding.primaryButton.apply {
            visibility = View.VISIBLE
            setFormattedTitle(uiModel.primaryButtonConfig.text)
            setOnClickListener { onPrimaryButtonClick(uiModel, moneyTransferData, it) }
        }

        binding.secondaryButton.apply {
            visibility = if (uiModel.secondaryButtonConfig.isVisible) View.VISIBLE else View.GONE
            setFormattedTitle(uiModel.secondaryButtonConfig.text)
            setOnClickListener { onSecondaryButtonClick(uiModel, moneyTransferData, it) }
        }
    }

    /**
     * Creates a fresh sheet with an empty adapter and this activity as the click listener. Items
     * arrive later through showPaymentMethods, and the sheet is shown only when navigateBack is
     * called.
     */
    override fun refreshScreen() {
        bottomSheet = BottomSheetWithRecyclerViewDialogFragment.newInstance(StringResources.payWith)
        bottomSheet?.adapter = PaymentMethodAdapter(ArrayList(), this)
    }

    override fun openKycConfiguration(kycConfiguration: KycConfiguration) {
        // The KYC contract takes a configuration/requirement pair; this path always sends
        // KycRequirement.UNKNOWN.
        kycLauncher.launch(kycConfiguration to KycRequirement.UNKNOWN)
    }

    override fun showPendingScreen(moneyTransferData: MoneyTransferData) {
        MoneyTransferTransferDetailsActivity.start(this, moneyTransferData)
    }

    override fun showSuccess(moneyTransferData: MoneyTransferData) {
        MoneyTransferDetailsActivity.startWithScreen(this, moneyTransferData, MoneyTransferStep.SENDER)
    }

    override fun showBankDeposit(bankDetails: BankDetailsHolder) {
        MoneyTransferBankDetailsActivity.start(
            this,
            bankDetails,
            moneyTransferData
        )
    }

    /**
     * Opens a new instance of this screen with the awaiting-payment status and closes the current
     * one, so back does not return to it.
     */
    override fun copyReference() {
        startForStatusAwaitingPayment(this, moneyTransferData)
        finish()
    }

    override fun showFailure(moneyTransferData: MoneyTransferData) {
        MoneyTransferDetailsActivity.startWithScreen(this, moneyTransferData, MoneyTransferStep.SUMMARY)
    }

    /**
     * Both result launchers are registered here because AndroidX requires registration before the
     * activity reaches STARTED. The binding is also set before onStart, since the presenter call
     * there can reach showUiModel, which uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kycLauncher = registerForActivityResult(taldaVik.getKycContract()) {
            onKycResult(it)
        }

        kycHighRiskTransactionLauncher = registerForActivityResult(taldaVik.getResultContract()) {
            onKycHighRiskResult(it)
        }
        registerBackPressedCallback()
        binding = bindContentView(ActivityMoneyTransferStatusBinding::inflate)
    }

    /**
     * Runs on every start, including a return from a screen this activity opened, so the presenter
     * re-renders the status each time.
     */
    override fun onStart() {
        super.onStart()
        presenter.showExtraStatus(moneyTransferData, status)
    }

    /**
     * Registering a callback makes this activity consume back presses, so the default finish does
     * not happen. The press is only reported to the presenter.
     */
    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this) {
            handleBackPress(this@MoneyTransferStatusActivity)
        }
    }

    private fun handleBackPress(activity: MoneyTransferStatusActivity) {
        activity.presenter.dismissProgress()
    }

    /**
     * The discount is read lazily from the intent at click time. The flag tells the presenter
     * whether the payment-method sheet has already been created.
     */
    private fun onPrimaryButtonClick(uiModel: TransferStatusUiModel, data: MoneyTransferData, view: View) {
        presenter.showDiscountedStatus(uiModel.status, discountInfo, data, bottomSheet != null)
    }

    private fun onSecondaryButtonClick(uiModel: TransferStatusUiModel, data: MoneyTransferData, view: View) {
        presenter.showStatusResult(uiModel.status, data, bottomSheet != null)
    }

    /**
     * valueOf throws IllegalArgumentException if the stored string matches no ExtraStatus
     * constant. A missing extra is handled by getRequiredStringExtra.
     */
    private fun readStatusExtra(): ExtraStatus =
        ExtraStatus.valueOf(getRequiredStringExtra(EXTRA_STATUS))

    private fun readMoneyTransferData(): MoneyTransferData =
        requireNotNull(getOptionalParcelableExtra<MoneyTransferData>(EXTRA_MONEY_TRANSFER_DATA))

    /**
     * Result of the general KYC flow opened by openKycConfiguration; it is forwarded with the
     * transfer so the presenter can continue that transfer.
     */
    private fun onKycResult(result: KycActivityResult) {
        presenter.onKycActivityResult(result, moneyTransferData)
    }

    /**
     * Result of the flow started by startKyc with a KycTrigger, kept apart from the general KYC
     * result because it uses a different contract type.
     */
    private fun onKycHighRiskResult(kycResult: KycResult) {
        presenter.onKycResult(kycResult, moneyTransferData)
    }

    /**
     * Uses IntentCompat so the typed lookup works on older platform versions too.
     */
    private fun readDiscountInfo(): Discount? =
        IntentCompat.getParcelableExtra(intent, EXTRA_DISCOUNT_INFO, Discount::class.java)
}
