/*
 * Shows a full-screen message that crypto sign-up is not supported, with a single OK button.
 * Button taps and system back both go to the presenter. The presenter decides whether to open the
 * dashboard and whether to close the screen. The activity only carries out openDashboard and
 * finish when the presenter asks.
 */
package com.fenretia.wallet.crypto.ui.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.R
import app.auth3.NextStep
import app.binding2.MessageBinding
import app.navigation.Navigator
import app.fxrate.StringIds

class SignUpCryptoNotSupportedActivity : SignUpCryptoNotSupportedActivityBase<SignUpCryptoNotSupportedView, SignUpCryptoNotSupportedActions>(), SignUpCryptoNotSupportedView {

    /**
     * Must be assigned before the presenter triggers openDashboard; reading a lateinit before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dashboardFlow: Navigator

    /**
     * Set in onCreate; nothing reads it before that.
     */
    private lateinit var binding: MessageBinding

    override val presenterClass: Class<SignUpCryptoNotSupportedActions> = SignUpCryptoNotSupportedActions::class.java

    override val nextStep: NextStep = NextStep.PIN

    /**
     * openDashboard maps to the navigator's openTermsPage, with this activity as the context.
     */
    override fun openDashboard() = dashboardFlow.openTermsPage(this)

    /**
     * Exposes Activity.finish as the view's finish, so the presenter's continue path can close the
     * screen.
     */
    override fun finish() = super.finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated after super.onCreate and before setContentView, so binding.root exists when it
        // is set as the content.
        binding = MessageBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.messageView.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(
                buttonText = getString(R.string.ok),
                listener = { presenter.handleContinue() }
            )
        )

        binding.messageView.imageWithDescriptionView.apply {
            setTitle(StringIds.notSupportedTitle)
            setDescription(StringIds.notSupportedDescription)
            setImageType(ImageWithDescriptionView.ImageType.MASCOT)
            setImage(R.drawable.ic_mascot_cannot_find_bank)
        }

        addBackCallback()

        // Called last in onCreate, so the ineligible-screen analytics event is logged on every
        // creation, including each recreation of the activity.
        presenter.init()
    }

    companion object {
        fun start(from: Context) {
            val intent = Intent(from, SignUpCryptoNotSupportedActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            from.startActivity(intent)
        }
    }

    /**
     * An enabled callback tied to this lifecycle takes over system back, so back no longer
     * finishes the activity by default. Only handleBack runs, and it opens the dashboard while
     * leaving this screen in place.
     */
    private fun addBackCallback() = onBackPressedDispatcher.addCallback(this) {
        presenter.handleBack()
    }
}
