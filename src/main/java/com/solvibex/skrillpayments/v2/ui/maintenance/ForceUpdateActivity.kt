/*
 * Shows a blocking force-update screen whose only button sends the user to the Play Store and
 * whose back press closes every activity sharing its affinity. Callers start it through
 * createIntent, which raises a companion flag before launching. onStop lowers the flag, so
 * isForceUpdateShown reads true from the launch call until the screen next stops. A button click
 * goes to the presenter, which calls back into openPlayStore.
 */
package com.solvibex.skrillpayments.v2.ui.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.utils.PlaystoreAndroidHelper
import contract.ForceUpdatePresenterContract
import contract.ForceUpdateView
import databinding.ViewForceUpdateBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
class ForceUpdateActivity : BaseMvpActivity<ForceUpdateView, ForceUpdatePresenterContract>(), ForceUpdateView {

    override val presenterClass: Class<ForceUpdatePresenterContract> = ForceUpdatePresenterContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        // binding must be assigned here before setupView runs, because reading the lateinit
        // property earlier throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.view_force_update)
        setupView()
    }

    private fun setupView() {
        binding.forceUpdateLayout.imageWithDescriptionView.apply {
            setImage(R.drawable.ic_warning)
            setTitle(R.string.force_update_title)
            setDescription(R.string.force_update_description)
        }

        // The button does not open the store itself; the presenter answers onUpdateClicked with
        // openPlayStore on this view.
        binding.forceUpdateLayout.buttonGroup.setButtonGroupType(ButtonConfig.SingleButtonConfig(buttonText = getString(R.string.force_update_action_message), listener = {
            presenter.onUpdateClicked()
        }))
    }

    override fun onStop() {
        super.onStop()
        // This also runs when the app is only backgrounded, so the flag reads false even while the
        // activity still exists.
        forceUpdateShown = false
    }

    override fun openPlayStore() {
        PlaystoreAndroidHelper.redirectToPlayStore(this@ForceUpdateActivity, getString(R.string.google_play_package_skip_lint_check))
    }

    // Back press leaves the app instead of returning to a screen behind the forced update.
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            ActivityCompat.finishAffinity(this@ForceUpdateActivity)
        }
    }

    override fun getAuthType(): AuthType = AuthType.NONE

    private lateinit var binding: ViewForceUpdateBinding

    companion object {
        // Set while the force update screen is started, cleared when it stops.
        private var forceUpdateShown = false

        @JvmStatic
        fun createIntent(from: Context): Intent {
            val intent = Intent(from, ForceUpdateActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

            // The flag is raised before startActivity, so it already reads true when this call
            // returns, before the activity exists.
            forceUpdateShown = true
            from.startActivity(intent)
            return intent
        }

        fun isForceUpdateShown() = forceUpdateShown
    }
}
