/*
 * Shows the result screen after a send-money attempt, covering success, pending, failure,
 * cancellation and verification cases. Each companion start method builds a ResourcesConfiguration
 * and a FlowResult, and launchActivity packs them into intent extras. onCreate reads those extras,
 * hands the status and optional levels data to the presenter, and binds the title, description,
 * image and buttons. Button taps and back presses go to the presenter with the status and the
 * stored currency. The presenter answers through the view-interface overrides, which open other
 * screens, share a link, or show the requirement stepper or benefits list.
 */
package com.fenretia.wallet.p2p.ui.send.status

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import activityresult.bindContentView
import activityresult.getOptionalParcelableExtra
import activityresult.getRequiredParcelableExtra
import app.auth3.NextStep as VerificationType
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView.ImageType
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView.ImageType.ILLUSTRATION
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView.ImageType.MASCOT
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.legacycomponents.stepper.RequirementStepperUiModel
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyStatusBinding
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.send.recipient.crypto.SendMoneySelectRecipientCryptoActivity
import com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatActivity
import app.deposit3.DepositLauncher
import wallet.flow.FlowResult
import kotlinx.parcelize.Parcelize
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc3.KycStatus
import levels.LoyaltyNavigator
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelsInfo
import app.navigation.Navigator
import fragment.host.FragmentLauncher
import resources.Strings
import resources.ViewIds
import sendmoney.ActivityLauncher

