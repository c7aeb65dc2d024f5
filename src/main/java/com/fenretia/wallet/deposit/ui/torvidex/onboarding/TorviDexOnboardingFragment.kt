/*
 * Onboarding screen for auto deposits, showing a continue button and a label with a clickable
 * terms link. presenter.init runs once the view binding is ready, and the presenter fills the
 * label through showClickableText. A link click asks the presenter, which answers through
 * showAgreement to open the agreement. Continue goes straight to the auto deposit flow through the
 * callback set in onAttach.
 */
package com.fenretia.wallet.deposit.ui.torvidex.onboarding

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import agreement.AgreementPresenter
import agreement.AgreementView
import agreement.TorviDexOnboardingCydeTo
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.deposit.databinding.FragmentTorviDexOnboardingBinding
import app.torvidex.inject.DepositNavigator as TorviDexCallback
import legal.LegalDisclosure

class TorviDexOnboardingFragment :
    TorviDexOnboardingCydeTo<AgreementView,
        AgreementPresenter, FragmentTorviDexOnboardingBinding>(),
    AgreementView {

    override val viewModelClass: Class<AgreementPresenter>
        get() = AgreementPresenter::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTorviDexOnboardingBinding
        get() = FragmentTorviDexOnboardingBinding::inflate

    /**
     * Set in onAttach and needed before continue can navigate.
     */
    private lateinit var torviDexCallback: TorviDexCallback

    companion object {
        fun newInstance(): TorviDexOnboardingFragment = TorviDexOnboardingFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, then the activity. If neither implements
        // TorviDexCallback, the cast throws on attach.
        torviDexCallback = parentFragment as? TorviDexCallback ?: activity as TorviDexCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            c_2.C(actionButton) { onContinueClicked(it) }
            // Starts the presenter only once viewBinding exists, since showClickableText writes to
            // linksLabel.
            presenter.init()
        }
    }

    override fun showClickableText(text: String, clickableText: String) {
        with(viewBinding.linksLabel) {
            setGravity(Gravity.CENTER)
            // The label hands the clicked text to onLinkClicked, which ignores it because there is
            // only one link.
            setClickableText(text, clickableText, this@TorviDexOnboardingFragment::onLinkClicked)
        }
    }

    private fun onLinkClicked(text: String) {
        presenter.onTermsClicked()
    }

    private fun onContinueClicked(view: View) {
        torviDexCallback.navigateToTorviDex()
    }

    override fun showAgreement(agreementUrl: LegalDisclosure, @StringRes titleRes: Int) {
        // The title resource becomes a string here, so the agreement opens with text that is
        // already resolved.
        webViewFlow.openAgreement(requireActivity(), agreementUrl, getString(titleRes))
    }
}
