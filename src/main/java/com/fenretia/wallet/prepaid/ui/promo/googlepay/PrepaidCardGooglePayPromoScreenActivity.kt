/*
 * Hosts the Google Pay promo screen. It reads the card scheme from its launch intent and forwards
 * back presses and the get-started tap to the presenter. The presenter answers through the
 * GooglePayPromoView methods, which set the logo image, finish the activity, or open the rewards
 * tab through dashboardFlow and then finish. start packs the scheme into the intent extra that
 * cardScheme reads.
 */
package com.fenretia.wallet.prepaid.ui.promo.googlepay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import activityresult.bindContentView
import activityresult.getOptionalStringExtra
import annotations.MethodMarker
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardGooglePayPromoScreenBinding
import ids.ViewIds
import app.navigation.Navigator
import app.auth3.NextStep
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.ui.util.onClick

class PrepaidCardGooglePayPromoScreenActivity :
    GooglePayPromoInjectingActivity<GooglePayPromoView, GooglePayPromoPresenter>(), GooglePayPromoView {

    private lateinit var binding: ActivityPrepaidCardGooglePayPromoScreenBinding

    /**
     * Must be assigned before navigateToDashboard runs, or reading it throws.
     */
    lateinit var dashboardFlow: Navigator

    /**
     * Read lazily on first use in onCreate. A missing extra becomes an empty string, which the
     * presenter treats as an unknown scheme.
     */
    private val cardScheme: String by lazy { readCardSchemeExtra(this) }

    override val presenterClass: Class<GooglePayPromoPresenter> = GooglePayPromoPresenter::class.java
    override val nextStep: NextStep = NextStep.PIN

    private fun setUpBackPressedCallback() {
        // Tied to this activity's lifecycle, so system back goes to the presenter, which logs it
        // and then calls close().
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackClicked()
        }
    }

    override fun close() {
        finish()
    }

    override fun setCardLogo(@DrawableRes imageResourceId: Int) {
        binding.secondaryIcon.setImageResource(imageResourceId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpBackPressedCallback()
        binding = bindContentView(ActivityPrepaidCardGooglePayPromoScreenBinding::inflate)
        binding.btnGetStarted.onClick { onGetStartedClick(it) }
        // This call must come after the binding is assigned, because it can call back into
        // setCardLogo, which reads the lateinit binding.
        presenter.onScreenShown(cardScheme)
        setViewVisible(ViewIds.promoScreen,true)
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_ui_close,
            getThemeColor(this, ColorResources.iconTint)
        )
    }

    override fun navigateToDashboard() {
        // Finishing right after opening the rewards tab takes the promo screen off the back stack.
        dashboardFlow.openRewardsTab(this)
        finish()
    }

    private fun onGetStartedClick(view: View) {
        presenter.onGetStartedClicked()
    }

    private fun readCardSchemeExtra(activity: Activity): String {
        return activity.getOptionalStringExtra(PARAM_CARD_SCHEME).orEmpty()
    }

    companion object {

        private const val PARAM_CARD_SCHEME = "EXTRA_CARD_SCHEME"
        @MethodMarker
        fun start(
            from: Activity,
            cardScheme: String
        ) {
            // The extra key matches the one readCardSchemeExtra reads, so the scheme passed here
            // reaches onScreenShown.
            from.startActivity(Intent(from, PrepaidCardGooglePayPromoScreenActivity::class.java).apply {
                putExtra(PARAM_CARD_SCHEME, cardScheme)
            })
        }
    }
}
