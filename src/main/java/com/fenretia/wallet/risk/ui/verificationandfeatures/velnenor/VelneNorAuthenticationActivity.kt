/*
 * Activity for a PIN-verified authentication screen whose content is driven by
 * VelneNorAuthenticationPresenter. Callers start it through AuthenticationContract, which stores a
 * VelneNorAuthenticationState in the intent. onCreate inflates the binding, sets up the toolbar,
 * reads that state back and passes it to presenter.init. The presenter then calls the view methods
 * here to set the texts, show or hide the primary button, open the agreement and finish with a
 * result code. Button and link clicks are forwarded to the presenter. The binding is only valid
 * after onCreate has assigned it.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import databinding.ActivityVelneNorAuthenticationBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.appdynamics.eumagent.runtime.c
import com.fenretia.wallet.gui.components.R
import javax.inject.Inject
import webview.WebViewFlow
import agreement.AgreementUrl
import app.auth3.NextStep as VerificationMethod
import ui.BaseActivityContract
import ui.intentExtra
import ui.viewBinding

class VelneNorAuthenticationActivity : BaseMvpActivity<VelneNorAuthenticationView, VelneNorAuthenticationPresenter>(),
    VelneNorAuthenticationView {

    override val presenterClass: Class<VelneNorAuthenticationPresenter> =
        VelneNorAuthenticationPresenter::class.java

    override fun getVerificationMethod(): VerificationMethod = VerificationMethod.PIN

    @Inject
    lateinit var webViewFlow: WebViewFlow

    private lateinit var binding: ActivityVelneNorAuthenticationBinding

    /**
     * Takes a VelneNorAuthenticationState as input and gives a Boolean result through
     * ResultParser. It stores the state under the same key that onCreate reads.
     */
    class AuthenticationContract : BaseActivityContract<VelneNorAuthenticationState, Boolean>(ResultParser()) {
        override fun createIntent(context: Context, input: VelneNorAuthenticationState): Intent {
            return Intent(context, VelneNorAuthenticationActivity::class.java)
                .putExtra(EXTRA_FRAUD_SHIELD_STATE, input)
        }
    }

    override fun showAgreement(agreementUrl: AgreementUrl) {
        webViewFlow.open(this, agreementUrl, null)
    }

    override fun hidePrimaryButton() {
        binding.primaryButton.setVisibility(View.GONE)
    }

    /**
     * The label is set before the button is made visible, and the click handler is attached again
     * on each call.
     */
    override fun showPrimaryButton(@StringRes primaryBtnTextRes: Int) {
        binding.primaryButton.setLabel(primaryBtnTextRes)
        c.C(binding.primaryButton, ::onPrimaryButtonClicked)
        binding.primaryButton.setVisibility(View.VISIBLE)
    }

    /**
     * The clickable string fills the message's format argument and is also passed as the link
     * text, with onLinkClicked as its handler.
     */
    override fun showTexts(@StringRes titleResId: Int, @StringRes messageResId: Int, @StringRes clickableResId: Int) {
        setTitle(titleResId)
        binding.messageLabel.setTextWithLink(
            getString(messageResId, getString(clickableResId)),
            getString(clickableResId),
            ::onLinkClicked
        )
    }

    /**
     * The result code is set before finish so that the launching contract receives it.
     */
    override fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    private fun onPrimaryButtonClicked(v: View?) {
        presenter.onPrimaryButtonClicked()
    }

    private fun onLinkClicked(it: String) {
        presenter.onAgreementClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = viewBinding(ActivityVelneNorAuthenticationBinding::inflate)

        setupToolbar(R.id.toolbar, true)

        // This cast throws unless the intent extra holds a VelneNorAuthenticationState. An
        // activity started without AuthenticationContract would fail here.
        val state = intentExtra(EXTRA_FRAUD_SHIELD_STATE) as VelneNorAuthenticationState
        presenter.init(state)
    }

    companion object {
        private const val EXTRA_FRAUD_SHIELD_STATE = "EXTRA_FRAUD_SHIELD_STATE"
    }
}
