/*
 * Runs a two-step card PIN screen: the user types a PIN on a secure keyboard, then types it again
 * to confirm. Each completed keyboard entry goes to the presenter's submitPin together with the
 * current step, the stored first entry, the provider and the for-result flag. The presenter
 * answers through the view methods, which slide to the other step, report a mismatch, return the
 * PIN to the caller or open an apply screen. The isRepeat flag and the first entry in pinEntry are
 * the state that every listener and back handler reads, and both survive recreation through the
 * saved instance state.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.setup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.appcompat.widget.Toolbar
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardPinSetupBinding
import com.solvibex.skrillpayments.utils.KeyboardUtils
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.apply.PrepaidCardApplyActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.apply.newapply.PrepaidCardApplyNewActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyInfoModel
import com.fenretia.wallet.gui.components.dialog.common.ConfirmationListener
import com.fenretia.wallet.gui.components.dialog.common.DialogFactory
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter

class PrepaidCardPinSetupActivity : BaseMvpActivity<PrepaidCardPinSetupView, PrepaidCardPinSetupContract>(), PrepaidCardPinSetupView {

    private lateinit var dataBinding: ActivityPrepaidCardPinSetupBinding
    /**
     * False while the first entry is active and true during confirmation; the animation listeners
     * also read it to pick which container to show or hide.
     */
    private var isRepeat = false
    /**
     * Holds a copy of the first PIN once showRepeatStep receives it, and is passed to submitPin on
     * every completed entry.
     */
    private var pinEntry: IntArray? = null //not initialized means first step of PIN generation

    /**
     * The slides work in pairs: fromZeroToLeft with fromRightToZero moves forward to the repeat
     * step, and fromLeftToZero with fromZeroToRight moves back to the setup step.
     */
    private lateinit var fromZeroToLeft: Animation
    private lateinit var fromRightToZero: Animation
    private lateinit var fromLeftToZero: Animation
    private lateinit var fromZeroToRight: Animation

    /**
     * Throws on first read if the provider extra is absent; the first read happens in
     * onPinComplete, so the failure surfaces when a PIN is completed, not in onCreate.
     */
    private val providerLazy: PrepaidCardProvider by lazy {
        intent.getParcelableExtra(EXTRA_CARD_PROVIDER)
                ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")
    }
    /**
     * Only startForResult puts this extra; after startApply it reads false.
     */
    private val startForResultLazy: Boolean by lazy { intent.getBooleanExtra(EXTRA_START_FOR_RESULT, false) }
    /**
     * Null after startForResult, in which case openNewApplyActivity does nothing.
     */
    private val cardApplyInfoLazy: CardApplyInfoModel? by lazy { intent.extras?.getParcelable<CardApplyInfoModel>(EXTRA_PPC_CARD_APPLY_INFO_MODEL) }

    override val presenterClass: Class<PrepaidCardPinSetupContract> = PrepaidCardPinSetupContract::class.java

    /**
     * Attached to the incoming slides. isRepeat is already set to the target step when they start,
     * so the shown container matches the new step.
     */
    private val pinSlideListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) = Unit

        override fun onAnimationStart(animation: Animation) {
            // Example: showRepeatStep sets isRepeat to true before starting fromRightToZero, so
            // this makes llPinRepeatContainer visible.
            val layout = if (isRepeat) {
                dataBinding.llPinRepeatContainer
            } else {
                dataBinding.llPinSetupContainer
            }

            layout.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            val layout = if (isRepeat) {
                dataBinding.llPinRepeatContainer
            } else {
                dataBinding.llPinSetupContainer
            }

            layout.clearAnimation()
        }
    }

    /**
     * Attached to the outgoing slides; it takes the container opposite the current step and sets
     * it to GONE once its slide ends, so only one container stays laid out.
     */
    private val hideListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) = Unit

        override fun onAnimationStart(animation: Animation) = Unit

        override fun onAnimationEnd(animation: Animation) {
            val layout = if (isRepeat) {
                dataBinding.llPinSetupContainer
            } else {
                dataBinding.llPinRepeatContainer
            }

            layout.visibility = View.GONE
            layout.clearAnimation()
        }
    }

    private val keyboardPresenter = object : SecureKeyboardClientPresenter {

        override fun onClear() = Unit

        // The presenter uses isRepeat and pinEntry to tell a first entry from a confirmation.
        override fun onPinComplete(pin: IntArray) {
            presenter.submitPin(isRepeat, pin, pinEntry, providerLazy, startForResultLazy)
        }

        // The keyboard's back acts only during confirmation and is ignored during the first entry,
        // unlike onBackPressed.
        override fun onBack() {
            if (isRepeat) {
                presenter.goBack(false, null)
            }
        }
    }

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_pin_setup)

        // The step is restored before the views are set up, so the isRepeat branch below can
        // switch straight to the repeat container.
        if (savedInstanceState != null) {
            isRepeat = savedInstanceState.getBoolean(EXTRA_IS_REPEAT)
            pinEntry = savedInstanceState.getIntArray(EXTRA_PIN_ENTRY)
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setToolbarTitle(getString(R.string.ppc_skrill_card_set_card_pin))

        // The animations must exist before any presenter callback can call showSetupStep or
        // showRepeatStep, which start them.
        initAnimations()
        setupSecureKeyboard()

        // On restore into the confirmation step, the title and containers are switched directly,
        // with no slide.
        if (isRepeat) {
            setToolbarTitle(getString(R.string.ppc_skrill_card_confirm_pin_toolbar_title))
            dataBinding.llPinSetupContainer.visibility = View.GONE
            dataBinding.llPinRepeatContainer.visibility = View.VISIBLE
            dataBinding.secureKeyboard.setPinEntriesView(dataBinding.peRepeatPin)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        releasePresenter()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Key presses go to the secure keyboard, and the default handling still runs afterwards.
        KeyboardUtils.handleKeyDown(keyCode, event, dataBinding.secureKeyboard)
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.run {
            putBoolean(EXTRA_IS_REPEAT, isRepeat)
            // pinEntry may be null here; getIntArray in onCreate then gives null back, which keeps
            // the first-step meaning.
            putIntArray(EXTRA_PIN_ENTRY, pinEntry)
        }
    }

    /**
     * Only the repeat entry view is cleared; the setup entries stay as they are.
     */
    override fun resetPinEntries() {
        dataBinding.peRepeatPin.clear()
        dataBinding.secureKeyboard.reset()
    }

    override fun returnPinResult(cardPin: String) {
        // The caller reads the PIN under this literal key together with RESULT_OK.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("SKRILL_CARD_PIN_CODE_EXTRA", cardPin) })
        finish()
    }

    /**
     * pinEntry is left as it is here; the next showRepeatStep overwrites it.
     */
    override fun showSetupStep() {
        setToolbarTitle(getString(R.string.ppc_skrill_card_set_card_pin))

        isRepeat = false

        // Both entry views are cleared, so returning to the first step shows no digits on either
        // side.
        dataBinding.peSetupPin.clear()
        dataBinding.peRepeatPin.clear()

        dataBinding.llPinSetupContainer.startAnimation(fromLeftToZero)
        dataBinding.llPinRepeatContainer.startAnimation(fromZeroToRight)

        dataBinding.secureKeyboard.reset()
        dataBinding.secureKeyboard.setPinEntriesView(dataBinding.peSetupPin)
    }

    /**
     * Confirming the dialog hands control back to the presenter through onPinMismatchConfirmed.
     */
    override fun showNoMatchError() {
        val okDialogFragment = DialogFactory.createDialog(this,
                null, getString(R.string.ppc_dialog_card_pin_setup_error_no_match),
                object : ConfirmationListener {
                    override fun onConfirmed() {
                        presenter.onPinMismatchConfirmed()
                    }
                })

        okDialogFragment.show(supportFragmentManager, "ok_dialog")
    }

    override fun openApplyActivity(cardPin: String) {
        PrepaidCardApplyActivity.start(this, cardPin)
    }

    /**
     * The title and isRepeat change even when entries is null, but pinEntry, the slides and the
     * keyboard target change only for a non-null array.
     */
    override fun showRepeatStep(entries: IntArray?) {
        setToolbarTitle(getString(R.string.ppc_skrill_card_confirm_pin_toolbar_title))

        isRepeat = true

        entries?.let {
            // copyOf stores a separate array, so later changes to the passed array don't alter the
            // stored first PIN.
            pinEntry = entries.copyOf()

            dataBinding.llPinSetupContainer.startAnimation(fromZeroToLeft)
            dataBinding.llPinRepeatContainer.startAnimation(fromRightToZero)

            dataBinding.secureKeyboard.reset()
            dataBinding.secureKeyboard.setPinEntriesView(dataBinding.peRepeatPin)
        }
    }

    override fun openNewApplyActivity(cardPin: String, provider: PrepaidCardProvider) {
        // Nothing opens unless the apply info extra was given, as startApply does; this activity
        // is not finished here.
        cardApplyInfoLazy?.let {
            PrepaidCardApplyNewActivity.start(this, provider, cardPin, it)
        }
    }

    /**
     * During confirmation the system back goes to the presenter instead of closing the screen;
     * during the first entry it closes normally.
     */
    override fun onBackPressed() {
        if (isRepeat) {
            presenter.goBack(false, null)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The incoming slides get pinSlideListener, which shows a container, and the outgoing slides
     * get hideListener, which removes one.
     */
    private fun initAnimations() {
        fromLeftToZero = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_left_to_zero)
                .apply { setAnimationListener(pinSlideListener) }

        fromZeroToLeft = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_zero_to_left)
                .apply { setAnimationListener(hideListener) }

        fromZeroToRight = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_zero_to_right)
                .apply { setAnimationListener(hideListener) }

        fromRightToZero = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_right_to_zero)
                .apply { setAnimationListener(pinSlideListener) }
    }

    private fun setupSecureKeyboard() {
        // The keyboard starts on the setup entries; onCreate moves it to the repeat entries when
        // it restores into the confirmation step.
        dataBinding.secureKeyboard.setPinEntriesView(dataBinding.peSetupPin)
        dataBinding.secureKeyboard.setSecureKeyboardClientPresenter(keyboardPresenter)
    }

    private fun setToolbarTitle(title: String) {
        // Each title change also enables the up arrow; nothing happens if there is no action bar.
        supportActionBar?.run {
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    companion object {

        private const val EXTRA_CARD_PROVIDER = "EXTRA_CARD_PROVIDER"
        private const val EXTRA_START_FOR_RESULT = "EXTRA_START_FOR_RESULT"
        private const val EXTRA_PPC_CARD_APPLY_INFO_MODEL = "EXTRA_PPC_CARD_APPLY_INFO_MODEL"

        private const val EXTRA_IS_REPEAT = "EXTRA_IS_REPEAT"
        private const val EXTRA_PIN_ENTRY = "EXTRA_PIN_ENTRY"

        /**
         * Sets the for-result flag, which is passed to submitPin on every completed PIN, and gives
         * no apply info.
         */
        @JvmStatic
        fun startForResult(from: Activity, requestCode: Int, provider: PrepaidCardProvider) {
            from.startActivityForResult(
                    Intent(from, PrepaidCardPinSetupActivity::class.java)
                            .putExtras(
                                    bundleOf(
                                            EXTRA_START_FOR_RESULT to true,
                                            EXTRA_CARD_PROVIDER to provider
                                    )
                            ),
                    requestCode
            )
        }

        /**
         * Leaves the for-result flag unset and carries the apply info that openNewApplyActivity
         * later hands to PrepaidCardApplyNewActivity.
         */
        @JvmStatic
        fun startApply(from: Activity, provider: PrepaidCardProvider, cardApplyInfoModel: CardApplyInfoModel) {
            from.startActivity(
                    Intent(from, PrepaidCardPinSetupActivity::class.java)
                            .putExtras(
                                    bundleOf(
                                            EXTRA_PPC_CARD_APPLY_INFO_MODEL to cardApplyInfoModel,
                                            EXTRA_CARD_PROVIDER to provider
                                    )
                            )
            )
        }
    }
}
