/*
 * Shows the legal disclaimer screen and forwards both user choices to the presenter, which decides
 * what to do and then calls back into this activity. The get-started button and the system back
 * action each go to the presenter. The presenter answers through closeWithAccept or
 * closeWithDecline, which set the activity result so the caller can tell acceptance from refusal,
 * and then finish the screen.
 */
package com.fenretia.wallet.belvolio.ui.legaldisclaimer

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import analyticaltoolbinding.LegalDisclaimerBinding
import app.auth3.NextStep

class LegalDisclaimerActivity : LegalDisclaimerActivityBase<LegalDisclaimerView, LegalDisclaimerActions>(), LegalDisclaimerView {

    private lateinit var binding: LegalDisclaimerBinding
    override val presenterClass = LegalDisclaimerActions::class.java
    override val nextStep: NextStep
        get() = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LegalDisclaimerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        binding.getStartedButton.setOnClickListener(::onGetStartedClicked)
        // Passing this activity as the lifecycle owner removes the callback automatically when the
        // activity is destroyed.
        registerBackCallback()
    }

    override fun closeWithDecline() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun closeWithAccept() {
        setResult(RESULT_OK)
        finish()
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this, onBackPressed = ::handleBackPressed)
    }

    /**
     * Replaces the default back behaviour, so back never finishes the activity directly; the
     * presenter turns it into a decline with RESULT_CANCELED.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        presenter.onBackClicked()
    }

    private fun onGetStartedClicked(view: View) = presenter.onGetStartedClicked()

    private fun setupToolbar() {
        delegate.setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }
}
