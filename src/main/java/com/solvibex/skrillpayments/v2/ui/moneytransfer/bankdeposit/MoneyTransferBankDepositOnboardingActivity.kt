/*
 * Shows the bank-deposit onboarding screen for a money transfer and then hands the user on to the
 * payment screen. start() stores a MoneyTransferData in the launch intent, and onCreate reads it
 * back before it builds the views. Pressing continue does not navigate directly: the activity
 * passes the data to its presenter, which calls back openPayment to start
 * MoneyTransferPaymentActivity with that same object. The data and the binding must both be set in
 * onCreate before setupViews runs.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.bankdeposit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferBankDepositOnboardingBinding
import com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.MoneyTransferPaymentActivity
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.gui.legacycomponents.ImageWithDescriptionTemplateView
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferBaseActivity
import com.fenretia.wallet.utils.requireArgument
import kotlin.jvm.JvmStatic

class MoneyTransferBankDepositOnboardingActivity :
    MoneyTransferBaseActivity<MoneyTransferBankDepositContract.MoneyTransferBankDepositView, MoneyTransferBankDepositContract.MoneyTransferBankDepositPresenter>(),
    MoneyTransferBankDepositContract.MoneyTransferBankDepositView {

    /**
     * Assigned in onCreate before setupViews reads templateView and actionButton from it. Reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMoneyTransferBankDepositOnboardingBinding
    /**
     * Filled from the launch intent in onCreate. This same instance goes to the presenter, which
     * changes it before it reaches the payment screen.
     */
    private lateinit var moneyTransferData: MoneyTransferData

    override val presenterClass = MoneyTransferBankDepositContract.MoneyTransferBankDepositPresenter::class.java

    override fun getAuthenticationMode() = AuthType.PIN

    private fun setupViews() {
        val view: ImageWithDescriptionTemplateView = binding.templateView

        view.apply {
            setImageView(R.drawable.ic_bank_verify)
            setTitleText(this@MoneyTransferBankDepositOnboardingActivity.getString(R.string.money_transfer_bank_deposit_onboarding_title))
            setDescText(this@MoneyTransferBankDepositOnboardingActivity.getString(R.string.money_transfer_bank_deposit_onboarding_desc))
            setBackgroundVisibility(true)
            setBackground(R.drawable.ic_blue_onboarding_circle)
            setDescGravity(Gravity.START)
        }

        // The click goes through the presenter, which calls openPayment on this view, rather than
        // starting the payment screen here.
        binding.actionButton.setOnClickListener { onContinueClicked() }
        applyStatusBarColor(R.attr.background_special_info, false)
        setTitle(R.string.payment)
        setupToolbar(R.id.toolbar, true)
    }

    private fun onContinueClicked() {
        // Passes the held instance itself, so the presenter's changes to it are what openPayment
        // receives.
        getPresenter().selectPaymentOption(moneyTransferData)
    }

    override fun openPayment(moneyTransferData: MoneyTransferData) {
        MoneyTransferPaymentActivity.start(this, moneyTransferData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViews, because that method reads views from the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_money_transfer_bank_deposit_onboarding)
        // The key is the one start() writes, so launching this activity any other way leaves the
        // argument missing.
        moneyTransferData = intent.extras.requireArgument(
            moneyTransferDataExtraKey,
            "Activity started without needed arguments. Did you use start()?"
        )
        setupViews()
    }

    companion object {
        /**
         * Shared by start() and onCreate; both must use the same key for the data to be found.
         */
        private const val moneyTransferDataExtraKey = "EXTRA_MONEY_TRANSFER_DATA"

        @JvmStatic
        fun start(from: Activity, moneyTransferData: MoneyTransferData) {
            val intent = Intent(from, MoneyTransferBankDepositOnboardingActivity::class.java)
            intent.putExtra(moneyTransferDataExtraKey, moneyTransferData)
            from.startActivity(intent)
        }
    }
}
