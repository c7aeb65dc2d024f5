/*
 * Shows a full-screen maintenance notice for money transfer: a mascot image with a localised title
 * and description, under a toolbar whose icon is a tinted close icon. onCreate registers the back
 * handler, binds the layout, fills the image view and then sets up the toolbar and title. Pressing
 * back launches the injected transfer flow from this screen instead of running the default back
 * handling. start opens the screen with a slide-up transition.
 */
package com.fenretia.wallet.moneytransfer.ui.maintenance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import activityresult.bindContentView
import annotations.MethodMarker
import app.resources2.ColorResources
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferGeneralMaintenanceBinding
import javax.inject.Inject
import app.auth3.NextStep
import app.auth3.ProgressErrorView
import sendmoney.ActivityLauncher
import strings.StringIds
import app.ui.util.getThemeColor
class MoneyTransferGeneralMaintenanceActivity :
    MoneyTransferMaintenanceHiltActivity<ProgressErrorView, MaintenanceView>(),
    ProgressErrorView {

    @Inject
    lateinit var transferFlow: ActivityLauncher

    private lateinit var binding: ActivityMoneyTransferGeneralMaintenanceBinding

    override val presenterClass: Class<MaintenanceView> = MaintenanceView::class.java

    override val nextStep: NextStep
        get() = NextStep.PIN

    /**
     * super runs first so the base toolbar setup is done before its icon is replaced by the close
     * drawable, tinted with the theme's toolbar icon colour.
     */
    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setupToolbar(toolbarLayoutId, includeBackButton)

        setUpToolbarIconWithTintColor(
            activity = this,
            iconResId = R.drawable.ic_ui_close,
            tintColorResId = getThemeColor(this, ColorResources.toolbarIconColor)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback only receives back
        // presses while the activity is started and is removed when it is destroyed.
        registerBackCallback()

        binding = bindContentView(ActivityMoneyTransferGeneralMaintenanceBinding::inflate)
        with(binding.root.findViewById<ImageWithDescriptionView>(com.solvibex.skrillpayments.R.id.imageWithDescription)) {
            setImageType(ImageWithDescriptionView.ImageType.MASCOT)
            setImage(R.drawable.ic_mascot_maintenance)
            setTitle(getString(StringIds.maintenanceTitle))
            setDescription(getString(StringIds.maintenanceDescription))
        }

        setupToolbar(R.id.toolbar, true)
        setTitle(StringIds.maintenanceScreenTitle)
    }

    private fun registerBackCallback() {
        // While this enabled callback is registered, the dispatcher skips the default back
        // behaviour, so leaving the screen by back goes through transferFlow.launch.
        onBackPressedDispatcher.addCallback(this) {
            transferFlow.launch(this@MoneyTransferGeneralMaintenanceActivity)
        }
    }

    companion object {
        /**
         * overridePendingTransition is called right after startActivity so that the slow slide-up
         * enter animation and the static exit animation apply to this launch.
         */
        @MethodMarker
        fun start(fromActivity: Activity) =
            with(fromActivity) {
                startActivity(Intent(this, MoneyTransferGeneralMaintenanceActivity::class.java))
                overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
            }
    }
}
