/*
 * Shows a card PIN screen whose texts, countdown and card id come from a
 * PrepaidCardShowPinConfiguration passed as an intent extra. onCreate marks the window secure,
 * binds the layout and hands the configuration to the presenter, which drives the screen through
 * the PinShowView setters. showButtonHint builds a CountDownTimer that showNext starts and
 * showBackAction cancels, and its end calls presenter.onTimerExpired. onAttachedToWindow, onPause
 * and onResume tell the presenter when the view appears, pauses and returns, and dialog buttons
 * forward to the presenter's dialog callbacks.
 */
package com.fenretia.wallet.prepaid.ui.pin.show

import activityresult.bindContentView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.core.content.IntentCompat
import annotations.MethodMarker
import app.auth3.NextStep
import app.model5.PrepaidCardConfiguration
import app.navigation.Navigator
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardShowPinBinding
import com.fenretia.wallet.prepaid.ui.dccfaq.PrepaidCardDccFaqActivity
import com.fenretia.wallet.prepaid.ui.dccfaq.PrepaidCardDccFlowConstant
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import resources.ResourceIds
import resources.ViewIds

class PrepaidCardShowPinActivity :
        PinShowInjectingActivity<PinShowView, PrepaidCardShowPinPresenter>(),
        DialogCancelListener, DialogConfirmListener, PinShowView {

    /**
     * lateinit, so it must be assigned before showCloseScreen runs, or the access throws.
     */
    lateinit var dashboardFlow: Navigator

    private lateinit var binding: ActivityPrepaidCardShowPinBinding

    /**
     * Read lazily on first use in onCreate, when the intent is available; a missing extra throws
     * IllegalStateException.
     */
    private val configuration: PrepaidCardShowPinConfiguration by lazy { readConfigurationExtra() }
    /**
     * Null until showButtonHint runs, so showNext and showBackAction do nothing before then.
     */
    private var countDownTimer: CountDownTimer? = null
    private var countdownCancelledOnPause = false

    override val presenterClass: Class<PrepaidCardShowPinPresenter> =
        PrepaidCardShowPinPresenter::class.java

    override fun getVerificationType(): NextStep {
        return NextStep.FINISH
    }

    override fun showNext() {
        countDownTimer?.start()
    }

    public override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setupToolbar(toolbarLayoutId, includeBackButton)
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_ui_close,
            getThemeColor(this, ColorResources.iconTintColor)
        )
    }

    /**
     * Goes to the Activity title through super, because setTitle(String) in this class is
     * overridden to fill the section header instead.
     */
    override fun setToolbarTitle(toolbarTitle: String) {
        super.setTitle(toolbarTitle)
    }

    override fun setButtonText(buttonText: String) {
        binding.actionButton.apply {
            setButtonTitle(buttonText)
            visibility = View.VISIBLE
            // The flag is read from configuration at click time and passed to the presenter.
            setOnClickListener {
                presenter.onShowPinClicked(
                    configuration.isOpenAfterActivation
                )
            }
        }
    }

    override fun setDescription(description: String) {
        binding.linksLabel.apply {
            setText(description)
            visibility = View.VISIBLE
        }
    }

    /**
     * dialogId is ignored, so every dialog that uses this activity as its listener reaches the
     * same presenter callbacks.
     */
    override fun onConfirmed(dialogId: Int) {
        presenter.onDialogConfirmed()
    }

    override fun onCancelled(dialogId: Int) {
        presenter.onDialogCancelled()
    }

    override fun showCloseScreen() {
        // cardId may be null when the configuration kept its default.
        dashboardFlow.openPrepaidTab(
            this,
            PrepaidCardConfiguration(configuration.cardId)
        )
    }

    override fun showSuccess() {
        PrepaidCardDccFaqActivity.start(this, PrepaidCardDccFlowConstant.OPENED_FROM_DCC_WARNING_SCREEN)
    }

    override fun showError() {
        finish()
    }

    override fun setTitle(title: String) {
        binding.sectionHeader.apply {
            setTitle(title)
            visibility = View.VISIBLE
        }
    }

    override fun setSubtitle(subtitle: String) {
        binding.apply {
            cardView.visibility = View.VISIBLE
            subtitleText.apply {
                text = subtitle
                visibility = View.VISIBLE
            }
        }
    }

    override fun showMessageDialog(dialogId: Int) {
        // Both listeners are this activity, which implements the confirm and cancel listener
        // interfaces that lead to the presenter.
        val fragment = MessageDialogFragment.Builder(dialogId)
            .withImageId(R.drawable.ic_il_maintenance)
            .withTitle(getString(ResourceIds.maintenanceDialogTitle))
            .withDescription(getString(ResourceIds.maintenanceDialogDescription))
            .withPrimaryButtonText(getString(ResourceIds.maintenanceDialogPrimaryButton))
            .withSecondaryButtonText(getString(ResourceIds.maintenanceDialogSecondaryButton))
            .withPrimaryListenerActivity(this)
            .withSecondaryListenerActivity(this)
            .build()

        fragment.show(supportFragmentManager, "MessageDialogFragment")
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_from_right_exit)
    }

    override fun showBackAction() {
        countDownTimer?.cancel()
    }

    override fun showButtonHint(buttonDescription: String, secondsToBeDisplayed: Int) {
        binding.titleText.visibility = View.VISIBLE
        // The duration adds one second and onTick floors millisUntilFinished / 1000. With
        // secondsToBeDisplayed 5 the timer runs 6000 ms, and a tick at 5999 ms shows 5 rather than
        // 4. The timer is only built here; showNext starts it.
        countDownTimer = object : CountDownTimer(((secondsToBeDisplayed + 1) * 1000).toLong(), 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                // buttonDescription is used as a format string that receives a Long, so "%d" with
                // 3400 ms left shows "3".
                binding.titleText.text =
                        String.format(buttonDescription, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                presenter.onTimerExpired(configuration.isOpenAfterActivation)
            }
        }
    }

    private fun readConfigurationExtra(): PrepaidCardShowPinConfiguration {
        return IntentCompat.getParcelableExtra(
            intent,
            EXTRA_PREPAID_CARD_SHOW_PIN_CONFIGURATION,
            PrepaidCardShowPinConfiguration::class.java
        ) ?: throw IllegalStateException("Extras not provided, please start this Activity via it's static startWithConfiguration(...) method!")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onViewAttached()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; it is set
        // before the content view is bound.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // binding is assigned before the configuration reaches the presenter, so the view setters
        // that use binding can run from then on.
        binding = bindContentView(ActivityPrepaidCardShowPinBinding::inflate)
        setupToolbar(ViewIds.toolbarLayout, true)
        presenter.setConfiguration(configuration)
    }

    /**
     * The countdown cancelled on pause starts again on return; the first start comes from
     * onAttachedToWindow.
     */
    override fun onResume() {
        super.onResume()
        if (countdownCancelledOnPause) {
            // Cleared before the call, so a later resume with no pause in between does not call
            // onViewAttached again.
            countdownCancelledOnPause = false
            presenter.onViewAttached()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewPaused()
        // Set after the presenter is told, so the next onResume calls onViewAttached again.
        countdownCancelledOnPause = true
    }

    companion object {
        /**
         * The key is private, so startWithConfiguration is the way shown to supply the extra that
         * readConfigurationExtra requires.
         */
        private const val EXTRA_PREPAID_CARD_SHOW_PIN_CONFIGURATION = "EXTRA_PREPAID_CARD_SHOW_PIN_CONFIGURATION"

        @MethodMarker
        fun startWithConfiguration(
            from: Activity,
            configuration: PrepaidCardShowPinConfiguration
        ) {
            from.startActivity(
                Intent(from, PrepaidCardShowPinActivity::class.java)
                    .putExtra(EXTRA_PREPAID_CARD_SHOW_PIN_CONFIGURATION, configuration)
            )
        }
    }
}
