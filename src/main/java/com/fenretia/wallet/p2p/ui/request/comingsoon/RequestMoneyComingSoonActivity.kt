/*
 * Shows a PIN-locked placeholder screen for requesting money, with a toolbar that has a tinted
 * close icon, an illustration with a title, and one button. The button hands its click to the
 * presenter, which calls back into close, so the screen is dismissed through the presenter rather
 * than directly. onCreate inflates and binds the layout before the toolbar and content setup run,
 * because setUpContent reads views from the binding.
 */
package com.fenretia.wallet.p2p.ui.request.comingsoon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import activityresult.bindContentView
import annotations.MethodMarker
import app.auth3.NextStep
import app.resource.ResourceIdsSecondary
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.p2p.databinding.ActivityRequestMoneyComingSoonBinding

class RequestMoneyComingSoonActivity : RequestMoneyComingSoonBaseActivity<ComingSoonView, ComingSoonPresenter>(), ComingSoonView {

    companion object {
        @MethodMarker
        fun start(fromActivity: Activity) = fromActivity.run {
            val intent = Intent(fromActivity, RequestMoneyComingSoonActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The base activity is told this screen needs PIN authentication.
     */
    override fun getLockType(): NextStep = NextStep.PIN

    override val presenterClass: Class<ComingSoonPresenter> = ComingSoonPresenter::class.java

    /**
     * Assigned in onCreate; setUpContent reads it, so it must not be touched before
     * bindContentView has run.
     */
    private lateinit var binding: ActivityRequestMoneyComingSoonBinding

    private fun setUpToolbar() {
        setupToolbar(R.id.toolbar, true)
        title = getString(ResourceIdsSecondary.comingSoonToolbarTitle)
        setUpToolbarIconWithTintColor(this, R.drawable.ic_ui_close, getThemeColor(this, ColorResources.toolbarIconTint))
    }

    private fun setUpContent() {
        with(binding.messageView) {
            imageWithDescriptionView.apply {
                setTitle(ResourceIdsSecondary.comingSoonTitle)
                setImage(R.drawable.ic_il_request_money)
            }
            // The single button's listener goes through the presenter, whose
            // onPrimaryButtonClicked ends in the close override below.
            buttonGroup.setButtonGroupType(
                ButtonConfig.SingleButtonConfig(
                    buttonText = getString(ResourceIdsSecondary.comingSoonButton),
                    listener = { presenter.onPrimaryButtonClicked() }
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityRequestMoneyComingSoonBinding::inflate)
        setUpToolbar()
        setUpContent()
    }

    /**
     * Called by the presenter; finishing the activity dismisses the screen.
     */
    override fun close() = finish()
}
