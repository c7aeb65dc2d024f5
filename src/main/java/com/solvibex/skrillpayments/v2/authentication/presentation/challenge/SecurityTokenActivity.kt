/*
 * Hosts the security-token challenge screen. It wires the token input and OK button to the
 * SecurityTokenPresenter and shows dialogs for cancel and error. bindChallenge keeps the button
 * disabled until the presenter reacts to text changes. On click it passes the entered token
 * together with the config's challenge id, email, password and session id. The companion launch
 * builds a ChallengeConfig from a builder block and starts this activity with a request code
 * through startChallenge.
 */
package com.solvibex.skrillpayments.v2.authentication.presentation.challenge

import android.app.Activity

import com.google.android.material.textfield.TextInputLayout
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.components.button.Button
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment

import f6.show
import f6.showWithCancel

import g6.SecurityTokenPresenter
import g6.SecurityTokenView

import jf.bindTextChanges

import com.fenretia.wallet.activation.databinding.ActivitySecurityTokenBinding

import app.auth3.NextStep as AuthType
class SecurityTokenActivity :
    BaseChallengeActivity<
        SecurityTokenView,
        SecurityTokenPresenter,
        ActivitySecurityTokenBinding,
        ChallengeConfig,
        >(),
    SecurityTokenView {
    private val activityClass: Class<SecurityTokenPresenter> = SecurityTokenPresenter::class.java
    private val layoutResId: Int = R.layout.activity_security_token

    override val presenterClass: Class<SecurityTokenPresenter>
        get() = activityClass

    override fun getLayoutResId() = layoutResId

    override fun provideInputLayout(binding: ActivitySecurityTokenBinding): TextInputLayout =
        dataBinding.securityTokenInputLayout

    override fun provideButton(binding: ActivitySecurityTokenBinding): Button = dataBinding.okButton

    /**
     * Both listeners read the edit text when the event fires instead of capturing it earlier, so
     * each call sees the current input.
     */
    override fun bindChallenge(config: ChallengeConfig) {
        val binding = dataBinding
        val input = binding.securityTokenEditText
        val button = binding.okButton

        input.bindTextChanges {
            presenter.onEmailChanged(binding.securityTokenEditText.text.toString())
        }
        // Starts disabled so the button cannot submit before the first text change reaches the
        // presenter through onEmailChanged.
        button.setIsEnabled(false)
        button.setOnClickListener {
            presenter.onOkClicked(
                config.challengeId,
                binding.securityTokenEditText.text.toString(),
                config.email,
                config.password,
                config.sessionId,
            )
        }
    }

    override fun showCancelDialog() {
        // The screen finishes only through the callback handed to the dialog, not at the moment
        // the dialog is shown.
        ConfigurableDialogFragment.showWithCancel(this, supportFragmentManager) {
            finish()
        }
    }

    override fun showErrorDialog() {
        ConfigurableDialogFragment.show(this, supportFragmentManager)
    }

    override val authType: AuthType
        get() = AuthType.NONE

    companion object {
        fun launch(
            activity: Activity,
            requestCode: Int,
            configure: ChallengeConfig.Builder.() -> Unit,
        ) {
            // apply runs the caller's block on a fresh builder, so any value the block leaves
            // unset keeps the builder's default when build() is called.
            val builder = ChallengeConfig.Builder().apply(configure)
            startChallenge(
                activity,
                requestCode,
                SecurityTokenActivity::class.java,
                builder.build(),
            )
        }
    }
}
