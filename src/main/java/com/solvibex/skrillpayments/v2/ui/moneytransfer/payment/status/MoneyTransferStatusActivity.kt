/*
 * Shows the outcome screen of a money transfer, such as awaiting payment, successful, pending,
 * declined, canceled or not funded, and hands every decision on that screen to
 * MoneyTransferStatusPresenter. A companion launcher puts a status string and the transfer data
 * into the Intent. The activity reads them lazily, asks the presenter to handle the status each
 * time it starts, and draws whatever StatusUiModel comes back through renderUiModel. Button taps,
 * back presses and activity results go back to the presenter, which calls the view methods here to
 * navigate or to open the payment-method bottom sheet. That sheet must be created by
 * showPayWithSheet before showBottomSheet or showPaymentMethods have any effect.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.status

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferDetailsActivity
import com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator.CalculatorAdapter
import com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.details.MoneyTransferBankDetailsActivity
import com.solvibex.skrillpayments.v2.ui.moneytransfer.referral.MoneyTransferReferralActivity
import com.solvibex.skrillpayments.v2.ui.moneytransfer.summary.MoneyTransferTransferDetailsActivity
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.BottomSheetWithRecyclerViewDialogFragment
import threedsecure.dsl.ChallengeCallback
import f9.BankTransferDetailsMapper
import f9.MoneyTransferStatusPresenter
import f9.MoneyTransferStatusView
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import h9.StatusUiModel
import j40.DashboardParams
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import s8.PaymentMethodUiModel
import kyc2.KycConfiguration
import app.auth3.NextStep as AuthType
import databinding.ActivityMoneyTransferStatusBinding
import c9.BankDetails
import p20.ViewModelFactory
import com.fenretia.wallet.base.ui.BaseActivity
import z90.parcelableExtra
import z90.stringExtra

class MoneyTransferStatusActivity : BaseActivity<MoneyTransferStatusView, MoneyTransferStatusPresenter>(), MoneyTransferStatusView, CalculatorAdapter.Listener {
    /**
     * Stays null until showPayWithSheet runs; the button handlers pass whether it exists to the
     * presenter, and the sheet methods do nothing while it is null.
     */
    private var bottomSheet: BottomSheetWithRecyclerViewDialogFragment<CalculatorAdapter.Item>? = null
    private val moneyTransferData: MoneyTransferData by lazy { parcelableExtra<MoneyTransferData>(EXTRA_MONEY_TRANSFER_DATA) }
    /**
     * The status is looked up by name with valueOf, so each EXTRA_STATUS_* value written by the
     * launchers below must match a constant name exactly, e.g. "EXTRA_STATUS_PENDING".
     */
    private val status: BankTransferDetailsMapper by lazy { BankTransferDetailsMapper.valueOf(stringExtra(EXTRA_STATUS)) }
    /**
     * Only launchSuccessful puts this extra, so it is null for every other status.
     */
    private val discountInfo: ChallengeCallback? by lazy { IntentCompat.getParcelableExtra(intent, EXTRA_DISCOUNT_INFO, ChallengeCallback::class.java) }
    /**
     * Assigned in onCreate; onStart, onResume and renderUiModel all use it and run after that.
     */
    private lateinit var dataBinding: ActivityMoneyTransferStatusBinding

    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses go to the presenter instead of the default finish, so the presenter decides
        // whether and where to leave.
        onBackPressedDispatcher.addCallback(this) { presenter.onBackPressed() }

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_money_transfer_status)
    }

    override fun onResume() {
        super.onResume()
        bindDescription()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so the status is handled again and the screen
        // redrawn when the user comes back from a screen opened here.
        presenter.handleStatus(moneyTransferData, status)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result Intent is dropped; the presenter gets only the codes plus the transfer data
        // held by this activity, which covers results from launchKycVerification and openUrl.
        presenter.handleActivityResult(requestCode, resultCode, moneyTransferData)
    }

    private fun bindDescription() {
        // The presenter is given the description TextView itself rather than a value, and this
        // happens on every resume.
        presenter.bindDescriptionView(dataBinding.tvStatusScreenDescription)
    }

    override val presenterClass: Class<MoneyTransferStatusPresenter> get() {
        return MoneyTransferStatusPresenter::class.java
    }

    // MoneyTransferStatusView

    override fun renderUiModel(uiModel: StatusUiModel, moneyTransferData: MoneyTransferData) {
        val binding = dataBinding

        with(binding) {
            statusImage.setImageResource(uiModel.imageRes)
            // The drawable id is also stored as the view tag, because an ImageView does not expose
            // which resource it is showing.
            statusImage.tag = uiModel.imageRes

            // With no backgroundRes, the container keeps whatever background it already has.
            uiModel.backgroundRes?.let {
                imageBgContainer.setBackgroundResource(it)
            }

            title.setText(uiModel.title)
            tvStatusScreenDescription.setText(uiModel.description)

            with(primaryButton) {
                // The primary button is always shown, while the secondary one depends on the
                // model's visible flag.
                visibility = View.VISIBLE
                setFormattedButtonTitle(uiModel.primaryButton.textRes)
                // Listeners are replaced on every render, so a tap always acts on the latest model
                // and transfer data.
                setOnClickListener { onPrimaryButtonClick(uiModel, moneyTransferData, it) }
            }

            with(secondaryButton) {
                visibility = if (uiModel.secondaryButton.visible) View.VISIBLE else View.GONE
                setFormattedButtonTitle(uiModel.secondaryButton.textRes)
                setOnClickListener { onSecondaryButtonClick(uiModel, moneyTransferData, it) }
            }

            uiModel.messageRes?.let { showStatusMessage(it, false) }
        }
    }

    private fun onPrimaryButtonClick(uiModel: StatusUiModel, moneyTransferData: MoneyTransferData, view: View) {
        // Passes the model's statusAction plus the optional discount, and reports whether the
        // pay-with sheet has been created.
        presenter.handlePrimaryAction(uiModel.statusAction, discountInfo, moneyTransferData, bottomSheet != null)
    }

    private fun onSecondaryButtonClick(uiModel: StatusUiModel, moneyTransferData: MoneyTransferData, view: View) {
        // Same as the primary handler, but without the discount info.
        presenter.handleSecondaryAction(uiModel.statusAction, moneyTransferData, bottomSheet != null)
    }

    override fun showTransferSummary(moneyTransferData: MoneyTransferData) {
        transferSummaryNavigator.open(this, moneyTransferData)
    }

    override fun showBottomSheet() {
        bottomSheet?.let {
            // The isAdded check keeps a repeated call from showing the same fragment twice.
            if (!it.isAdded) it.show(supportFragmentManager, "BottomSheetWithRecyclerViewDialogFragment")
        }
    }

    override fun showPayWithSheet() {
        // Only creates the sheet with an empty list and this activity as the item listener;
        // showBottomSheet displays it and showPaymentMethods fills it.
        bottomSheet =
            BottomSheetWithRecyclerViewDialogFragment.newInstance<CalculatorAdapter.Item>(R.string.money_transfer_calculator_pay_with).apply {
                adapter = CalculatorAdapter(ArrayList(), this@MoneyTransferStatusActivity)
            }
    }

    override fun openDashboardWithSuccess() {
        // Differs from openDashboard only in the option, Success.Default instead of Default.
        appComponent.dashboardNavigator().open(this, DashboardParams(DashboardParams.Type.DASHBOARD, DashboardParams.Option.Success.Default, null, null))
    }

    override fun openDashboard() {
        appComponent.dashboardNavigator().open(this, DashboardParams(DashboardParams.Type.DASHBOARD, DashboardParams.Option.Default, null, null))
    }

    override fun openTransferDetails(moneyTransferData: MoneyTransferData) {
        MoneyTransferTransferDetailsActivity.launch(this, moneyTransferData)
    }

    override fun openSummary(moneyTransferData: MoneyTransferData) {
        MoneyTransferDetailsActivity.launch(this, moneyTransferData, MoneyTransferStep.SUMMARY)
    }

    override fun openSenderDetails(moneyTransferData: MoneyTransferData) {
        MoneyTransferDetailsActivity.launch(this, moneyTransferData, MoneyTransferStep.SENDER)
    }

    override fun openBankDetails(bankDetails: BankDetails) {
        // The bank details come from the presenter, while the transfer data is this activity's
        // own.
        MoneyTransferBankDetailsActivity.launch(this, bankDetails, moneyTransferData)
    }

    override fun launchKycVerification(kycConfiguration: KycConfiguration, requestCode: Int) {
        appComponent.kycNavigator().launch(this, kycConfiguration, requestCode)
    }

    override fun openUrl(url: String, @StringRes requestCode: Int) {
        appComponent.webNavigator().open(this, Uri.parse(url), requestCode)
    }

    override fun openReferral(discount: ChallengeCallback) {
        MoneyTransferReferralActivity.launch(this, EXTRA_STATUS_RAF, discount)
    }

    override fun retry() {
        // Restarts the flow as a fresh awaiting-payment screen and then finishes this one, so the
        // two never stack. The new screen gets no discount info.
        launchAwaitingPayment(this, moneyTransferData)

        finish()
    }

    override fun showPaymentMethods(selectionMethods: List<PaymentMethodUiModel>) {
        (bottomSheet?.adapter as? CalculatorAdapter)?.setItems(selectionMethods)
    }

    override fun submitPaymentMethod(paymentMethodUiModel: PaymentMethodUiModel) {
        // The chosen method is sent to the presenter together with this screen's transfer data.
        presenter.submitPaymentMethod(moneyTransferData, paymentMethodUiModel)
    }

    override fun getVerificationType(): AuthType {
        // This screen always reports PIN as its verification type.
        return AuthType.PIN
    }

    override fun onDismiss() {
        appComponent.dismissNavigator().dismiss(this)
    }

    companion object {
        private const val EXTRA_STATUS = "EXTRA_STATUS"
        private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"
        private const val EXTRA_DISCOUNT_INFO = "EXTRA_DISCOUNT_INFO"

        private const val EXTRA_STATUS_AWAITING_PAYMENT = "EXTRA_STATUS_AWAITING_PAYMENT"
        private const val EXTRA_STATUS_ACCERTIFY_DENY = "EXTRA_STATUS_ACCERTIFY_DENY"
        private const val EXTRA_STATUS_CANCELED = "EXTRA_STATUS_CANCELED"
        private const val EXTRA_STATUS_DECLINED = "EXTRA_STATUS_DECLINED"
        private const val EXTRA_STATUS_DECLINED_BY_CARD_ISSUER = "EXTRA_STATUS_DECLINED_BY_CARD_ISSUER"
        private const val EXTRA_STATUS_SUCCESSFUL = "EXTRA_STATUS_SUCCESSFUL"
        private const val EXTRA_STATUS_NOT_FUNDED = "EXTRA_STATUS_NOT_FUNDED"
        private const val EXTRA_STATUS_PENDING = "EXTRA_STATUS_PENDING"
        private const val EXTRA_STATUS_VERIFICATION_PENDING = "EXTRA_STATUS_VERIFICATION_PENDING"
        private const val EXTRA_STATUS_RAF = "EXTRA_STATUS_RAF"

        /**
         * Every public launcher funnels into this, so all of them share the same slide-up entry
         * animation, which leaves the calling screen still.
         */
        private fun launch(activity: Activity, bundle: Bundle) {
            activity.startActivity(Intent(activity, MoneyTransferStatusActivity::class.java).putExtras(bundle))
            activity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }

        /**
         * Called by retry as well as by other screens. Like most launchers, it writes only the
         * status and the transfer data.
         */
        fun launchAwaitingPayment(from: Activity, moneyTransferData: MoneyTransferData) {
            launch(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_AWAITING_PAYMENT,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
                )
            )
        }

        /**
         * The discount may be null, in which case the extra holds null and discountInfo reads back
         * as null.
         */
        @JvmStatic
        fun launchSuccessful(from: Activity, moneyTransferData: MoneyTransferData, discountInfo: ChallengeCallback?) {
            launch(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_SUCCESSFUL,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData,
                    EXTRA_DISCOUNT_INFO to discountInfo
                )
            )
        }

        @JvmStatic
        fun launchPending(from: Activity, moneyTransferData: MoneyTransferData) {
            launch(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_PENDING,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
                )
            )
        }

        fun launchVerificationPending(from: Activity, moneyTransferData: MoneyTransferData) {
            launch(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_VERIFICATION_PENDING,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
                )
            )
        }

        @JvmStatic
        fun launchAccertifyDeny(from: Activity, moneyTransferData: MoneyTransferData) {
            launch(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_ACCERTIFY_DENY,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
                )
            )
        }

        @JvmStatic
        fun launchDeclined(from: Activity, moneyTransferData: MoneyTransferData) {
            launch(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_DECLINED,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
                )
            )
        }

        fun launchDeclinedByCardIssuer(from: Activity, moneyTransferData: MoneyTransferData) {
            launch(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_DECLINED_BY_CARD_ISSUER,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
                )
            )
        }

        fun launchCanceled(from: Activity, moneyTransferData: MoneyTransferData) {
            launch(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_CANCELED,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
                )
            )
        }

        fun launchNotFunded(from: Activity, moneyTransferData: MoneyTransferData) {
            launch(
                from,
                bundleOf(
                    EXTRA_STATUS to EXTRA_STATUS_NOT_FUNDED,
                    EXTRA_MONEY_TRANSFER_DATA to moneyTransferData
                )
            )
        }
    }
}
