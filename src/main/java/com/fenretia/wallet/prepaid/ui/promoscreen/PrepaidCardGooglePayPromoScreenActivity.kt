/*
 * Shows a promo screen for a prepaid card, with a header image that depends on the card scheme
 * handed to start. onCreate inflates the layout through data binding, hooks the button to the
 * presenter and passes the scheme on. The presenter answers by calling setHeaderImage or closeFlow
 * on this view. Button taps and back presses are forwarded to the presenter, and closeFlow leaves
 * the screen through the app navigator.
 */
package com.fenretia.wallet.prepaid.ui.promoscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.components.util.ColorUtils
import com.fenretia.wallet.components.util.setOnSingleClickListener
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.databinding.PrepaidCardGooglePayPromoScreenBinding
import com.fenretia.wallet.utils.getStringExtra
import kotlin.jvm.JvmStatic

internal class PrepaidCardGooglePayPromoScreenActivity :
    BaseMvpActivity<PrepaidCardGooglePayPromoScreenContract.PrepaidCardGooglePayPromoScreenView, PrepaidCardGooglePayPromoScreenContract.PrepaidCardGooglePayPromoScreenPresenterContract>(),
    PrepaidCardGooglePayPromoScreenContract.PrepaidCardGooglePayPromoScreenView {

    companion object {
        /**
         * Shared by start, which writes the scheme into the intent, and by cardScheme, which reads
         * it back.
         */
        private const val cardSchemeExtraKey = "EXTRA_CARD_SCHEME"

        @JvmStatic
        fun start(from: Activity, cardScheme: String) {
            val intent = Intent(from, PrepaidCardGooglePayPromoScreenActivity::class.java).apply {
                putExtra(cardSchemeExtraKey, cardScheme)
            }
            from.startActivity(intent)
        }
    }

    override val presenterClass = PrepaidCardGooglePayPromoScreenContract.PrepaidCardGooglePayPromoScreenPresenterContract::class.java

    private lateinit var binding: PrepaidCardGooglePayPromoScreenBinding

    /**
     * Read on first use inside onCreate, when the launching intent is already attached.
     */
    private val cardScheme by lazy {
        getStringExtra(cardSchemeExtraKey)
    }


    /**
     * Reported to the base activity as the auth type this screen asks for.
     */
    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the presenter is told the scheme, since setHeaderImage writes into
        // binding and would fail on an uninitialized lateinit property.
        binding =
            DataBindingUtil.setContentView(this, R.layout.prepaid_card_google_pay_promo_screen)

        binding.btnGetStarted.setOnSingleClickListener { presenter.onGetStartedClick() }
        presenter.onCardSchemeSelected(cardScheme)

        setUpToolbar(R.string.prepaid_card_google_pay_promo_title, true)
        setUpToolbarIconWithTintColor(this, R.drawable.ic_toolbar_navigation, ColorUtils.getColor(this, R.color.toolbar_icon_tint))
    }

    override fun closeFlow() {
        // Opens the navigator's destination and then finishes, so this screen is not left on the
        // back stack.
        navigationProvider.appNavigator.open(this)
        finish()
    }

    override fun setHeaderImage(@DrawableRes imageRes: Int) {
        binding.ivPromoImage.setImageResource(imageRes)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, and the presenter only records the tap.
        presenter.onBackPressed()
    }
}
