/*
 * Shows a one-more-step message whose continue button launches the crypto consent screen for a
 * result. Continue, back and the consent result all go to the presenter, which picks the
 * destination. Granted consent opens the support tab, while refusal or back opens the dashboard
 * through openTermsPage.
 */
package com.fenretia.wallet.crypto.ui.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivity
import com.fenretia.wallet.gui.components.R
import app.auth3.NextStep
import app.binding2.AltMessageBinding
import app.navigation.Navigator
import app.fxrate.StringIds

class SignUpJustOneMoreStepActivity : SignUpJustOneMoreStepActivityBase<SignUpJustOneMoreStepView, SignUpJustOneMoreStepPresenterContract>(), SignUpJustOneMoreStepView {

    /**
     * Must be set before openDashboard or proceedAfterConsent runs, or the lateinit read throws.
     */
    lateinit var dashboardFlow: Navigator

    private lateinit var binding: AltMessageBinding

    override val presenterClass: Class<SignUpJustOneMoreStepPresenterContract> = SignUpJustOneMoreStepPresenterContract::class.java

    /**
     * Registered as a property initializer so that it exists before the activity starts, as the
     * activity result API requires. Its Boolean result goes straight to the presenter.
     */
    private val consentLauncher = registerForActivityResult(CryptoConsentActivity.ConsentContract()) { result ->
        presenter.onConsentResult(result)
    }

    override val nextStep: NextStep = NextStep.PIN

    override fun openDashboard() = dashboardFlow.openTermsPage(this)

    /**
     * Granted consent leads to the navigator's support tab rather than the terms page used by
     * openDashboard.
     */
    override fun proceedAfterConsent() = dashboardFlow.openSupportTab(this)

    /**
     * The consent contract takes Unit as its input, so there is nothing to pass.
     */
    override fun launchConsent() = consentLauncher.launch(Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AltMessageBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.messageView.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(
                buttonText = getString(R.string.continue_button),
                listener = { presenter.handleContinue() }
            )
        )

        binding.messageView.imageWithDescriptionView.apply {
            setTitle(StringIds.oneMoreStepTitle)
            setDescription(StringIds.oneMoreStepDescription)
            setImage(R.drawable.ic_il_steps)
        }

        // Unlike the not-supported screen, onCreate calls no presenter init; this screen's
        // analytics event is sent from the presenter's attachView instead.
        addBackCallback()
    }

    companion object {
        fun start(from: Context) {
            val intent = Intent(from, SignUpJustOneMoreStepActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            from.startActivity(intent)
        }
    }

    /**
     * Takes over system back for this lifecycle: handleBack opens the dashboard, and the activity
     * does not finish itself.
     */
    private fun addBackCallback() = onBackPressedDispatcher.addCallback(this) {
        presenter.handleBack()
    }
}
