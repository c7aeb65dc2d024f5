/*
 * Shows the deposit success screen and its follow-up actions. start() packs the title, the
 * pre-formatted description, and the payment and currency ids into the launch Intent. onCreate
 * reads them, restores the saved state, binds the header, asks the presenter to load the deposit,
 * and registers the result launchers. The presenter then calls one of the show methods, which sets
 * state and the button group. Button clicks send the current state, plus levelsInfo, back to the
 * presenter, which picks a navigation or launch method in return.
 */
package com.fenretia.wallet.deposit.ui.success

import activityresult.getRequiredStringExtra
import androidx.activity.addCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.auth3.NextStep as SubstepType
import app.deposit3.DepositLauncher
import app.navigation.Navigator
import resources.StyleIds
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelsInfo
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitActivity
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.legacycomponents.stepper.RequirementStepperUiModel
import customer.feedback.CustomerFeedbackEligibilityResult
import kyc.navigation.TaldaVikNavigator
import kyc.navigation.KycResultNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import levels.LoyaltyNavigator
import payment.option.ContextResultCallback
import ui.binding.RequirementsBinding

internal class DepositSuccessActivity :
    DepositSuccessBaseActivity<DepositSuccessView, DepositSuccessContract>(), DepositSuccessView {

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val DESCRIPTION_TEXT = "DESCRIPTION_TEXT"
        private const val EXTRA_STATE = "EXTRA_STATE"
        private const val EXTRA_PAYMENT_OPTION = "EXTRA_PAYMENT_OPTION"
        private const val EXTRA_PAYMENT_INSTRUMENT_ID = "EXTRA_PAYMENT_INSTRUMENT_ID"
        private const val EXTRA_CURRENCY_ID = "EXTRA_CURRENCY_ID"

        /**
         * The amount is formatted into the description here with the caller's resources, so only
         * the finished text reaches the extras and the activity never sees the raw amount.
         */
        @MethodMarker
        fun start(

            title: String,
            amount: String,
            currencyId: String,
            paymentOption: String,
            paymentInstrumentId: String,
            from: Context
        ) {

            val bundle = Bundle().apply {

                putString(EXTRA_TITLE, title)
                putString(DESCRIPTION_TEXT, from.getString(StyleIds.depositSuccessDescription, amount))
                putString(EXTRA_PAYMENT_OPTION, paymentOption)
                putString(EXTRA_PAYMENT_INSTRUMENT_ID, paymentInstrumentId)
                putString(EXTRA_CURRENCY_ID, currencyId)
            }

            Intent(from, DepositSuccessActivity::class.java).apply {
                putExtras(bundle)
                from.startActivity(this)
            }
        }
    }

    /**
     * None of these navigators is assigned in this class, so each must be set before first use.
     * levelsFlow and usVerificationFlow are already needed in onCreate by registerLaunchers, and
     * reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    internal lateinit var levelsFlow: LoyaltyNavigator

    internal lateinit var depositFlow: DepositLauncher

    internal lateinit var taldaVik: TaldaVikNavigator

    internal lateinit var usVerificationFlow: KycResultNavigator

    internal lateinit var dashboardFlow: Navigator

    internal lateinit var customerFeedbackFlow: ContextResultCallback

    override val presenterClass: Class<DepositSuccessContract> = DepositSuccessContract::class.java

    /**
     * Read on first use, which is bindHeader in onCreate. showCurrentLimit reuses it to build the
     * limit text.
     */
    private val descriptionText by lazy { getRequiredStringExtra(DESCRIPTION_TEXT) }

    private val title by lazy { getRequiredStringExtra(EXTRA_TITLE) }
    /**
     * Filled in onCreate from the extras and null if the extra is absent. openIncreaseLimit turns
     * null into an empty string.
     */
    private var paymentInstrumentId: String? = null
    private var paymentOption: String? = null
    /**
     * Kept only in memory and not written to the saved state, so after recreation it stays null
     * until the presenter calls setLevelsInfo again.
     */
    private var levelsInfo: LevelsInfo? = null
    private lateinit var levelsLauncher: ActivityResultLauncher<Unit>
    private lateinit var usLimitsFlowLauncher: ActivityResultLauncher<Unit>

    private lateinit var binding: RequirementsBinding

    /**
     * Tracks which button layout is showing. Each show method overwrites it, the button lambdas
     * read it at click time, and onSaveInstanceState persists it.
     */
    private var state: DepositSuccessState = DepositSuccessState.NORMAL

    override fun getVerificationType(): SubstepType = SubstepType.PIN

    override fun showCustomerFeedback(customerFeedbackEligibilityResult: CustomerFeedbackEligibilityResult) {
        customerFeedbackFlow.execute(this, customerFeedbackEligibilityResult)
    }

    override fun showCurrentLimit(currentLimit: String) {
        // Set before the buttons are built so that either click forwards INCREASE_LIMITS to the
        // presenter.
        state = DepositSuccessState.INCREASE_LIMITS
        with(binding.imageWithDescription) {
            // Replaces the header description with a string formatted from both the original
            // description and the limit.
            setDescription(getString(StyleIds.currentLimitDescription, descriptionText, currentLimit))
            isVisible = true
        }
        with(binding.buttonGroup) {
            setButtonGroupType(
                ButtonConfig.PrimaryAndTextConfig(
                    getString(ComponentResources.string.continue_button),
                    { presenter.onLevelsAction(state, levelsInfo) },
                    getString(StyleIds.increaseLimitsButton),
                    { presenter.onStateAction(state) }
                )
            )
        }
    }

    override fun setLevelsInfo(levelsInfo: LevelsInfo?) {
        this.levelsInfo = levelsInfo
    }

    override fun showTaldaVik(kycConfiguration: KycConfiguration) =
        taldaVik.startKyc(this, kycConfiguration, KycRequirement.UNKNOWN)

    override fun showLevelsButtons(@StringRes primaryButtonTextRes: Int, @StringRes secondaryButtonTextRes: Int) {
        state = DepositSuccessState.LEVELS
        with(binding.imageWithDescription) {
            isVisible = true
        }
        with(binding.buttonGroup) {
            setButtonGroupType(
                ButtonConfig.PrimaryAndTextConfig(
                    getString(primaryButtonTextRes),
                    { presenter.onLevelsAction(state, levelsInfo) },
                    getString(secondaryButtonTextRes),
                    { presenter.onStateAction(state) }
                )
            )
        }
    }

    override fun navigateToDashboard() =
        dashboardFlow.openTermsPage(this)

    override fun launchLevels() = levelsLauncher.launch(Unit)

    override fun showRequirements(
        title: String,
        requirements: List<RequirementStepperUiModel>,
        benefits: List<BenefitDescription>?,
    ) {
        // The stepper callback forwards the same benefits list, which may be null, to the
        // presenter.
        binding.stepper.initView(title, requirements) {
            presenter.loadBenefits(benefits)
        }
    }

    fun navigateToDeposit() =
        depositFlow.start(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = RequirementsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered with this activity as lifecycle owner, so the back override lives and dies
        // with the screen.
        registerBackCallback()
        paymentInstrumentId = intent.getStringExtra(EXTRA_PAYMENT_INSTRUMENT_ID)
        paymentOption = intent.getStringExtra(EXTRA_PAYMENT_OPTION)
        // A fresh launch starts at NORMAL, and a recreation with no stored value also falls back
        // to NORMAL.
        state = if (savedInstanceState == null)
            DepositSuccessState.NORMAL
        else
            BundleCompat.getParcelable(
                savedInstanceState,
                EXTRA_STATE,
                DepositSuccessState::class.java
            )
                ?: DepositSuccessState.NORMAL
        // Hidden until a show method makes it visible. bindHeader fills it while hidden, so the
        // header appears only once the presenter has chosen a layout.
        binding.imageWithDescription.isVisible =
            false
        bindHeader(title)
        // The payment extras pass through as nullable, while the currency id goes through
        // getRequiredStringExtra.
        presenter.loadDeposit(paymentOption, paymentInstrumentId, readCurrencyId())
        // Runs inside onCreate because registerForActivityResult must be called before the
        // activity reaches STARTED.
        registerLaunchers()
        registerLevelBenefitsListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored by enum name through DepositSuccessState's Parcelable implementation.
        outState.putParcelable(EXTRA_STATE, state)
    }

    override fun showContinueButton() {
        state = DepositSuccessState.NORMAL
        with(binding.imageWithDescription) {
            isVisible = true
        }

        with(binding.buttonGroup) {
            setButtonGroupType(
                ButtonConfig.SingleButtonConfig(
                    getString(StyleIds.doneButton),
                    { presenter.onLevelsAction(state, levelsInfo) }
                )
            )
        }
    }

    override fun showVerifyCard(cardTitle: String) {
        state = DepositSuccessState.VERIFY_CARD
        with(binding.imageWithDescription) {
            isVisible = true
        }

        with(binding.buttonGroup) {
            setButtonGroupType(
                ButtonConfig.PrimaryAndTextConfig(
                    getString(StyleIds.verifyCardButton),
                    { presenter.onLevelsAction(state, levelsInfo) },
                    getString(StyleIds.doneButton),
                    { presenter.onStateAction(state) }
                )
            )
        }
    }

    override fun showBenefits(benefits: List<BenefitDescription>) {
        with(levelsFlow) {
            showWithParams(supportFragmentManager, benefits)
        }
    }

    override fun launchUsLimits() = usLimitsFlowLauncher.launch(Unit)

    override fun openIncreaseLimit() {
        // A missing instrument id is passed on as an empty string.
        IncreaseLimitActivity.start(this, paymentInstrumentId.orEmpty(), readCurrencyId())
    }

    private fun registerBackCallback() {
        // Replaces the default back behaviour, so back never simply finishes this screen and
        // instead always calls navigateToDashboard.
        onBackPressedDispatcher.addCallback(this) {
            navigateToDashboard()
        }
    }

    private fun registerLevelBenefitsListener() {
        // Fires when a fragment in this manager sets a result under this exact key. The key and
        // the bundle are both ignored, and the deposit flow opens.
        supportFragmentManager.setFragmentResultListener(
            "FRAGMENT_REQUEST_KEY_LEVEL_BENEFITS",
            this
        ) { _, _ -> navigateToDeposit() }
    }

    private fun registerLaunchers() {
        // When the levels flow returns its result, the deposit flow starts again.
        levelsLauncher = with(levelsFlow) {
            createResultLauncher(this@DepositSuccessActivity) { navigateToDeposit() }
        }
        // The result value is ignored, so any return from this flow goes to navigateToDashboard.
        usLimitsFlowLauncher =
            this.registerForActivityResult(usVerificationFlow.getSearchResultContract()) { navigateToDashboard() }
    }

    private fun bindHeader(title: String) {
        with(binding.imageWithDescription) {

            setTitle(title)
            setImage(ComponentResources.drawable.ic_il_success)
            setDescription(descriptionText)
            setDescriptionGravity(ImageWithDescriptionView.TextGravity.CENTER)
        }
    }

    /**
     * Reads the extra again on each call rather than caching it, for both loadDeposit and
     * openIncreaseLimit.
     */
    private fun readCurrencyId() = getRequiredStringExtra(EXTRA_CURRENCY_ID)
}
