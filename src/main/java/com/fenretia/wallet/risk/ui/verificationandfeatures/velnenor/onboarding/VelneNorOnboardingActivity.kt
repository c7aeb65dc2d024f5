/*
 * Onboarding screen that introduces VelneNor and launches the authentication activity when the
 * presenter asks for it. The companion start opens it with a plain intent. onCreate inflates the
 * binding, sets up the toolbar and binds the description link and the primary button. Clicks are
 * passed to VelneNorOnboardingPresenter. The presenter answers through launchAuthentication or
 * showError.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.onboarding

import databinding.ActivityVelneNorOnboardingBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.appdynamics.eumagent.runtime.c
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.VelneNorAuthenticationActivity
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.VelneNorAuthenticationState
import javax.inject.Inject
import annotations.NavigationEntry
import resources.RiskStrings
import snackbar.SnackbarHelper
import webview.WebViewFlow
import app.auth3.NextStep as VerificationMethod
import ui.viewBinding

class VelneNorOnboardingActivity : BaseOnboardingMvpActivity<VelneNorOnboardingView, VelneNorOnboardingPresenter>(),
    VelneNorOnboardingView {

    override val presenterClass: Class<VelneNorOnboardingPresenter> =
        VelneNorOnboardingPresenter::class.java

    override val verificationMethod: VerificationMethod
        get() = VerificationMethod.PIN

    @Inject
    lateinit var webViewFlow: WebViewFlow

    private lateinit var binding: ActivityVelneNorOnboardingBinding

    /**
     * Registered as a field initialiser so it is in place before the activity starts, as the
     * Activity Result API requires. The empty callback ignores the Boolean result.
     */
    private val authLauncher = registerForActivityResult(VelneNorAuthenticationActivity.AuthenticationContract()) { }

    companion object {
        /**
         * The intent carries no extras, so the presenter starts with no input from the caller.
         */
        @NavigationEntry
        fun start(from: Context) {
            from.startActivity(Intent(from, VelneNorOnboardingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = viewBinding(ActivityVelneNorOnboardingBinding::inflate)

        setupToolbar(R.id.toolbar, true)

        bindLinks()
    }

    private fun bindLinks() {
        // The same string is passed as both the full text and the link text, so the whole label
        // acts as the link.
        binding.descriptionLabel.setTextWithLink(
            getString(RiskStrings.fraud_shield_onboarding_afm_link),
            getString(RiskStrings.fraud_shield_onboarding_afm_link),
            ::onLinkClicked
        )

        c.C(binding.primaryButton, ::onPrimaryButtonClicked)
    }

    /**
     * Errors appear as a transient snackbar, and the screen stays open.
     */
    override fun showError() {
        SnackbarHelper.show(this, RiskStrings.fraud_shield_onboarding_error)
    }

    override fun launchAuthentication() {
        // StateRequest becomes the state that VelneNorAuthenticationActivity reads from its
        // intent in onCreate.
        authLauncher.launch(VelneNorAuthenticationState.StateRequest)
    }

    private fun onPrimaryButtonClicked(v: View?) {
        presenter.onPrimaryButtonClicked()
    }

    private fun onLinkClicked(it: String) {
        presenter.onLinkClicked()
    }
}
