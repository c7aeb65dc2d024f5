/*
 * Shows the auto-deposit onboarding screen. It inflates the view binding, sets up a toolbar with
 * the auto-deposits title and wires the button. Only then does it start the presenter. The screen
 * asks for PIN authentication.
 */
package com.fenretia.wallet.deposit.ui.autodepositonboarding

import com.fenretia.wallet.base.ui.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fenretia.wallet.gui.components.R

import com.fenretia.wallet.deposit.databinding.ActivityTorviDexOnboardingBinding

import activityresult.bindContentView

import app.auth3.NextStep as AuthMode
import localization.Strings

import tracking.ScreenTracked

class TorviDexOnboardingActivity : BaseActivity<app.auth3.ProgressErrorView, TorviDexOnboardingPresenter>() {
    private lateinit var binding: ActivityTorviDexOnboardingBinding

    override val presenterClass = TorviDexOnboardingPresenter::class.java

    companion object {
        @ScreenTracked
        fun start(from: Context) {
            // The intent carries no extras, so callers pass nothing but a context.
            from.startActivity(Intent(from, TorviDexOnboardingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = this.bindContentView { ActivityTorviDexOnboardingBinding.inflate(it) }
        setupToolbar(R.id.toolbar, true)
        setTitle(Strings.autoDepositsTitle)
        binding.button.setOnClickListener { onButtonClick(it) }

        // The presenter starts only after the view, toolbar and listener exist.
        presenter.init()
    }

    // The button has no action on this screen.
    private fun onButtonClick(it: View) {

    }

    override fun getAuthType(): AuthMode = AuthMode.PIN
}
