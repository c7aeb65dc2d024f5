/*
 * Hosts the help page below a toolbar and reports PIN as its authentication type. start() launches
 * it, and its presenter, HelpContainerContract, has no logic beyond its base.
 */
package com.fenretia.wallet.helpcenter.ui.help

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.auth3.NextStep
import app.auth3.ProgressErrorView
import com.fenretia.wallet.gui.components.R
import app.ui.binding2.ContainerToolbarBinding

public class HelpContainerActivity : HiltHelpContainerActivity<ProgressErrorView, HelpContainerContract>(), ProgressErrorView {

    private lateinit var binding: ContainerToolbarBinding

    override val presenterClass: Class<HelpContainerContract>
        get() = HelpContainerContract::class.java

    /**
     * The layout is set before setupToolbar, which looks up R.id.toolbar in that content; the help page goes into its
     * container on a first start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, hasHomeAsUpEnabled = true)
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the existing fragment, so adding it
            // again would put a second copy in the container.
            supportFragmentManager.beginTransaction().add(binding.fragmentContainer.id, HelpWebFragment.newInstance()).commit()
        }
    }

    override fun getAuthenticationType() = NextStep.PIN

    public companion object {
        /**
         * JvmStatic lets Java callers use HelpContainerActivity.start(activity) with no Companion
         * reference.
         */
        @JvmStatic
        public fun start(from: Activity) {
            from.startActivity(Intent(from, HelpContainerActivity::class.java))
        }
    }
}
