/*
 * Shows a maintenance screen with a toolbar title and no up navigation. Pressing back asks the
 * presenter, which calls closeApp to finish this activity and every activity sharing its affinity.
 * createIntent raises a companion flag before launching and onStop lowers it, so
 * isMaintenanceShown reads true from launch until the screen next stops.
 */
package com.solvibex.skrillpayments.v2.ui.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import com.solvibex.skrillpayments.R
import contract.MaintenancePresenterContract
import contract.MaintenanceView
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
class MaintenanceActivity : BaseMvpActivity<MaintenanceView, MaintenancePresenterContract>(), MaintenanceView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this activity's lifecycle, so it is dropped when the activity is
        // destroyed.
        registerBackCallback()
        setContentView(R.layout.activity_maintenance)
        setupToolbar(R.id.toolbar, hasHomeAsUpEnabled = false)
        setTitle(R.string.under_maintenance)
    }

    override fun getAuthType(): AuthType = AuthType.NONE

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.onMaintenanceRequired()
        }
    }

    override fun closeApp() {
        // finish ends this activity; finishAffinity then also finishes the activities below it
        // that share its affinity.
        this.finish()
        ActivityCompat.finishAffinity(this@MaintenanceActivity)
    }

    override fun onStop() {
        super.onStop()
        maintenanceShown = false
    }

    override val presenterClass: Class<MaintenancePresenterContract> = MaintenancePresenterContract::class.java

    companion object {
        // Set while the maintenance screen is started, cleared when it stops.
        private var maintenanceShown = false

        @JvmStatic
        fun createIntent(from: Context): Intent {
            val intent = Intent(from, MaintenanceActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

            maintenanceShown = true
            from.startActivity(intent)
            return intent
        }

        fun isMaintenanceShown() = maintenanceShown
    }

}
