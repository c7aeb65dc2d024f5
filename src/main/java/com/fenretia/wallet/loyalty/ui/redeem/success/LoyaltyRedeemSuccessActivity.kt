/*
 * Shows the result screen after a loyalty reward redemption. The two companion starters pack the
 * reward type, updated points and, for vouchers, the code and expiry into intent extras. onCreate
 * reads those extras back under the same keys and passes them to the presenter's showResult. The
 * presenter then calls back into the view methods to fill the screen. Taps on the button and the
 * voucher code go to the presenter, which answers with openLoyaltyDashboard or copyVoucherCode.
 * Both lateinit flow fields are never assigned in this class, so they must be set from outside
 * before those callbacks run.
 */
package com.fenretia.wallet.loyalty.ui.redeem.success

import activityresult.copyToClipboard
import activityresult.getRequiredLongExtra as getOptionalLongExtra
import activityresult.getOptionalSerializableExtra
import activityresult.getOptionalStringExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import annotations.MethodMarker
import app.binding4.VoucherCodeBinding
import app.model5.LoyaltyConfig
import app.navigation.Navigator as DashboardFlow
import app.auth3.NextStep
import customer.feedback.CustomerFeedbackEligibilityResult
import payment.option.ContextResultCallback as CustomerFeedbackFlow
import rewards.redeem.LoyaltyRedeemSuccessUiModel
import rewards.redeem.RewardType

class LoyaltyRedeemSuccessActivity :
    RedeemSuccessBaseActivity<LoyaltyRedeemSuccessView, LoyaltyRedeemSuccessPresenterContract>(),
    LoyaltyRedeemSuccessView {

    /**
     * Assigned in onCreate before the presenter is called. Any view callback that runs earlier
     * would throw because the property is lateinit.
     */
    private lateinit var binding: VoucherCodeBinding

    /**
     * Used only by openLoyaltyDashboard, so it must be assigned before the dashboard button can be
     * tapped.
     */
    lateinit var dashboardFlow: DashboardFlow

    /**
     * Used only by showCustomerFeedback, which the presenter triggers once the feedback
     * eligibility check answers.
     */
    internal lateinit var customerFeedbackFlow: CustomerFeedbackFlow

    override val presenterClass = LoyaltyRedeemSuccessPresenterContract::class.java
    override val nextStep: NextStep = NextStep.PIN

    /**
     * The key must match the one written by both starters; it is first read when onCreate passes
     * it to showResult.
     */
    private val rewardStatus: RewardType by lazy {
        getOptionalSerializableExtra<RewardType>("extra_redeem_success_status")
    }

    private fun registerBackCallback() {
        // Back presses are consumed and ignored on this screen
        onBackPressedDispatcher.addCallback(this) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be inflated before showResult, because the presenter's callbacks write
        // straight into the binding.
        binding = VoucherCodeBinding.inflate(layoutInflater).also { setContentView(it.root) }
        registerBackCallback()
        // start() puts no voucher extras, so the voucher code and expiry read here are only
        // expected when the activity was opened with startWithVoucherCode.
        presenter().showResult(
            rewardStatus,
            updatedPoints = getOptionalLongExtra("extra_updated_points"),
            getOptionalStringExtra("extra_voucher_code"),
            getOptionalStringExtra("extra_voucher_expiry_date")
        )
    }

    override fun openLoyaltyDashboard(loyaltyConfig: LoyaltyConfig) {
        dashboardFlow.openRewardsTab(this, loyaltyConfig)
    }

    override fun showSuccess(uiModel: LoyaltyRedeemSuccessUiModel) {
        binding.imageWithDescription.run {
            setTitle(uiModel.title)
            // The description is reset to empty here, and showDescription fills it in afterwards
            // for the statuses that need it. The presenter therefore calls showSuccess first.
            setDescription("")
            setImage(uiModel.image)
        }

        binding.button.setButtonTitle(getString(uiModel.buttonText))
        binding.button.setOnButtonClickedListener {
            // The points come from the UI model; the presenter turns negative values into null
            // before building the dashboard config.
            presenter().onDashboardClicked(uiModel.updatedPoints)
        }
    }

    override fun showCustomerFeedback(customerFeedbackEligibilityResult: CustomerFeedbackEligibilityResult) {
        customerFeedbackFlow.execute(this, customerFeedbackEligibilityResult)
    }

    override fun showDescription(uiModel: LoyaltyRedeemSuccessUiModel) {
        binding.imageWithDescription.setDescription(uiModel.description)
    }

    // Voucher
    override fun showVoucher(uiModel: LoyaltyRedeemSuccessUiModel) {
        // The voucher block is made visible only on this path, which the presenter takes only for
        // VOUCHER_CODE.
        binding.contentLayout.visibility = View.VISIBLE
        binding.voucherCode.setLinkText(uiModel.voucherCode)
        binding.voucherCode.setOnClickListener { presenter().onCopyVoucherClicked() }
        // The titleText view shows the voucher date string from the UI model.
        binding.titleText.text = uiModel.voucherDate
    }

    override fun copyVoucherCode() {
        // This copies whatever text showVoucher placed in the link view, with "Voucher code" as
        // the clipboard label.
        copyToClipboard(binding.voucherCode.linkText, "Voucher code")
    }

    companion object {
        @MethodMarker
        fun start(
            from: Context,
            status: RewardType,
            updatedPoints: Long?
        ) {
            // Voucher extras are left out here, so this starter suits every status except the
            // voucher one.
            val bundle = bundleOf(
                "extra_redeem_success_status" to status,
                "extra_updated_points" to updatedPoints
            )
            val targetIntent = Intent(from, LoyaltyRedeemSuccessActivity::class.java)
            targetIntent.putExtras(bundle)
            from.startActivity(targetIntent)
        }

        @MethodMarker
        fun startWithVoucherCode(
            from: Context,
            updatedPoints: Long,
            voucherCode: String,
            voucherExpiryDate: String
        ) {
            // The status is fixed to VOUCHER_CODE, so showResult takes the voucher branch and
            // shows the code and expiry.
            val bundle = bundleOf(
                "extra_redeem_success_status" to RewardType.VOUCHER_CODE,
                "extra_updated_points" to updatedPoints,
                "extra_voucher_code" to voucherCode,
                "extra_voucher_expiry_date" to voucherExpiryDate
            )
            val targetIntent = Intent(from, LoyaltyRedeemSuccessActivity::class.java)
            targetIntent.putExtras(bundle)
            from.startActivity(targetIntent)
        }
    }
}
