/*
 * Shows the auto-deposit onboarding screen and forwards its continue button to a host that
 * implements TorviDexCallback. The presenter and binding come from the base fragment, configured
 * by presenterClass and bindingInflater. The host callback is resolved in onAttach, before any
 * view exists. The click listener and presenter.init() run only once the view is created.
 */
package com.fenretia.wallet.deposit.ui.autodepositonboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.deposit.databinding.FragmentTorviDexOnboardingBinding
import com.fenretia.wallet.deposit.ui.torvidex.TorviDexCallback
import onboarding.AutoDepositOnboardingPresenter
import onboarding.AutoDepositOnboardingView
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment as MvpFragment

internal class TorviDexOnboardingFragment :
    MvpFragment<AutoDepositOnboardingView, AutoDepositOnboardingPresenter, FragmentTorviDexOnboardingBinding>(),
    AutoDepositOnboardingView {

    override val presenterClass = AutoDepositOnboardingPresenter::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTorviDexOnboardingBinding =
        FragmentTorviDexOnboardingBinding::inflate

    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var torviDexCallback: TorviDexCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements TorviDexCallback takes priority over the activity.
        // If neither implements it, the cast throws ClassCastException during attach.
        torviDexCallback =
            (parentFragment as? TorviDexCallback) ?: activity as TorviDexCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda reads the callback at click time, which always comes after onAttach has set
        // it.
        binding.actionButton.setOnClickListener { torviDexCallback.onContinueClicked() }

        presenter.init()
    }

    companion object {
        fun newInstance(): TorviDexOnboardingFragment {
            return TorviDexOnboardingFragment()
        }
    }
}
