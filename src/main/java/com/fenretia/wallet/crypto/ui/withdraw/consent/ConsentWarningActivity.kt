/*
 * Shows a blocking consent screen with the withdrawal amount and destination address and returns
 * OK or CANCELED to whoever launched it. StartContract packs a ConsentWarningInput into the
 * intent, onCreate reads it back under the same key and binds the labels and two buttons. Button
 * taps go to the presenter, which calls finishWithResult to set the result and close the screen.
 */
package com.fenretia.wallet.crypto.ui.withdraw.consent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import app.auth3.NextStep
import com.fenretia.wallet.crypto.databinding.ActivityEvmeBexConsentWarningBinding
import app.consent3.ConsentWarningInput
import app.fxrate.StringIds
import activityresult.ResultStatusHandler
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.R as ComponentResources

internal class ConsentWarningActivity :
    ConsentWarningBaseActivity<ConsentWarningView, ConsentWarningPresenter>(),
    ConsentWarningView {

    /**
     * Pins the verification step this screen reports to PIN.
     */
    override fun getVerificationMethod(): NextStep = NextStep.PIN
    override val presenterClass: Class<ConsentWarningPresenter> =
        ConsentWarningPresenter::class.java

    private lateinit var binding: ActivityEvmeBexConsentWarningBinding

    private fun setupBackHandler() {
        // An enabled callback with an empty body consumes back presses, so the system back action
        // cannot dismiss the screen; it is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this) {
            // Back presses are swallowed; the user has to pick one of the buttons
        }
    }

    /**
     * Continue maps to RESULT_OK and cancel to RESULT_CANCELED through the presenter.
     */
    private fun createButtonGroup(): ButtonConfig =
        ButtonConfig.TwoButtonConfig(
            primaryButtonText = getString(ComponentResources.string.continue_button),
            primaryListener = {
                presenter.onContinueClicked()
            },
            secondaryButtonText = getString(StringIds.cancelButton),
            secondaryListener = {
                presenter.onCancelClicked()
            }
        )

    private fun bindDetails(
        cryptoAddress: String,
        amount: String
    ) {
        binding.toolbar.toolbar.title =
            getString(StringIds.consentWarningTitle)
        binding.toolbar.appBarLayout.visibility =
            View.VISIBLE

        // The second row shows the address and the first row the amount.
        binding.secondDetailsItem.setRightLabel(cryptoAddress)
        binding.firstDetailsItem.setRightLabel(amount)

        binding.buttonGroup.setButtonGroupType(
            createButtonGroup())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackHandler()
        // Binding must be inflated before bindDetails touches any views.
        binding = bindContentView(ActivityEvmeBexConsentWarningBinding::inflate)
        // Reads the input that StartContract.createIntent stored under EXTRA_DATA.
        val input = getRequiredParcelableExtra<ConsentWarningInput>(
            EXTRA_DATA
        )
        bindDetails(input.cryptoAddress, input.amount)
    }

    override fun finishWithResult(resultCode: Int) {
        // The result is set before finish so the launching screen receives it.
        setResult(resultCode)
        finish()
    }

    /**
     * Launch contract that builds the intent carrying the input for this screen.
     */
    internal class StartContract :
        ResultStatusHandler<ConsentWarningInput>() {

        override fun createIntent(
            context: Context,
            input: ConsentWarningInput
        ): Intent =
            Intent(context, ConsentWarningActivity::class.java)
                .putExtra(EXTRA_DATA, input)
    }

    companion object {
        private const val EXTRA_DATA =
            "extra_data"
    }
}
