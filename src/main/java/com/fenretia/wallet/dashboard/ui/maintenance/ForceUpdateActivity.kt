/*
 * Shows a blocking update screen with an error image, title, description and one button. The
 * button routes through presenter().onUpdateRequested to redirectToStore. Back press finishes
 * every activity in the task affinity. A companion flag is set by start() and cleared in onStop,
 * so isActive reports that the screen was started and has not stopped since.
 */
package com.fenretia.wallet.dashboard.ui.maintenance

import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import annotations.MethodMarker
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import databinding.ViewForceUpdateBinding
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.utils.PlaystoreAndroidHelper
import app.auth3.NextStep

class ForceUpdateActivity :
    HiltForceUpdateActivity<ForceUpdateView, ForceUpdatePresenter>(),
    ForceUpdateView {

    override val presenterClass: Class<ForceUpdatePresenter>
        get() = ForceUpdatePresenter::class.java

    override val layoutMode: NextStep
        get() = NextStep.NONE

    private lateinit var binding: ViewForceUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerBackCallback()

        // binding must be assigned before showErrorContent reads it; otherwise the lateinit access
        // throws.
        binding = bindContentView(ViewForceUpdateBinding::inflate)

        showErrorContent()
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            ActivityCompat.finishAffinity(this@ForceUpdateActivity)
        }
    }

    override fun onStop() {
        super.onStop()
        // Any stop clears the flag, including moving to the background while the store opens.
        isForceUpdateActive = false
    }

    override fun redirectToStore() {
        PlaystoreAndroidHelper.redirectToPlayStore(this, getString(dashboardres.ButtonIcons.playStoreAppId))
    }

    private fun showErrorContent() = binding.forceUpdateContent.run {
        imageWithDescriptionView.setImage(ComponentResources.drawable.ic_il_error)
        imageWithDescriptionView.setTitle(dashboardres.ButtonIcons.forceUpdateTitle)
        imageWithDescriptionView.setDescription(dashboardres.ButtonIcons.forceUpdateDescription)
        buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(
                getString(dashboardres.ButtonIcons.forceUpdateButton),
                { presenter().onUpdateRequested() }
            )
        )
    }

    companion object {

        /**
         * Process-wide and held in memory only, so it is false again after a process restart.
         */
        private var isForceUpdateActive = false

        fun isActive() = isForceUpdateActive

        @MethodMarker
        fun start(from: Context): Intent {
            val intent = Intent(
                from,
                ForceUpdateActivity::class.java
            )
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

            // Set before startActivity, so isActive returns true even before onCreate runs.
            isForceUpdateActive = true
            from.startActivity(intent)
            return intent
        }
    }
}
