/*
 * Shows a static maintenance screen for sending money. It fills an image-with-description
 * component with an illustration, title and text, sets up a toolbar with a tinted close icon, and
 * sets the send-money title. Back presses go to the router instead of the default finish. The
 * presenter's screen recording runs only while the screen is in the foreground: it starts in
 * onResume and stops in onPause. Callers open the screen through start, which also applies a
 * slide-up entry animation.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.maintenance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import theme.ThemeUtils
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import maintenancecontract.ScreenRecordingPresenter
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferGeneralMaintenanceBinding as MaintenanceBinding

class MoneyTransferGeneralMaintenanceActivity : BaseMvpActivity<Any, ScreenRecordingPresenter>() {

    override val presenterClass: Class<ScreenRecordingPresenter> = ScreenRecordingPresenter::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the layout is set. The callback is bound to this activity's lifecycle,
        // so the system back action no longer finishes the activity by itself and instead asks the
        // router to navigate back.
        setupBackPressHandler()
        val binding = DataBindingUtil.setContentView<MaintenanceBinding>(
            this,
            R.layout.activity_money_transfer_general_maintenance
        )
        binding.imageWithDescription.image = R.drawable.ic_mascot_maintenance
        binding.imageWithDescription.title = getString(R.string.money_transfer_maintenance_title)
        binding.imageWithDescription.description = getString(R.string.money_transfer_maintenance_text)
        // Passes true as disableHomeButton. The override below then swaps the toolbar icon for a
        // close icon tinted with the theme's primary label color.
        setUpToolbar(R.id.toolbar, true)
        setTitle(R.string.money_transfer_calculator_send_money_title)
    }

    private fun setupBackPressHandler() {
        onBackPressedDispatcher.addCallback(this) {
            component.router.navigateBack(this@MoneyTransferGeneralMaintenanceActivity)
        }
    }

    override fun setUpToolbar(toolbarId: Int, disableHomeButton: Boolean) {
        super.setUpToolbar(toolbarId, disableHomeButton)
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_close_template,
            ThemeUtils.getAttrColor(this, R.attr.label_primary_on_base)
        )
    }

    override fun onResume() {
        super.onResume()
        // Names the recording after this class's simple name before starting it; onPause stops it,
        // so recording covers only the period when this screen is resumed.
        presenter.startScreenRecording(MoneyTransferGeneralMaintenanceActivity::class.java.simpleName)
    }

    override fun onPause() {
        super.onPause()
        presenter.stopScreenRecording()
    }

    companion object {
        @JvmStatic
        fun start(fromActivity: Activity) {
            fromActivity.startActivity(Intent(fromActivity, MoneyTransferGeneralMaintenanceActivity::class.java))
            // Must follow startActivity so that the pending transition applies to this launch.
            fromActivity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }
    }
}
