/*
 * Hosts the help screen: onCreate inflates the layout and sets up the toolbar with a back button,
 * and start opens the screen from any activity. getAuthType reports PIN as the authentication mode
 * this screen uses. The presenter type is passed to the base class through activityClass.
 */
package com.fenretia.wallet.contactus.ui.help

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fenretia.wallet.gui.components.R
import app.auth3.NextStep as AuthMode
import annotations.ScreenTracked
import databinding.ActivityHelpContainerBinding

internal class HelpContainerActivity : BaseMvpActivity<Any, HelpContainerPresenter>() {

    private lateinit var binding: ActivityHelpContainerBinding

    override val activityClass: Class<HelpContainerPresenter>
        get() = HelpContainerPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView so the toolbar id can be found in the inflated layout.
        setupToolbar(R.id.toolbar, isBackVisible = true)
    }

    override fun getAuthType(): AuthMode = AuthMode.PIN

    companion object {

        @ScreenTracked
        fun start(from: Activity) {
            from.startActivity(Intent(from, HelpContainerActivity::class.java))
        }
    }
}
