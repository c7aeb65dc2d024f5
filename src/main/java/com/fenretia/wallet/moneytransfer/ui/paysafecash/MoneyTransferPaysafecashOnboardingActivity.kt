/*
 * Shows an information screen before a Paysafecash payment in the money transfer flow, then passes
 * the transfer data on to the payment screen. Callers use startKycVerified or startKycNotVerified,
 * which pack the transfer data, a description string resource and a step count into intent extras.
 * onCreate reads these back, builds the two-paragraph description and wires the button. A tap goes
 * to the presenter's proceedToPayment, which calls navigateToPayment on this view to open
 * MoneyTransferPaymentActivity.
 */
package com.fenretia.wallet.moneytransfer.ui.paysafecash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import activityresult.bindContentView
import annotations.MethodMarker as AuthInstrumented
import app.auth3.NextStep
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.moneytransfer.R
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferPaysafecashOnboardingBinding
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity

internal class MoneyTransferPaysafecashOnboardingActivity :
    PaysafecashOnboardingBaseActivity<MoneyTransferPaysafecashOnboardingView, MoneyTransferPaysafecashOnboardingPresenter>(),
    MoneyTransferPaysafecashOnboardingView {
    override val presenterClass: Class<MoneyTransferPaysafecashOnboardingPresenter>
        get() = MoneyTransferPaysafecashOnboardingPresenter::class.java

    private lateinit var binding: ActivityMoneyTransferPaysafecashOnboardingBinding

    /**
     * Filled in onCreate from the intent before setupView runs, because the click listener in
     * setupView reads it.
     */
    private lateinit var moneyTransferData: MoneyTransferData

    /**
     * Called back by the presenter after it has added the payment option parameter.
     */
    override fun navigateToPayment(moneyTransferData: MoneyTransferData) {
        MoneyTransferPaymentActivity.start(this, moneyTransferData)
    }

    override fun getVerificationMethod(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityMoneyTransferPaysafecashOnboardingBinding::inflate)
        // If the extra is missing, the activity fails at once instead of running without transfer
        // data; only the companion start methods put this extra.
        moneyTransferData = IntentCompat.getParcelableExtra(intent, EXTRA_MONEY_TRANSFER_DATA, MoneyTransferData::class.java)
            ?: throw IllegalStateException("Activity started without needed arguments. Did you use start()?")

        // Must come after binding and moneyTransferData are assigned, since setupView uses both.
        setupView()
        setTitle(R.string.il_paysafecash_title)
        setupToolbar()
    }

    fun setupToolbar() {
        super.initToolbar(ComponentResources.id.toolbar, true)
        supportActionBar?.run {
            this.title = getString(R.string.il_paysafecash_title)
            this.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Joins two strings with a blank line between them ("%n%n"). The first is description_2
     * formatted with the step count, which defaults to 3 if the extra is absent. The second is the
     * string resource passed by the caller. For example, startKycVerified gives description_2
     * formatted with 2, followed by the recurring KYC text.
     */
    private fun bindDescription() {
        binding.imageWithDescription.setDescription(
            String.format(
                "%s%n%n%s",
                getString(
                    R.string.il_paysafecash_screen_description_2,
                    intent.getIntExtra(
                        EXTRA_NUMBER_OF_STEPS,
                        3
                    )
                ),
                getString(intent.getIntExtra(EXTRA_DESC_TEXT_RES_ID, 0))
            )
        )
    }

    private fun setupView() {
        bindDescription()
        with(binding.imageWithDescription) {
            setImage(ComponentResources.drawable.ic_il_paysafecash_info)
            setTitle(getString(R.string.il_paysafecash_title_1))
            setDescriptionGravity(ImageWithDescriptionView.TextGravity.START)
        }
        // The button only forwards to the presenter; navigation happens when the presenter calls
        // navigateToPayment.
        binding.button.setOnClickListener {
            presenter.proceedToPayment(moneyTransferData)
        }
    }

    companion object {
        private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"
        private const val EXTRA_DESC_TEXT_RES_ID = "EXTRA_DESC_TEXT_RES_ID"
        private const val EXTRA_NUMBER_OF_STEPS = "EXTRA_NUMBER_OF_STEPS"

        /**
         * Private, so the extras can only be set through the two KYC entry points below, which
         * keep the resource id and the step count paired.
         */
        private fun start(from: Activity, moneyTransferData: MoneyTransferData, @StringRes descTextResId: Int, numberOfSteps: Int) {
            val intent = Intent(from, MoneyTransferPaysafecashOnboardingActivity::class.java).also {
                it.putExtra(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
                it.putExtra(EXTRA_DESC_TEXT_RES_ID, descTextResId)
                it.putExtra(EXTRA_NUMBER_OF_STEPS, numberOfSteps)
            }

            from.startActivity(intent)
        }

        @AuthInstrumented
        fun startKycVerified(from: Activity, moneyTransferData: MoneyTransferData) {
            // Users with verified KYC see the recurring description and a two-step count.
            start(from, moneyTransferData, R.string.il_paysafecash_kyc_recurring_screen_description, 2)
        }

        @AuthInstrumented
        fun startKycNotVerified(from: Activity, moneyTransferData: MoneyTransferData) {
            // Users without verified KYC see description_3 and a three-step count, the same as the
            // default in bindDescription.
            start(from, moneyTransferData, R.string.il_paysafecash_screen_description_3, 3)
        }
    }
}
