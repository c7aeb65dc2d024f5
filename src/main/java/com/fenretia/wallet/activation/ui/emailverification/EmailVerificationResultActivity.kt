/*
 * Shows the result of an email verification link and moves the user on from it. onCreate and
 * onNewIntent pass the intent's data URI to the presenter. The presenter then calls back the view
 * methods here to render success or error content, or to leave for login, the suppressed-account
 * screen or sign-up. Every exit to another activity calls finishAffinity, so this screen is not
 * left underneath. Back presses also go to the presenter instead of simply closing the activity.
 */
package com.fenretia.wallet.activation.ui.emailverification

import activityresult.bindContentView
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import app.auth.SignUpNavigator
import com.fenretia.wallet.activation.databinding.ActivityEmailVerifcationResultBinding
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.activation.ui.supressaccount.DynamicSuppressAccountActivity
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.R
import account.config.SuppressAccountConfig
import javax.inject.Inject
import app.resources2.ColorResources
import strings.ConsentKeys
import app.auth3.NextStep
import app.ui.util.getThemeColor
class EmailVerificationResultActivity :
    EmailVerificationResultBaseActivity<EmailVerificationResultView, EmailVerificationResultPresenterContract>(),
    EmailVerificationResultView {

    /**
     * Assigned in onCreate before the presenter is first called. showSuccessState and
     * showErrorState read it, so calling them before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityEmailVerifcationResultBinding

    /**
     * Injected dependency that startSignUpFlow uses when the presenter handles a resend tap.
     */
    @Inject
    lateinit var signUpFlow: SignUpNavigator

    override val presenterClass: Class<EmailVerificationResultPresenterContract> =
        EmailVerificationResultPresenterContract::class.java

    override val toolbarStyle: NextStep
        get() = NextStep.NONE

    /**
     * Binding the callback to this activity's lifecycle removes it when the activity is destroyed.
     * While it is registered it takes over system back, and the presenter answers by opening
     * login.
     */
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
    }

    companion object {}

    /**
     * Clears the title and replaces the up arrow with a close icon tinted to the theme's icon
     * colour.
     */
    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setupToolbar(toolbarLayoutId, includeBackButton)

        setTitle("")

        AppCompatResources.getDrawable(
            this,
            R.drawable.ic_ui_close
        )?.apply {
            setTint(getThemeColor(this@EmailVerificationResultActivity, ColorResources.iconColor))
            supportActionBar?.setHomeAsUpIndicator(this)
        }?.let {
            supportActionBar?.setHomeActionContentDescription("close_icon_content_description")
        }
    }

    override fun openLogin() {
        PasswordLoginActivity.startWithEmail(this, email = null)
        // Closes this activity and those below it in the same task affinity, so going back from
        // login cannot return to this result screen.
        finishAffinity()
    }

    override fun openSuppressedAccount(config: SuppressAccountConfig) {
        DynamicSuppressAccountActivity.start(this, config)
        finishAffinity()
    }

    override fun showErrorState() {
        binding.messageView.imageWithDescriptionView.run {
            setImage(R.drawable.ic_il_error)
            title = getString(ConsentKeys.emailVerificationErrorTitle)
            setDescription(getString(ConsentKeys.emailVerificationErrorDescription))
            setDescriptionGravity(ImageWithDescriptionView.TextGravity.CENTER)
        }

        // The single button on the error state restarts sign-up through the presenter.
        binding.messageView.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(getString(ConsentKeys.send_again_button_text)) { presenter.onResendClicked() }
        )
    }

    override fun openLoginWithEmail(email: String) {
        PasswordLoginActivity.startWithEmail(
            from = this,
            email = email,
        )
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()

        // Must come before handleIncomingUri below, because the presenter may synchronously call a
        // show*State method that uses binding.
        binding = bindContentView(ActivityEmailVerifcationResultBinding::inflate)

        presenter.handleIncomingUri(intent.data)
        setupToolbar(R.id.toolbar, true)
    }

    /**
     * A link arriving while the activity already exists comes through here. It is routed from the
     * new intent's data, not the one onCreate saw.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter.handleIncomingUri(intent.data)
    }

    override fun showSuccessState() {
        binding.messageView.imageWithDescriptionView.run {
            setImage(R.drawable.ic_il_success)
            title = getString(ConsentKeys.emailVerificationSuccessTitle)
            setDescription(getString(ConsentKeys.emailVerificationSuccessDescription))
            setDescriptionGravity(ImageWithDescriptionView.TextGravity.CENTER)
        }

        binding.messageView.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(getString(ConsentKeys.loginOkButton)) {
                presenter.handleVerificationLink(intent.data)
            }
        )
    }

    override fun startSignUpFlow() {
        signUpFlow.startSignUp(this)
    }
}
