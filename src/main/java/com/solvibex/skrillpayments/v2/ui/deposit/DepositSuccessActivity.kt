/*
 * Screen shown after a deposit succeeds: it reads the payment option, instrument id and any saved
 * view state, then asks the presenter to initialize, and the presenter drives the screen by
 * calling back the show and navigation methods. showNormal, showVerifyCard, showIncreaseLimit and
 * showLevels each record which variant is on screen in state. That value survives recreation
 * through the saved bundle and goes back to the presenter in onContinue and onLoadState, so button
 * presses are read against the current variant. Navigation methods open the next screen and finish
 * this one, and start packs every extra this screen and its base read.
 */
package com.solvibex.skrillpayments.v2.ui.deposit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import benefits.Benefit
import benefits.LimitInfo
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.utils.StepperUtils
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitV2Activity
import com.fenretia.wallet.gui.legacycomponents.stepper.RequirementStepperUiModel
import com.fenretia.wallet.utils.IntentUtils
import kyc2.KycConfiguration
class DepositSuccessActivity :
    BaseActivity<DepositContract.View2, DepositContract.PlaidOnboardingPresenter>(),
    DepositContract.View2 {
    /**
     * Kept only so onContinue can hand it back to the presenter; it is null until setLimitInfo
     * runs and is not saved across recreation.
     */
    private var limitInfo: LimitInfo? = null
    /**
     * Restored only from the saved bundle, never from the intent, so a fresh launch always begins
     * as NORMAL.
     */
    private var state: DepositContract.PlaidOnboardingView = DepositContract.PlaidOnboardingView.NORMAL
    private var paymentOption: String? = null
    private var paymentInstrumentId: String? = null

    override val presenterClass: Class<DepositContract.PlaidOnboardingPresenter> =
        DepositContract.PlaidOnboardingPresenter::class.java

    override fun getTitleGravity(): Int = Gravity.CENTER

    override fun getDescriptionGravity(): Int = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are null if the activity was launched without the matching extras set by start.
        paymentInstrumentId = intent.getStringExtra(EXTRA_PAYMENT_INSTRUMENT_ID_KEY)
        paymentOption = intent.getStringExtra(EXTRA_PAYMENT_OPTION_KEY)
        state = savedInstanceState?.getParcelable(EXTRA_STATE_KEY)
            ?: DepositContract.PlaidOnboardingView.NORMAL

        // Hidden until a show method reveals it, so nothing shows before the presenter picks a
        // variant.
        mBinding.imageWithDescription.visibility = View.GONE

        presenter.initialize(paymentOption, paymentInstrumentId)
    }

    /**
     * Reads the currency id that start put in the intent; only openIncreaseLimit needs it.
     */
    private fun getCurrencyId(): String {
        return IntentUtils.getStringExtra(this, EXTRA_CURRENCY_ID_KEY)
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        // The parameter is also named state, so this.state is needed to save the field rather than
        // the bundle.
        state.putParcelable(EXTRA_STATE_KEY, this.state)
    }

    override fun goToDashboard() {
        component.dashboardNavigator().openDashboard(this)
        finish()
    }

    override fun openPaymentMethods() {
        component.paymentMethodsNavigator().openPaymentMethods(this)
        finish()
    }

    override fun openIncreaseLimit() {
        // An absent instrument id is passed on as an empty string rather than null.
        IncreaseLimitV2Activity.start(this, paymentInstrumentId.orEmpty(), getCurrencyId())
        finish()
    }

    override fun setLimitInfo(limitInfo: LimitInfo?) {
        this.limitInfo = limitInfo
    }

    /**
     * System back follows the same path as goBack: navigate back through the dashboard navigator,
     * then finish.
     */
    override fun onBackPressed() {
        goBack()
    }

    override fun onContinue() {
        // The presenter decides the next step from the recorded variant, for example
        // INCREASE_LIMITS after showIncreaseLimit, together with the last limit info.
        presenter.continueFlow(state, limitInfo)
    }

    override fun onLoadState() {
        presenter.loadState(state)
    }

    override fun goBack() {
        component.dashboardNavigator().navigateBack(this)
        finish()
    }

    override fun showVerifyCard(cardTitle: String) {
        state = DepositContract.PlaidOnboardingView.VERIFY_CARD
        mBinding.imageWithDescription.apply {
            visibility = View.VISIBLE
        }
        // Both buttons are relabelled here, while showNormal sets only the primary one and leaves
        // any earlier secondary text in place.
        setPrimaryButtonText(R.string.deposit_increase_limit)
        setSecondaryButtonText(R.string.go_home)
    }

    override fun showTaldaVik(kycConfiguration: KycConfiguration, requestCode: Int) {
        component.taldaVik().start(this, kycConfiguration, requestCode)
    }

    override fun showNormal() {
        state = DepositContract.PlaidOnboardingView.NORMAL
        mBinding.imageWithDescription.visibility = View.VISIBLE
        setPrimaryButtonText(R.string.go_home)
    }

    override fun showIncreaseLimit(currentLimit: String) {
        state = DepositContract.PlaidOnboardingView.INCREASE_LIMITS

        // Reuses the amount message that start formatted, placing it with currentLimit into the
        // remaining-limit string.
        val messageText = intent.getStringExtra("EXTRA_MESSAGE_TEXT")
        mBinding.imageWithDescription.apply {
            setDescText(getString(R.string.us_limits_remaining_limit, messageText, currentLimit))
            visibility = View.VISIBLE
        }
        setPrimaryButtonText(R.string.continue_button)
        setSecondaryButtonText(R.string.us_limits_increase_account_limit)
    }

    override fun showRequirements(
        title: String,
        requirements: List<RequirementStepperUiModel>,
        benefits: List<Benefit>?,
    ) {
        // The confirm callback forwards the benefits list to the presenter, and that list may be
        // null.
        StepperUtils.bind(title, requirements, mBinding) {
            presenter.confirmBenefits(benefits)
        }
    }

    override fun showLevels(@StringRes primaryTextRes: Int, @StringRes secondaryTextRes: Int) {
        state = DepositContract.PlaidOnboardingView.LEVELS
        mBinding.imageWithDescription.visibility = View.VISIBLE
        setPrimaryButtonText(primaryTextRes)
        setSecondaryButtonText(secondaryTextRes)
    }

    override fun showBenefits(benefits: List<Benefit>, activeBenefitIndex: Int) {
        component.benefitsNavigator().show(supportFragmentManager, benefits, activeBenefitIndex)
    }

    override fun openBenefitInfo(activeBenefitIndex: Int) {
        component.benefitsNavigator().openInfo(this, activeBenefitIndex)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code reaches the presenter, for example the one passed to showTaldaVik;
        // resultCode and data are not forwarded.
        presenter.handleActivityResult(requestCode)
    }

    companion object {

        /**
         * These keys are public so callers and this class agree on them; onCreate and
         * getCurrencyId read them back.
         */
        const val EXTRA_PAYMENT_OPTION_KEY = "EXTRA_PAYMENT_OPTION"
        const val EXTRA_PAYMENT_INSTRUMENT_ID_KEY = "EXTRA_PAYMENT_INSTRUMENT_ID"
        const val EXTRA_CURRENCY_ID_KEY = "EXTRA_CURRENCY_ID"

        /**
         * Only this class writes and reads this key, in its own saved-state bundle.
         */
        private const val EXTRA_STATE_KEY = "EXTRA_STATE"
        /**
         * @param amount amount shown in the success message
         * @param currencyId field necessary for the subsequent screen in the flow hence it's
         * here as a necessity
         * @param paymentOption String form of the payment instrument type
         * @param paymentInstrumentId id of the payment instrument
         */
        @JvmStatic
        fun start(
            amount: String,
            currencyId: String,
            paymentOption: String,
            paymentInstrumentId: String,
            from: Context,
        ) {
            // Image, background, status bar colour and title go in as resource ids under literal
            // keys, and of the literal keys this class itself reads only EXTRA_MESSAGE_TEXT.
            val image = R.drawable.ic_success
            val backgroundImage = R.drawable.ic_blue_onboarding_circle
            val statusBarColor = R.color.background_special_info
            val title = R.string.deposit_success_message
            val extras = Bundle().apply {
                putInt("EXTRA_IMAGE_RES_ID", image)
                putInt("EXTRA_BACKGROUND_RES_ID", backgroundImage)
                putInt("EXTRA_STATUS_BAR_COLOR_ID", statusBarColor)
                putInt("EXTRA_TITLE_RES_ID", title)
                putString(
                    "EXTRA_MESSAGE_TEXT",
                    from.getString(R.string.deposit_amount_success_message, amount),
                )
                putString(EXTRA_PAYMENT_OPTION_KEY, paymentOption)
                putString(EXTRA_PAYMENT_INSTRUMENT_ID_KEY, paymentInstrumentId)
                putString(EXTRA_CURRENCY_ID_KEY, currencyId)
            }
            val intent = Intent(from, DepositSuccessActivity::class.java).apply {
                putExtras(extras)
            }
            from.startActivity(intent)
        }
    }
}
