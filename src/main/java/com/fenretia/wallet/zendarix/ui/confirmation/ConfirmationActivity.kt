/*
 * Shows the confirmation screen behind PIN authentication. onCreate installs the binding first,
 * because every later setup step reads it. It then sets a close-icon toolbar, hides the header's
 * date, amount and tag, wires the click handlers, and starts a countdown that onDestroy cancels.
 * Other screens open it through start, which puts the payment session id into the intent extras.
 */
package com.fenretia.wallet.zendarix.ui.confirmation

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.os.bundleOf
import app.auth3.NextStep as AuthMethod
import colors.ColorRes
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.zendarix.databinding.ActivityConfirmationBinding
import extensions.setBindingContentView
import utils.UtilsColor

class ConfirmationActivity : BaseMvpActivity<Any, ConfirmationPresenter>() {

    private lateinit var binding: ActivityConfirmationBinding
    private lateinit var countDownTimer: CountDownTimer

    override val presenterClass: Class<ConfirmationPresenter> = ConfirmationPresenter::class.java

    override fun getAuthMethod(): AuthMethod = AuthMethod.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout with BindingInflater, sets it as the content view, and keeps the
        // binding for the setup calls that follow.
        binding = setBindingContentView(BindingInflater)

        setupToolbar()
        hideHeaderDetails()
        bindListeners()
        // 50000 ms is a 50-second countdown, ticking once per second.
        startCountdown(50000L)
    }

    private fun startCountdown(durationMillis: Long) {
        countDownTimer = ConfirmationCountDownTimer(durationMillis)
        countDownTimer.start()
    }

    private fun setupToolbar() {
        // The toolbar icon is drawn from the close template and tinted with the toolbar icon
        // colour from ColorRes.
        enableToolbar(com.fenretia.wallet.gui.components.R.id.toolbar, true)
        this.setTitle(this.getString(com.fenretia.wallet.shared.resources.R.string.wc_confirmation_screen_title))
        setUpToolbarIconWithTintColor(
            com.fenretia.wallet.gui.components.R.drawable.ic_close_template,
            UtilsColor.getColor(
                this,
                ColorRes.toolbarIconTint
            )
        )
    }

    private fun bindListeners() {
        // Method references adapt the private handlers to listeners that receive the clicked View.
        binding.primaryButton.setOnClickListener(::onPrimaryButtonClick)
        binding.dropDown.setDropDownClickListener(::onDropDownClick)
        binding.icon.setIconClickListener(::onIconClick)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun hideHeaderDetails() {
        binding.titleHeader.setDateVisibility(false)
        binding.titleHeader.setAmountVisibility(false)
        binding.titleHeader.setTagVisibility(false)
    }

    private fun onPrimaryButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
    }

    private fun onDropDownClick(@Suppress("UNUSED_PARAMETER") view: View) {
    }

    private fun onIconClick(@Suppress("UNUSED_PARAMETER") view: View) {
    }

    /**
     * The toolbar's navigation (close) icon ends the screen.
     */
    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops timer callbacks from arriving after the activity is gone; the timer is
        // always created in onCreate.
        countDownTimer.cancel()
    }

    companion object {
        /**
         * Private, so start is the only place in this code that writes this extra.
         */
        private const val PAYMENT_SESSION_ID_EXTRA = "PAYMENT_SESSION_ID_EXTRA"

        @JvmStatic
        fun start(from: Context, paymentSessionId: String) {
            from.startActivity(Intent(from, ConfirmationActivity::class.java).apply {
                putExtras(bundleOf(PAYMENT_SESSION_ID_EXTRA to paymentSessionId))
            })
        }
    }
}
