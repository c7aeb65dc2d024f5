/*
 * Shows a bank-transfer explanation screen with a single Continue button and carries forward the
 * transfer data it was launched with. start() puts that data into the intent. onCreate binds the
 * layout, reads the data into a field and builds the views. Pressing Continue sends the data to
 * the presenter, which adds the payment option and calls back showMoneyTransferData. That method
 * hands the data to moneyTransferFlow to go on with the transfer.
 */
package com.fenretia.wallet.moneytransfer.ui.bankdeposit

import activityresult.bindContentView
import activityresult.getRequiredParcelable
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import annotations.MethodMarker
import app.auth3.NextStep
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferBankDepositOnboardingBinding
import resources.StringIds

class MoneyTransferBankDepositOnboardingActivity()
    : BankDepositOnboardingBaseActivity<BankDepositOnboardingView, BankDepositOnboardingPresenter>(),
    BankDepositOnboardingView {

    private lateinit var binding: ActivityMoneyTransferBankDepositOnboardingBinding
    private lateinit var moneyTransferData: MoneyTransferData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityMoneyTransferBankDepositOnboardingBinding::inflate)
        // This must run before setupViews, because the button listener built there reads this
        // field. The message names start() as the expected way to launch this screen.
        moneyTransferData = intent.extras.getRequiredParcelable(
            EXTRA_MONEY_TRANSFER_DATA,
            "Activity started without needed arguments. Did you use start()?"
        )
        setupViews()
    }

    private fun setupViews() {
        binding.message.imageWithDescriptionView.apply {
            setImage(R.drawable.ic_il_bank)
            setTitle(getString(StringIds.money_transfer_payment_bank_bank_transfer))
            setDescription(getString(StringIds.money_transfer_payment_bank_provide_info))
            setDescriptionGravity(ImageWithDescriptionView.TextGravity.START)
        }
        binding.message.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(
                getString(StringIds.action_continue)
            ) {
                // Passes the field itself, which the presenter updates in place before handing it
                // back.
                presenter.submitPaymentOption(moneyTransferData)
            }
        )
        setTitle(StringIds.money_transfer_payment_bank_p1)
        setUpToolbar(R.id.toolbar, true)
    }

    override val presenterClass: Class<BankDepositOnboardingPresenter> = BankDepositOnboardingPresenter::class.java

    override fun getAuthenticationType(): NextStep = NextStep.PIN

    /**
     * Called back by the presenter after submitPaymentOption has added paymentOption.
     */
    override fun showMoneyTransferData(moneyTransferData: MoneyTransferData) {
        moneyTransferFlow.startMoneyTransferWithData(this, moneyTransferData)
    }

    companion object {

        private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"

        /**
         * Stores the data under EXTRA_MONEY_TRANSFER_DATA, the key onCreate reads from.
         */
        @MethodMarker
        fun start(
            from: Activity,
            moneyTransferData: MoneyTransferData
        ) {
            val intent = Intent(from, MoneyTransferBankDepositOnboardingActivity::class.java)
            intent.putExtra(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
            from.startActivity(intent)
        }
    }
}
