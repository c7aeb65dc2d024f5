/*
 * Hosts the money transfer payment step. It loads the transfer data, hands it to the presenter and
 * then acts as a passive view that opens whatever the presenter picks next: a vulnerable-customer
 * confirmation dialog, a 3-D Secure challenge, an alternative payment redirection, a date-of-birth
 * check, or one of the status screens. Results from launched screens come back through
 * onActivityResult and go to the presenter together with the current transfer data and the stored
 * sendDirectResult. Both values are written to saved state so they survive recreation, and the
 * presenter is told whether the instance was restored.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.alternative.MoneyTransferAlternativePaymentRedirectionActivity
import com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.challenge.MoneyTransferDateOfBirthActivity
import com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.status.MoneyTransferStatusActivity
import com.fenretia.wallet.components.listitem.DetailsListItemView
import com.fenretia.wallet.components.listitem.SectionHeaderView
import com.fenretia.wallet.gui.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogListener
import threedsecure.dsl.ChallengeCallback
import paymentflow.Redirection2
import paymentflow.SendDirectResult
import animation.LottieHelper
import threeds.S3dChallenge
import vulnerablecustomer.VulnerableCustomerModel
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import theme.ThemeUtils
import com.fenretia.wallet.base.ui.BaseActivity
import app.auth3.NextStep as AuthType
import paymentcontract.MoneyTransferPaymentPresenter
import paymentcontract.MoneyTransferPaymentView
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferPaymentBinding as PaymentBinding
import bundleutils.BundleArgs

class MoneyTransferPaymentActivity : BaseActivity<MoneyTransferPaymentView, MoneyTransferPaymentPresenter>(),
    MoneyTransferPaymentView,
    InfoDialogListener.PrimaryButtonClicked,
    InfoDialogListener.SecondaryButtonClicked {

    override val presenterClass: Class<MoneyTransferPaymentPresenter> = MoneyTransferPaymentPresenter::class.java

    private lateinit var dataBinding: PaymentBinding
    /**
     * Set in onCreate before any presenter call and replaced when the vulnerable-customer dialog
     * is shown. It is passed back with every dialog, challenge-failure and activity-result
     * callback.
     */
    private lateinit var moneyTransferData: MoneyTransferData
    /**
     * Stays null until a 3-D Secure challenge is launched or the value is restored from saved
     * state; it is handed to the presenter with every activity result.
     */
    private var sendDirectResult: SendDirectResult? = null

    override fun getAuthType(): AuthType = AuthType.OPEN_DASHBOARD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackPressHandler()
        dataBinding = DataBindingUtil.setContentView<PaymentBinding>(
            this,
            R.layout.activity_money_transfer_payment
        )

        // Saved state wins over the launch intent, so a recreated activity keeps the data last
        // replaced by the dialog. If saved state exists but lacks the key, or on a first launch,
        // the value comes from the intent extras via BundleArgs.getRequired. Missing extras throw
        // IllegalStateException here.
        moneyTransferData = savedInstanceState?.let {
            BundleCompat.getParcelable(it, EXTRA_MONEY_TRANSFER_DATA, MoneyTransferData::class.java)
        } ?: BundleArgs.getRequired(
            intent.extras
                ?: throw IllegalStateException("Activity started without needed arguments. Did you use newInstance()?"),
            EXTRA_MONEY_TRANSFER_DATA,
            "Activity started without needed arguments. Did you use newInstance()?"
        )
        // Only restored from saved state; a fresh launch starts with no challenge value.
        sendDirectResult = savedInstanceState?.let {
            BundleCompat.getParcelable(it, EXTRA_SEND_DIRECT_RESULT, SendDirectResult::class.java)
        }
        // Called after both fields are set, so view callbacks that read moneyTransferData are safe
        // to trigger from initialize; the flag is true only for a restored instance.
        presenter.initialize(savedInstanceState != null, moneyTransferData)
        LottieHelper.play(dataBinding.ivPayment, R.raw.smt_payment_continuous, -1)
    }

    private fun setupBackPressHandler() {
        // Back presses go to the presenter rather than finishing the activity directly.
        onBackPressedDispatcher.addCallback(this) { presenter.onBackPressed() }
    }

    override fun showVulnerableCustomerDialog(model: VulnerableCustomerModel, moneyTransferData: MoneyTransferData) {
        // Stores the presenter's copy so that both dialog buttons below report the same object
        // back.
        this.moneyTransferData = moneyTransferData
        val fragment = InfoDialogFragment.Builder(300)
            .setStatusBarColor(ThemeUtils.getAttrColor(this, R.attr.background_elevated_surface))
            .setToolbarTitle(getString(R.string.smt_vulnerable_customer_screen_title))
            .setTitle(getString(R.string.smt_vulnerable_customer_title))
            .setDescription(model.description())
            .setImageId(R.drawable.ic_warning)
            .setDynamicContentForImageWithDescription(R.layout.layout_vulnerable_customer_details)
            .setPrimaryButtonText(getString(R.string.continue_button))
            .setPrimaryButtonClickListener(this)
            .setPrimaryButtonDismissal()
            .setSecondaryButtonText(getString(R.string.smt_vulnerable_customer_cancel_transaction))
            .setSecondaryButtonClickListener(this)
            .setSecondaryButtonDismissal()
            .setCancelable(false)
            .build()
        // showNow commits synchronously, which lets fragment.dialog be read right after. Each
        // findViewById call is null-safe, so a missing view just leaves that row unfilled.
        fragment.showNow(supportFragmentManager, "InfoDialogFragment")
        // Fill the dynamic details layout once the dialog is shown
        fragment.dialog?.let { dialog ->
            dialog.findViewById<SectionHeaderView>(R.id.shv_title)
                ?.setTitle(fragment.getString(R.string.money_transfer_summary_transfer_details))
            dialog.findViewById<DetailsListItemView>(R.id.dliv_detail)?.let {
                it.setLeftLabel(model.detailLabel())
                it.setRightLabel(model.detailValue())
            }
            dialog.findViewById<DetailsListItemView>(R.id.dliv_amount)?.let {
                it.setLeftLabel(R.string.placeholder_amount)
                it.setRightLabel(model.amount())
            }
        }
    }

    override fun onInfoDialogPrimaryClick(dialogId: Int) {
        // Both buttons use one presenter call: true for continue, false for cancelling the
        // transaction, matching the button texts.
        presenter.onDialogAction(moneyTransferData, true)
    }

    override fun onInfoDialogSecondaryClick(dialogId: Int) {
        presenter.onDialogAction(moneyTransferData, false)
    }

    override fun launchThreeDsChallenge(s3dChallenge: S3dChallenge, requestCode: Int) {
        try {
            // Stored before launch so it is already in place, and saved, when the challenge result
            // reaches onActivityResult.
            sendDirectResult = s3dChallenge.transactionId
            s3dChallenge.launch(this, requestCode)
        } catch (ex: IntentSender.SendIntentException) {
            presenter.onChallengeLaunchFailed(moneyTransferData)
        }
    }

    override fun openAlternativeRedirection(redirection: Redirection2, paymentMethod: String, requestCode: Int) {
        MoneyTransferAlternativePaymentRedirectionActivity.start(this, redirection, requestCode)
    }

    override fun openDateOfBirth(requestCode: Int) {
        MoneyTransferDateOfBirthActivity.start(this, requestCode)
    }

    override fun showSuccessStatus(moneyTransferData: MoneyTransferData) {
        // Each status method only starts the matching status screen with the given data; this
        // activity does not finish itself in any of them.
        MoneyTransferStatusActivity.startSuccessStatus(this, moneyTransferData)
    }

    override fun showReviewStatus(moneyTransferData: MoneyTransferData) {
        MoneyTransferStatusActivity.startReviewStatus(this, moneyTransferData)
    }

    override fun showDeclinedStatus(moneyTransferData: MoneyTransferData) {
        MoneyTransferStatusActivity.startDeclinedStatus(this, moneyTransferData)
    }

    override fun showPendingStatus(moneyTransferData: MoneyTransferData) {
        MoneyTransferStatusActivity.startPendingStatus(this, moneyTransferData)
    }

    override fun showFailedStatus(moneyTransferData: MoneyTransferData) {
        MoneyTransferStatusActivity.startFailedStatus(this, moneyTransferData)
    }

    override fun showRejectedStatus(moneyTransferData: MoneyTransferData) {
        MoneyTransferStatusActivity.startRejectedStatus(this, moneyTransferData)
    }

    override fun showCancelledStatus(moneyTransferData: MoneyTransferData) {
        MoneyTransferStatusActivity.startCancelledStatus(this, moneyTransferData)
    }

    override fun showProcessingStatus(moneyTransferData: MoneyTransferData) {
        MoneyTransferStatusActivity.startProcessingStatus(this, moneyTransferData)
    }

    override fun showStatusWithError(moneyTransferData: MoneyTransferData, challengeCallback: ChallengeCallback) {
        // Like the other status screens, but also forwards the presenter's challenge callback.
        MoneyTransferStatusActivity.startStatusWithError(this, moneyTransferData, challengeCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result, whatever its request code, goes to the presenter with the current data and
        // challenge value, so the presenter decides which flow the result belongs to.
        presenter.handleActivityResult(requestCode, resultCode, data, moneyTransferData, sendDirectResult)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
        // Writes null if no challenge has been launched; onCreate then restores null.
        outState.putParcelable(EXTRA_SEND_DIRECT_RESULT, sendDirectResult)
    }

    companion object {
        /**
         * The same key serves as both the intent extra and the saved-state key, which is why
         * onCreate can read either source with it.
         */
        private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"
        private const val EXTRA_SEND_DIRECT_RESULT = "EXTRA_SEND_DIRECT_RESULT"

        @JvmStatic
        fun start(
            from: Activity,
            moneyTransferData: MoneyTransferData
        ) {
            val intent = Intent(from, MoneyTransferPaymentActivity::class.java)
            // Sets the extra that onCreate requires; an intent started without it fails there.
            intent.putExtra(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
            from.startActivity(intent)
        }
    }
}
