/*
 * Screen that shows a PIN from a configuration passed as a parcelable extra, which
 * startWithConfiguration puts on the Intent. Logic sits in the presenter. onCreate hands it the
 * configuration, attaching to the window and resuming notify it, and pausing detaches it.
 * showDismissCountdown only builds the dismiss timer. The timer runs once the presenter calls
 * startCountdown, and when it ends it reports back through presenter.onFinish.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.show

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardShowPinBinding as PrepaidCardShowPinBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dccwarning.PrepaidCardDccWarningActivity
import app.prepaidcard.PrepaidCardConfigurationUiModel

class PrepaidCardShowPinActivity : BaseMvpActivity<PrepaidCardShowPinView, PrepaidCardShowPinPresenter2>(), PrepaidCardShowPinView {

    private lateinit var binding: PrepaidCardShowPinBinding
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set in onPause so that onResume re-attaches the presenter only after a pause, while the
     * first attach comes from onAttachedToWindow.
     */
    private var detachedOnPause = false

    override val presenterClass: Class<PrepaidCardShowPinPresenter2>
        get() = PrepaidCardShowPinPresenter2::class.java

    /**
     * Read lazily on first use, and a missing extra throws instead of yielding a null
     * configuration.
     */
    private val configuration by lazy {
        intent.getParcelableExtra<PrepaidCardShowPinConfiguration>(EXTRA_PREPAID_CARD_SHOW_PIN_CONFIGURATION)
                ?: throw IllegalStateException("Extras not provided, please start this Activity via it's static startWithConfiguration(...) method!")
    }

    override fun showConfiguration(configuration: PrepaidCardShowPinConfiguration) {
        binding.configuration = configuration
        binding.executePendingBindings()
    }

    override fun showDismissCountdown(buttonDescription: String, secondsToBeDisplayed: Int) = with(binding) {
        tvDismissButtonDescription.visibility = View.VISIBLE
        // One extra second is added to the total, so for 5 seconds the timer runs 6000 ms with a
        // tick every 1000 ms, and the first tick shows roughly the full count.
        countDownTimer = object : CountDownTimer(((secondsToBeDisplayed + 1) * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // buttonDescription must be a format string taking one number, which receives the
                // whole seconds left by integer division, so 4999 ms remaining shows as 4.
                binding.tvDismissButtonDescription.text = String.format(buttonDescription, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                presenter.onFinish()
            }
        }
    }

    override fun getAuthType(): AuthType =
         AuthType.FINISH

    override fun openDccWarning() = PrepaidCardDccWarningActivity.start(this)

    override fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_show_pin)
        // The presenter gets the configuration's dismiss action, so what dismissal does depends on
        // how the screen was started.
        binding.btnDismiss.setOnClickListener { presenter.onDismissClicked(configuration.dismissAction()) }

        setupToolbar(R.id.toolbar, true)
        // Must follow setContentView, because presenter callbacks such as showConfiguration write
        // into the lateinit binding.
        presenter.initialize(configuration)
    }

    override fun close() {
        finish()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        presenter.onAttached()
    }

    override fun startCountdown() {
        countDownTimer?.start()
    }

    override fun showCardConfiguration(prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel) {
        with(binding.configurableView) {
            bind(prepaidCardConfigurationUiModel)
            visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

        if (detachedOnPause) {
            detachedOnPause = false
            // Pairs with the onDetached call in onPause, so each detach is followed by one
            // re-attach.
            presenter.onAttached()
        }
    }

    override fun onPause() {
        super.onPause()

        presenter.onDetached()
        detachedOnPause = true
    }

    override fun setToolbarTitle(toolbarTitle: String) = super.setTitle(toolbarTitle)

    override fun setDismissButtonText(buttonText: String) = with(binding.btnDismiss) {
        text = buttonText
        visibility = View.VISIBLE
    }

    override fun setupToolbar(@IdRes toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setupToolbar(toolbarLayoutId, includeBackButton)
        // Replaces the default up indicator with a close icon after the base toolbar setup.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
    }

    companion object {

        private const val EXTRA_PREPAID_CARD_SHOW_PIN_CONFIGURATION = "EXTRA_PREPAID_CARD_SHOW_PIN_CONFIGURATION"

        @JvmStatic //Used to access this method via Java.
        fun startWithConfiguration(from: Activity, configuration: PrepaidCardShowPinConfiguration) {
            val startIntent = Intent(from, PrepaidCardShowPinActivity::class.java)
                    .putExtra(EXTRA_PREPAID_CARD_SHOW_PIN_CONFIGURATION, configuration)
            from.startActivity(startIntent)
        }
    }
}
