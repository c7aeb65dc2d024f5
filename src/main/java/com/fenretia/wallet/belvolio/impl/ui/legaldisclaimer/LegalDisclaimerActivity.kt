/*
 * Shows the legal disclaimer screen. onCreate inflates the view binding, sets it as the content
 * view, and installs the layout's toolbar as the action bar. It then passes the close button, with
 * a lambda that calls viewModel.close(), to c.C. BaseActivity supplies the view model, using
 * viewModelClass to obtain it.
 */
package com.fenretia.wallet.belvolio.impl.ui.legaldisclaimer

import com.fenretia.wallet.base.ui.BaseActivity
import analyticaltoolbinding.LegalDisclaimerBinding
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.appdynamics.eumagent.runtime.c
import app.auth3.NextStep as ScreenType

internal class LegalDisclaimerActivity
    : BaseActivity<LegalDisclaimerView, LegalDisclaimerViewModel>(), LegalDisclaimerView {

    override val viewModelClass = LegalDisclaimerViewModel::class.java

    private lateinit var binding: LegalDisclaimerBinding

    override fun getScreenType(): ScreenType = ScreenType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be assigned before setupToolbar and the close-button step,
        // since both of them read it.
        binding = LegalDisclaimerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        c.C(binding.closeButton) { viewModel.close() }
    }

    private fun setupToolbar() {
        delegate.setSupportActionBar(binding.appBar.toolbar)
        // The up arrow is shown and the title is hidden. supportActionBar is null-checked because
        // the call may yield no bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    companion object {

        /**
         * Opens the screen from any activity with a plain explicit intent that carries no extras.
         */
        fun start(from: Activity) {
            Intent(from, LegalDisclaimerActivity::class.java).run {
                from.startActivity(this)
            }
        }
    }
}
