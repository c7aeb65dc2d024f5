/*
 * Hosts the referral screen. On first creation it asks the presenter to load the program. It then
 * shows the dashboard fragment, the update-app fragment or an error dialog in the single fragment
 * container. When the dashboard reports that it has finished, the program is loaded again, and the
 * new dashboard replaces the old one.
 */
package com.fenretia.wallet.referafriend.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activityresult.bindContentView
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.referafriend.databinding.ActivityRafBinding
import com.fenretia.wallet.referafriend.ui.dashboard.RafDashboardFragment
import app.referral.RafProgram
import rafres.ViewIds
import app.raf.updateapp.RafUpdateAppFragment
import app.auth3.NextStep

class RafActivity : BaseRafActivity<RafView, RafPresenterContract>(), RafView, RafDashboardFragment.Listener {
    private lateinit var binding: ActivityRafBinding
    override val presenterClass: Class<RafPresenterContract> = RafPresenterContract::class.java

    override val nextStep: NextStep
        get() = NextStep.PIN

    override fun showGeneralError() {
        // Dismissing the error dialog calls finishActivity, which closes the screen.
        ConfigurableDialogFragment.showGeneralErrorDialog(this, supportFragmentManager, ::finishActivity)
    }

    override fun showProgram(rafProgram: RafProgram) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(ViewIds.fragmentContainer, RafDashboardFragment.newInstance(rafProgram))
        // commitNow applies the change at once, so a later findFragmentById call in showEmptyState
        // sees this fragment.
        transaction.commitNow()
    }

    /**
     * The dashboard fragment calls this through its Listener interface, and it starts a fresh
     * load.
     */
    override fun onFinished() {
        presenter.loadProgram()
    }

    override fun showEmptyState() {
        // Only replace the content when the update screen is not already shown
        if (supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) !is RafUpdateAppFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(ViewIds.fragmentContainer, RafUpdateAppFragment())
            transaction.commitNow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityRafBinding::inflate)

        // After recreation the fragment manager restores the fragment that was shown, so the
        // program is loaded only when there is no saved state.
        if (savedInstanceState == null) {
            presenter.loadProgram()
        }
    }

    private fun finishActivity() {
        finish()
    }

    companion object {

        fun start(from: Context) {
            val intent = Intent(from, RafActivity::class.java)
            from.startActivity(intent)
        }
    }
}