class SendMoneyStatusActivity : BaseStatusActivity<SendMoneyStatusNavigationView, SendMoneyStatusContract>(),
    SendMoneyStatusNavigationView {

    /**
     * Like the other lateinit launchers here, it must be assigned before the callback that uses it
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var depositFlow: DepositLauncher

    lateinit var taldaVik: TaldaVikNavigator

    lateinit var dashboardFlow: Navigator

    lateinit var rafFlow: FragmentLauncher

    private lateinit var binding: ActivitySendMoneyStatusBinding

    /**
     * Null until the presenter calls showRecipientCurrency. Back handling and the primary button
     * pass it as-is, so they can send null to the presenter.
     */
    private var currency: Currency? = null

    lateinit var levelsFlow: LoyaltyNavigator

    /**
     * Read lazily on first access, so the extra must already be on the intent by then.
     * launchActivity always puts EXTRA_STATUS, so every start method supplies it.
     */
    private val status: FlowResult by lazy {
        getRequiredParcelableExtra(EXTRA_STATUS, "Status must be provided in extras!")
    }

    override val presenterClass: Class<SendMoneyStatusContract> = SendMoneyStatusContract::class.java

    lateinit var transferFlow: ActivityLauncher

    /**
     * Assigned in onCreate only when extras exist. hideLoading launches it, so it must not be
     * called before onCreate has finished.
     */
    private lateinit var levelsLauncher: ActivityResultLauncher<Unit>

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED. When the share chooser returns, the presenter is told to hide
     * its progress.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { presenter.hideProgress() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupContent and the showRequirements or showNextStep
        // overrides touch its views.
        binding = bindContentView(ActivitySendMoneyStatusBinding::inflate)

        // Null when no levels configuration was passed. Only the ExploreLevels, Kyc and AddMoney
        // success variants put one.
        val levelsConfiguration = intent.extras?.let { extras ->
            BundleCompat.getParcelable(extras, EXTRA_LEVELS_CONFIGURATION, LevelsConfiguration::class.java)
        }


        // The lambda ends with an assignment, so let yields Unit and the throw runs only when the
        // intent has no extras at all.
        intent.extras?.let {

            // The presenter gets the status and levels data before the content is bound, so any
            // view calls it makes may arrive before setupContent runs.
            presenter.showStatusMessage(status)
            presenter.showLevelsInfo(levelsConfiguration?.levelsInfo, levelsConfiguration?.fee)
            // When the levels screen returns a result, the transfer flow is launched again through
            // finishTransferFlow.
            levelsLauncher = levelsFlow.createResultLauncher(this) {
                finishTransferFlow()
            }
        } ?: throw IllegalStateException(
            "Extras not provided, please start this Activity via one of it's static start(..) methods!"
        )

        setupContent(levelsConfiguration)
        setupBackHandling()

        // Registered with this activity as lifecycle owner, so results under the key arrive only
        // while the activity is at least STARTED.
        registerFragmentResultListener()
    }

    private fun registerFragmentResultListener() {
        // Any fragment that sets a result under FRAGMENT_REQUEST_KEY_LEVEL_BENEFITS triggers
        // finishTransferFlow. The request key and bundle are ignored.
        supportFragmentManager.setFragmentResultListener(
            FRAGMENT_REQUEST_KEY_LEVEL_BENEFITS,
            this
        ) { _: String, _: Bundle ->
            finishTransferFlow()
        }
    }


    /**
     * Always reports PIN as the verification type, whatever the status shown.
     */
    override fun getVerificationType() =
        VerificationType.PIN

    private fun setupBackHandling() {
        // On API 33 and above the platform dispatcher is used, and older versions use the AndroidX
        // dispatcher. Both paths give the same presenter call, so back never just finishes the
        // activity here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                presenter.showStatusForCurrency(status, currency)
            }
        } else {
            // The callback is created enabled and is never disabled, so it always consumes back
            // presses while this activity is at least STARTED.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.showStatusForCurrency(status, currency)
                }
            })
        }
    }

    /**
     * Every value comes from EXTRA_RESOURCE_CONFIG, which launchActivity always sets. The levels
     * configuration is passed on to the presenter after the buttons are bound.
     */
    private fun setupContent(levelsConfiguration: LevelsConfiguration?) {

        val resConfig: ResourcesConfiguration =
            getRequiredParcelableExtra(EXTRA_RESOURCE_CONFIG)

        with(binding.imageDescription) {

            // A titleRes of 0 means no title resource, and the view keeps whatever title it
            // already had.
            if (resConfig.titleRes != 0) {
                setTitle(resConfig.titleRes)
            }

            bindDescription(this, resConfig)

            // The image resource is always applied. Every start method sets either the pending,
            // success or mascot-failure drawable.
            setImage(resConfig.imageRes)
        }

        bindButtons(resConfig)
        presenter.showLevelsConfiguration(levelsConfiguration)
    }

    /**
     * Makes the stepper visible and then initialises it. The listener is attached to the stepper,
     * and the public override supplies a listener that opens the benefits.
     */
    private fun showRequirements(
        title: String,
        requirements: List<RequirementStepperUiModel>,
        listener: View.OnClickListener
    ) {
        binding.stepper.apply {
            isVisible = true
            initView(title, requirements, listener)
        }
    }

    /**
     * An explicit message wins over the resource. startForPendingTransactionWithoutLink passes a
     * formatted message with descriptionRes 0, so the message shows. startForSuccessfulTransaction
     * passes neither, so the description is hidden.
     */
    private fun bindDescription(view: ImageWithDescriptionView, resConfig: ResourcesConfiguration) {
        val message = intent.getStringExtra(EXTRA_MESSAGE_TEXT)
        when {
            message != null -> view.setDescription(message)
            resConfig.descriptionRes != 0 -> view.setDescription(resConfig.descriptionRes)
            else -> view.hideDescription()
        }
    }

    /**
     * A zero secondaryButtonTextRes picks one button, and any other value picks two.
     * startForKycVerification passes 0 and gets a single button, while startForFailedTransaction
     * passes a non-zero text and gets two.
     */
    @Suppress("MagicNumber")
    private fun bindButtons(resConfig: ResourcesConfiguration) {
        if (resConfig.secondaryButtonTextRes != 0) {
            // Both primary listeners call showCurrencyStatus with the current currency, which may
            // still be null. Only the secondary button reads the crypto-flow flag.
            binding.buttonGroup.setButtonGroupType(
                ButtonConfig.TwoButtonConfig(
                    primaryButtonText = getString(resConfig.primaryButtonTextRes),
                    primaryListener = {
                        presenter.showCurrencyStatus(status, currency)
                    },
                    secondaryButtonText = getString(resConfig.secondaryButtonTextRes),
                    secondaryListener = {
                        val isFromCryptoFlow = intent.extras?.getBoolean(EXTRA_START_FROM_CRYPTO_FLOW) ?: false
                        presenter.showStatus(status, isFromCryptoFlow)
                    }
                )
            )
        } else {
            // getString is called on primaryButtonTextRes without a zero check, so every start
            // method must supply a real primary text resource.
            binding.buttonGroup.setButtonGroupType(
                ButtonConfig.SingleButtonConfig(
                    buttonText = getString(resConfig.primaryButtonTextRes),
                    listener = {
                        presenter.showCurrencyStatus(status, currency)
                    }
                )
            )
        }
    }

    /**
     * Returns to an existing fiat recipient-selection screen for the given currency, rather than
     * this screen keeping the value.
     */
    override fun showAccountCurrency(currency: Currency) {
        SendMoneySelectRecipientFiatActivity.goToExistingInstance(this, currency)
    }

    override fun resetState() {
        // This override only opens the terms page through dashboardFlow. It does not touch any
        // local state.
        dashboardFlow.openTermsPage(this)
    }

    override fun showRetryOption() {
        // Runs only when a non-empty share text was passed. Only the two link-based pending start
        // methods put one, and the others store null under the key, so getString yields null and
        // nothing launches.
        intent.extras?.getString(EXTRA_SHARE_TEXT)?.takeIf { it.isNotEmpty() }?.let { shareText ->
            shareLauncher.launch(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).apply {
                        // The text is sent as plain text through the system chooser, which has an
                        // empty title. The result returns to shareLauncher, which hides the
                        // presenter's progress.
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                    },
                    ""
                )
            )
        }

    }

    override fun showError() {
        // This override only opens the support tab through dashboardFlow.
        dashboardFlow.openSupportTab(this)
    }

    override fun showSuccess() {
        // This override only starts the deposit flow through depositFlow.
        depositFlow.start(this)
    }

    override fun hideLoading() {
        // This override launches the levels result launcher, and its result later calls
        // finishTransferFlow. The launcher is assigned in onCreate, so this must run after
        // onCreate.
        levelsLauncher.launch(Unit)
    }

    override fun close() {
        // Finishes this activity and every activity below it in the same task that shares its
        // affinity.
        finishAffinity()
    }

    override fun showCurrencyDetails(currency: Currency) {
        // The crypto counterpart of showAccountCurrency. It returns to an existing crypto
        // recipient-selection screen.
        SendMoneySelectRecipientCryptoActivity.goToExistingInstance(this, currency)
    }

    override fun showEmptyState() {
        // Shows a short toast with a fixed string and changes no state.
        Toast.makeText(this, Strings.statusToastText, Toast.LENGTH_SHORT).show()
    }

    override fun showRecipientCurrency(currency: Currency) {
        // Stores the currency that later back presses and button taps send to the presenter. A
        // later call replaces the previous value.
        this.currency = currency
    }

    override fun showRequirements(
        title: String,
        requirements: List<RequirementStepperUiModel>,
        benefits: List<BenefitDescription>?
    ) {
        // A tap on the stepper sends the benefits back to the presenter, which may be null.
        showRequirements(title, requirements) {
            presenter.showBenefits(benefits)
        }
    }

    override fun handleResetRequest(shouldResetRequestId: Boolean) {
        // Returns to an existing amount screen. The flag tells it whether to reset its request id.
        SendMoneyAmountActivity.goToExistingInstance(this, shouldResetRequestId)
    }

    override fun showKycStatus(kycStatus: KycStatus) {
        // Starts KYC with a configuration wrapping the given status and always uses
        // KycRequirement.UNKNOWN.
        taldaVik.startKyc(this, KycConfiguration(kycStatus), KycRequirement.UNKNOWN)
    }

    override fun showNextStep() {
        // The container is made visible before the fragment is attached, so the attached content
        // is not added to a hidden view.
        binding.fragmentContainer.isVisible = true

        rafFlow.attachToContainer(supportFragmentManager, ViewIds.rafContainer)
    }

    override fun showBenefitsList(benefits: List<BenefitDescription>) {
        // Shows the benefits through levelsFlow on this activity's fragment manager. A result from
        // that screen under the fragment request key ends in finishTransferFlow.
        levelsFlow.showWithParams(supportFragmentManager, benefits)
    }

    /**
     * Carries the levels data through the intent. Both fields may be null, and the presenter
     * receives them separately.
     */
    @Parcelize
    data class LevelsConfiguration(
        val levelsInfo: LevelsInfo?,
        val fee: String?
    ) : Parcelable

    /**
     * Reached from both the levels launcher result and the fragment result listener. It launches
     * the transfer flow but does not finish this activity itself.
     */
    fun finishTransferFlow() {
        transferFlow.launch(this)
    }

    companion object {
        /**
         * Each key is used for exactly one extra, written in launchActivity and read in this
         * activity.
         */
        private const val EXTRA_START_FROM_CRYPTO_FLOW = "EXTRA_START_FROM_CRYPTO_FLOW"
        private const val EXTRA_SHARE_TEXT = "EXTRA_SHARE_TEXT"
        private const val EXTRA_LEVELS_CONFIGURATION = "EXTRA_LEVELS_CONFIGURATION"
        private const val EXTRA_RESOURCE_CONFIG = "EXTRA_RESOURCE_CONFIG"
        private const val EXTRA_MESSAGE_TEXT = "EXTRA_MESSAGE_TEXT"
        private const val EXTRA_STATUS = "EXTRA_STATUS"
        private const val FRAGMENT_REQUEST_KEY_LEVEL_BENEFITS = "FRAGMENT_REQUEST_KEY_LEVEL_BENEFITS"

        /**
         * Every public start method ends here, so all screens share one extras layout. Parameters
         * with defaults let each caller set only what differs.
         */
        private fun launchActivity(
            resConfig: ResourcesConfiguration,
            descriptionText: String? = null,
            status: FlowResult,
            isFromCryptoFlow: Boolean = false,
            shareText: String? = null,
            levelsConfiguration: LevelsConfiguration? = null,
            from: Context
        ) {
            // bundleOf always writes the crypto flag and the share text, even when the share text
            // is null. The other optional values are written only when present, so reading them
            // back gives null when absent.
            val extras =
                bundleOf(EXTRA_START_FROM_CRYPTO_FLOW to isFromCryptoFlow,
                    EXTRA_SHARE_TEXT to shareText
                )
                    .apply {
                        if (levelsConfiguration != null) putParcelable(EXTRA_LEVELS_CONFIGURATION, levelsConfiguration)
                        putParcelable(EXTRA_RESOURCE_CONFIG, resConfig)
                        if (descriptionText != null) putString(EXTRA_MESSAGE_TEXT, descriptionText)
                        putParcelable(EXTRA_STATUS, status)
                    }
            with(Intent(from, SendMoneyStatusActivity::class.java)) {
                // CLEAR_TOP clears any activities above an existing instance in the task, so a
                // repeated result screen does not stack on top of the flow.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtras(extras)
                from.startActivity(this)
            }
        }

        fun startForPendingTransactionWithoutLink(from: Context, recipientFullName: String) {

            // A descriptionRes of 0 makes bindDescription fall back to the formatted message, and
            // a secondary text of 0 gives a single button.
            val resConfig = ResourcesConfiguration(
                imageType = ILLUSTRATION,
                imageRes = R.drawable.ic_il_pending,
                titleRes = Strings.pendingTitle,
                descriptionRes = 0,
                primaryButtonTextRes = Strings.defaultButtonText,
                secondaryButtonTextRes = 0
            )
            // The recipient name is inserted into the resource string, and the result is passed as
            // explicit description text.
            val message = from.getString(Strings.pendingWithoutLinkMessage, recipientFullName)

            launchActivity(
                resConfig, descriptionText = message, status = FlowResult.PENDING_TRANSACTION_WITHOUT_LINK,
                from = from
            )
        }

        /**
         * Uses the same status as the no-link pending case but shows its text from a resource
         * rather than a formatted message.
         */
        fun startForPendingTransactionDueRecipientActionRequired(from: Context) {
            val resConfig = ResourcesConfiguration(
                imageType = ILLUSTRATION,
                imageRes = R.drawable.ic_il_pending,
                titleRes = Strings.pendingTitle,
                descriptionRes = Strings.pendingActionRequiredDescription,
                primaryButtonTextRes = Strings.defaultButtonText,
                secondaryButtonTextRes = 0
            )

            launchActivity(
                resConfig, status = FlowResult.PENDING_TRANSACTION_WITHOUT_LINK,
                from = from
            )
        }

        fun startForSuccessfulTransaction(from: Context, isFromCryptoFlow: Boolean) {
            // The secondary button text depends on the flag. The same flag is stored as an extra
            // and read again by the secondary listener.
            val stringToDisplay = if (isFromCryptoFlow) Strings.cryptoButtonText else Strings.defaultButtonText
            val resConfig = ResourcesConfiguration(
                imageType = ILLUSTRATION,
                imageRes = R.drawable.ic_il_success,
                titleRes = Strings.successTitle,
                descriptionRes = 0,
                secondaryButtonTextRes = stringToDisplay,
                primaryButtonTextRes = Strings.successButtonText
            )

            launchActivity(
                resConfig, status = FlowResult.SUCCESS,
                isFromCryptoFlow = isFromCryptoFlow, from = from
            )
        }

        /**
         * The primary text comes from resolveStatusText with levelsInfo and the plain success
         * text. The levels data is also passed on so onCreate can forward it to the presenter.
         */
        fun startForSuccessfulTransactionExploreLevels(from: Context, levelsInfo: LevelsInfo, fee: String?) {

            val primaryButtonText = resolveStatusText(levelsInfo, Strings.successButtonText)

            val stringToDisplay = Strings.defaultButtonText
            val resConfig = ResourcesConfiguration(
                imageType = ILLUSTRATION,
                imageRes = R.drawable.ic_il_success,
                titleRes = Strings.successTitle,
                descriptionRes = 0,
                secondaryButtonTextRes = stringToDisplay,
                primaryButtonTextRes = primaryButtonText
            )

            launchActivity(
                resConfig, status = FlowResult.SUCCESS_EXPLORE_LEVELS,
                levelsConfiguration = LevelsConfiguration(levelsInfo, fee),
                from = from
            )
        }

        /**
         * Matches the ExploreLevels variant except for the status, SUCCESS_KYC, which the
         * presenter receives to pick its follow-up.
         */
        fun startForSuccessfulTransactionKyc(from: Context, levelsInfo: LevelsInfo, fee: String?) {
            val stringToDisplay = Strings.defaultButtonText
            val primaryButtonText = resolveStatusText(levelsInfo, Strings.successButtonText)
            val resConfig = ResourcesConfiguration(
                imageType = ILLUSTRATION,
                imageRes = R.drawable.ic_il_success,
                titleRes = Strings.successTitle,
                descriptionRes = 0,
                primaryButtonTextRes = primaryButtonText,
                secondaryButtonTextRes = stringToDisplay
            )

            launchActivity(
                resConfig, status = FlowResult.SUCCESS_KYC,
                levelsConfiguration = LevelsConfiguration(levelsInfo, fee),
                from = from
            )
        }

        /**
         * Same layout as the other levels variants, but it sends SUCCESS_ADD_MONEY as the status.
         */
        fun startForSuccessfulTransactionAddMoney(from: Context, levelsInfo: LevelsInfo, fee: String?) {
            val stringToDisplay = Strings.defaultButtonText
            val primaryButtonText = resolveStatusText(levelsInfo, Strings.successButtonText)
            val resConfig = ResourcesConfiguration(
                imageType = ILLUSTRATION,
                imageRes = R.drawable.ic_il_success,
                titleRes = Strings.successTitle,
                descriptionRes = 0,
                primaryButtonTextRes = primaryButtonText,
                secondaryButtonTextRes = stringToDisplay
            )

            launchActivity(
                resConfig, status = FlowResult.SUCCESS_ADD_MONEY,
                levelsConfiguration = LevelsConfiguration(levelsInfo, fee),
                from = from
            )
        }

        /**
         * Uses the mascot failure image and always shows two buttons, because the secondary text
         * is always non-zero.
         */
        fun startForFailedTransaction(from: Context, isFromCryptoFlow: Boolean) {
            val stringToDisplay = if (isFromCryptoFlow) Strings.cryptoButtonText else Strings.defaultButtonText
            val resConfig = ResourcesConfiguration(
                imageType = MASCOT,
                imageRes = R.drawable.ic_mascot_trn_failure,
                titleRes = Strings.failedTitle,
                descriptionRes = 0,
                primaryButtonTextRes = Strings.failureButtonText,
                secondaryButtonTextRes = stringToDisplay
            )

            launchActivity(
                resConfig, status = FlowResult.SOMETHING_WENT_WRONG,
                isFromCryptoFlow = isFromCryptoFlow, from = from
            )
        }


        /**
         * Sends the generic SOMETHING_WENT_WRONG status, so the presenter cannot tell it apart
         * from startForFailedTransaction. Only the texts differ, and the crypto flag stays false.
         */
        fun startForFailedTransactionNotEnoughBalance(from: Context) {
            val stringToDisplay = Strings.defaultButtonText
            val resConfig = ResourcesConfiguration(
                imageType = MASCOT,
                imageRes = R.drawable.ic_mascot_trn_failure,
                titleRes = Strings.notEnoughBalanceTitle,
                descriptionRes = Strings.notEnoughBalanceDescription,
                primaryButtonTextRes = Strings.failureButtonText,
                secondaryButtonTextRes = stringToDisplay
            )

            launchActivity(
                resConfig, status = FlowResult.SOMETHING_WENT_WRONG,
                from = from
            )
        }

        /**
         * The only variant that sends the KYC status. Its single button sends that status to the
         * presenter.
         */
        fun startForKycVerification(from: Context) {

            val resConfig = ResourcesConfiguration(
                imageType = MASCOT,
                imageRes = R.drawable.ic_mascot_trn_failure,
                titleRes = Strings.kycVerificationTitle,
                descriptionRes = Strings.kycVerificationDescription,
                primaryButtonTextRes = Strings.kycVerificationButtonText,
                secondaryButtonTextRes = 0
            )
            launchActivity(
                resConfig, status = FlowResult.KYC,
                from = from
            )
        }

        /**
         * Two buttons with a resource description. The status lets the presenter handle a locked
         * recipient account separately.
         */
        fun startForFailedTransactionRecipientAccountLocked(from: Context) {
            val stringToDisplay = Strings.defaultButtonText
            val resConfig = ResourcesConfiguration(
                imageType = MASCOT,
                imageRes = R.drawable.ic_mascot_trn_failure,
                titleRes = Strings.recipientAccountLockedTitle,
                descriptionRes = Strings.recipientAccountLockedDescription,
                primaryButtonTextRes = Strings.failureButtonText,
                secondaryButtonTextRes = stringToDisplay
            )

            launchActivity(
                resConfig, status = FlowResult.RECIPIENT_ACCOUNT_LOCKED,
                from = from
            )
        }

        /**
         * Like startForFailedTransaction but with the canceled title and the CANCELED_TRANSACTION
         * status. The crypto flag picks the secondary text.
         */
        fun startForCanceledTransaction(from: Context, isFromCryptoFlow: Boolean) {
            val stringToDisplay = if (isFromCryptoFlow) Strings.cryptoButtonText else Strings.defaultButtonText
            val resConfig = ResourcesConfiguration(
                imageType = MASCOT,
                imageRes = R.drawable.ic_mascot_trn_failure,
                titleRes = Strings.canceledTitle,
                descriptionRes = 0,
                primaryButtonTextRes = Strings.failureButtonText,
                secondaryButtonTextRes = stringToDisplay
            )
            launchActivity(
                resConfig, status = FlowResult.CANCELED_TRANSACTION,
                isFromCryptoFlow = isFromCryptoFlow, from = from
            )
        }

        /**
         * The primary text is the default button text, and there is no secondary button. The
         * description comes from a resource because no recipient name is known.
         */
        fun startForPendingTransactionNoNameRecipientWithoutLink(from: Context) {
            val stringToDisplay = Strings.defaultButtonText

            val resConfig = ResourcesConfiguration(
                imageType = ILLUSTRATION,
                imageRes = R.drawable.ic_il_pending,
                titleRes = Strings.pendingTitle,
                descriptionRes = Strings.pendingNoNameDescription,
                secondaryButtonTextRes = 0,
                primaryButtonTextRes = stringToDisplay
            )

            launchActivity(
                resConfig, status = FlowResult.PENDING_TRANSACTION_WITHOUT_LINK,
                from = from
            )
        }

        /**
         * The description puts the name message, then a blank line, then the link. For name text
         * "A" and link "L" that gives "A", an empty line, then "L". The share text uses one line
         * break instead.
         */
        fun startForPendingTransaction(from: Context, recipientFullName: String, amount: String, link: String) {
            val message = String.format(
                "%s%n%n%s", from.getString(Strings.pendingMessageWithName, recipientFullName), link
            )
            val shareText = String.format(
                "%s%n%s", from.getString(Strings.pendingShareTextWithName, recipientFullName, amount), link
            )
            val resConfig = ResourcesConfiguration(
                imageType = ILLUSTRATION,
                imageRes = R.drawable.ic_il_pending,
                titleRes = Strings.pendingTitle,
                descriptionRes = 0,
                secondaryButtonTextRes = 0,
                primaryButtonTextRes = Strings.shareButtonText
            )

            // The only variants that pass share text, which showRetryOption needs before it opens
            // the chooser.
            launchActivity(
                resConfig, status = FlowResult.PENDING_TRANSACTION_WITH_LINK, descriptionText = message,
                shareText = shareText, from = from
            )
        }

        /**
         * Same layout as startForPendingTransaction without a name. The amount goes only into the
         * share text, not into the message shown.
         */
        fun startForPendingTransactionNoNameRecipient(from: Context, amount: String, link: String) {
            val message = String.format("%s%n%n%s", from.getString(Strings.pendingMessageNoName), link)
            val shareText = String.format("%s%n%s", from.getString(Strings.pendingShareTextNoName, amount), link)

            val resConfig = ResourcesConfiguration(
                imageType = ILLUSTRATION,
                imageRes = R.drawable.ic_il_pending,
                titleRes = Strings.pendingTitle,
                descriptionRes = 0,
                secondaryButtonTextRes = 0,
                primaryButtonTextRes = Strings.shareButtonText
            )

            launchActivity(
                resConfig, status = FlowResult.PENDING_TRANSACTION_WITH_LINK, descriptionText = message,
                shareText = shareText, from = from
            )
        }
    }

    /**
     * A value of 0 in titleRes, descriptionRes or secondaryButtonTextRes means absent, and the
     * binding methods check for it. The primary text and image are never checked for zero.
     */
    @Parcelize
    private data class ResourcesConfiguration(
        val imageType: ImageType,
        @DrawableRes val imageRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
        @StringRes val primaryButtonTextRes: Int,
        @StringRes val secondaryButtonTextRes: Int
    ) : Parcelable
}
