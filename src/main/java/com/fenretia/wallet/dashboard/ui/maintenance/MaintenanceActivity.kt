/*
 * Shows a maintenance layout with a toolbar and title. Back press goes to presenter().exitApp, and
 * closeScreen finishes this activity and the rest of its task affinity. Like the force-update
 * screen, a companion flag is set by start() and cleared in onStop.
 */
package com.fenretia.wallet.dashboard.ui.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import annotations.MethodMarker
import com.fenretia.wallet.gui.components.ComponentResources
import app.auth3.NextStep

class MaintenanceActivity : HiltMaintenanceActivity<MaintenanceView, MaintenancePresenter2>(), MaintenanceView {

    override val presenterClass: Class<MaintenancePresenter2>
        get() = MaintenancePresenter2::class.java

    override val layoutMode: NextStep
        get() = NextStep.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        setContentView(dashboardres.LayoutIds.maintenanceLayout)
        setupToolbar(ComponentResources.id.toolbar, false)
        setTitle(dashboardres.ButtonIcons.maintenanceTitle)
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            presenter().exitApp()
        }
    }

    override fun onStop() {
        super.onStop()
        isMaintenanceActive = false
    }

    override fun closeScreen() {
        finish()
        // finishAffinity also finishes the activities below this one that share its affinity.
        ActivityCompat.finishAffinity(this)
    }

    companion object {

        private var isMaintenanceActive = false

        fun isActive() = isMaintenanceActive

        @MethodMarker
        fun start(from: Context): Intent {
            val intent = Intent(from, MaintenanceActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

            // Set before startActivity, so isActive is true before onCreate runs; it stays true
            // until onStop.
            isMaintenanceActive = true
            from.startActivity(intent)
            return intent
        }
    }

}
