/*
 * Shows a Paysafecash onboarding screen before a money transfer payment. It reads the transfer
 * data and two display extras from its intent, fills an image-with-description view with a step
 * count line and a message, and hands the confirm tap to the presenter. The presenter answers
 * through openPayment, which starts MoneyTransferPaymentActivity with the same data. The
 * companion's launch builds the intent, and callers pick a variant through startKycVerified or
 * startKycNotVerified, which differ only in message and step count.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.paysafecash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.base.ui.BaseActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.MoneyTransferPaymentActivity
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferPaysafecashOnboardingBinding
import paysafecashonboarding.MoneyTransferPaysafecashOnboardingContract
import paysafecashonboarding.MoneyTransferPaysafecashOnboardingView
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
class MoneyTransferPaysafecashOnboardingActivity : BaseActivity<MoneyTransferPaysafecashOnboardingView, MoneyTransferPaysafecashOnboardingContract>(),
    MoneyTransferPaysafecashOnboardingView {

    private lateinit var binding: ActivityMoneyTransferPaysafecashOnboardingBinding
    override val presenterClass: Class<MoneyTransferPaysafecashOnboardingContract> =
        MoneyTransferPaysafecashOnboardingContract::class.java
    /**
     * Set in onCreate before setupView runs, so it is initialised by the time the confirm listener
     * can fire.
     */
    private lateinit var moneyTransferData: MoneyTransferData
    override val nextStep: AuthType get() {
        return AuthType.PIN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setupView, because buildDescription and the listener
        // setup both write through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_money_transfer_paysafecash_onboarding)
        // A missing transfer extra stops the start with an exception instead of leaving the
        // lateinit field unset.
        moneyTransferData = IntentCompat.getParcelableExtra(intent, "EXTRA_MONEY_TRANSFER_DATA", MoneyTransferData::class.java)
            ?: throw IllegalStateException("Activity started without needed arguments. Did you use start()?")
        setupView()
        setTitle(R.string.payment)
        setupToolbar()
    }

    fun setupToolbar() {
        initToolbar(R.id.toolbar, displayHomeAsUp = true)

        supportActionBar?.apply {
            setTitle(getString(R.string.payment))
            setDisplayShowTitleEnabled(true)
        }
    }

    private fun setupView() {
        buildDescription()

        val imageDescription = binding.imageWithDescription

        with(imageDescription) {

            setImage(R.drawable.ic_paysafecash_info)
            setTitle(getString(R.string.money_transfer_paysafecash_onboarding_title))
            setDescriptionGravity(ImageWithDescriptionView.DescriptionGravity.START)

        }

        binding.confirmButton.setOnClickListener(::onConfirmClick)
    }

    private fun buildDescription() {

        // The step count falls back to 3, which is the count startKycNotVerified passes;
        // startKycVerified passes 2.
        val steps = getString(
            R.string.money_transfer_paysafecash_complete_payment_steps,
            intent.getIntExtra("EXTRA_NUMBER_OF_STEPS", 3)
        )

        val description = getString(intent.getIntExtra("EXTRA_DESC_TEXT_RES_ID", 0))
        // Joins the steps line and the message with two line separators, so the message sits one
        // blank line below the steps text.
        val completePaymentText = java.lang.String.format("%s%n%n%s", steps, description)
        binding.imageWithDescription.setDescription(completePaymentText)
    }

    /**
     * The view argument is unused; the signature only has to match the function reference given to
     * setOnClickListener in setupView.
     */
    private fun onConfirmClick(view: View) {
        presenter.onConfirm(moneyTransferData)
    }

    override fun openPayment(moneyTransferData: MoneyTransferData) {
        MoneyTransferPaymentActivity.start(this, moneyTransferData)
    }

    companion object {

        @JvmStatic
        fun startKycNotVerified(from: Activity, moneyTransferData: MoneyTransferData) {
            launch(from, moneyTransferData, R.string.money_transfer_paysafecash_onboarding_message_kyc_not_verified, 3)
        }

        @JvmStatic
        fun startKycVerified(from: Activity, moneyTransferData: MoneyTransferData) {
            launch(from, moneyTransferData, R.string.money_transfer_paysafecash_onboarding_message_kyc_verified, 2)
        }

        /**
         * Puts the three extras under the same keys that onCreate and buildDescription read, then
         * starts the activity from the caller without extra flags.
         */
        private fun launch(from: Activity, moneyTransferData: MoneyTransferData, @StringRes descriptionTextResId: Int, numberOfSteps: Int) {
            val intent = Intent(from, MoneyTransferPaysafecashOnboardingActivity::class.java)
            intent.putExtra("EXTRA_MONEY_TRANSFER_DATA", moneyTransferData)
            intent.putExtra("EXTRA_DESC_TEXT_RES_ID", descriptionTextResId)
            intent.putExtra("EXTRA_NUMBER_OF_STEPS", numberOfSteps)

            from.startActivity(intent)
        }
    }

}
