/*
 * Runs a two-step PIN entry screen: the user types a PIN in the setup layout, then repeats it in
 * the repeat layout, and a single secure keyboard writes into whichever entry view is attached to
 * it. Keyboard events, back presses and slide-animation callbacks go to the presenter along with
 * the current step, stored first PIN, regex and title. The presenter answers through the view
 * methods here, which swap layouts, show errors or finish with the PIN as a result extra. The step
 * flag, first PIN, title and regex are kept across recreation through the saved-state bundle, and
 * the first PIN is zero-filled on destroy.
 */
package com.fenretia.wallet.prepaid.ui.pin.setup

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import activityresult.bindContentView
import androidx.activity.addCallback
import androidx.annotation.StringRes
import app.auth3.NextStep
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter
import com.fenretia.wallet.gui.utils.tapValidKeyboardButton
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardPinSetupBinding
import resources.ResourceIds
import resources.ViewIds

internal class PrepaidCardPinSetupActivity :
    PinSetupInjectingActivity<PrepaidCardPinSetupView, PrepaidCardPinSetupPresenter>(),
    PrepaidCardPinSetupView {

    private lateinit var binding: ActivityPrepaidCardPinSetupBinding

    /**
     * Flag to determine which view is currently visible on the screen. If you are repeating pin
     * this will be true, otherwise it will be false.
     */
    private var isRepeat: Boolean = false

    /**
     * Copy of the PIN typed in the setup step, taken in switchToRepeatPin and passed to
     * validatePin for comparison; it stays null until the repeat step is reached unless restored
     * from saved state.
     */
    private var firstPin: IntArray? = null

    /**
     * These animations work in pairs. Going to the repeat step slides the setup layout out to the
     * left and the repeat layout in from the right, and going back reverses both. Outgoing
     * animations report to slideOutListener and incoming ones to slideInListener.
     */
    private lateinit var fromZeroToLeft: Animation
    private lateinit var fromRightToZero: Animation
    private lateinit var fromLeftToZero: Animation
    private lateinit var fromZeroToRight: Animation

    /**
     * Read from saved state first, then from the launching intent; it stays null if neither holds
     * it and is saved only when non-null.
     */
    private var pinRegex: String? = null

    @StringRes
    private var title: Int = ResourceIds.setup_pin_title

    /**
     * Read from the intent on first use; it is false when the extra is absent.
     */
    private val startForResult by lazy { intent.getBooleanExtra(EXTRA_START_FOR_RESULT, false) }

    override fun clearSetupAnimation() = binding.secondLayout.clearAnimation()

    override fun clearRepeatAnimation() = binding.firstLayout.clearAnimation()

    override fun hideSetupPin() {
        binding.secondLayout.visibility = View.GONE
        binding.secondLayout.clearAnimation()
    }

    override fun showSetupPin() {
        binding.secondLayout.visibility = View.VISIBLE
    }

    override fun clearSetupPinEntry() {
        binding.pevSetupPin.reset()
        binding.secureKeyboard.reset()
    }

    override fun getPinType(): NextStep = NextStep.PIN

    override fun hideRepeatPin() {
        binding.firstLayout.visibility = View.GONE
        binding.firstLayout.clearAnimation()
    }

    override fun showRepeatPin() {
        binding.firstLayout.visibility = View.VISIBLE
    }

    override fun showSetupPinError(@StringRes errorMessage: Int) {
        binding.pevSetupPin.apply {
            setErrorText(errorMessage)
            showError()
        }
    }

    override fun resetRepeatPinEntry() {
        binding.pevRepeatPin.reset()
        binding.secureKeyboard.reset()
    }

    override fun showRepeatPinError(@StringRes errorMessage: Int) {
        binding.pevRepeatPin.apply {
            setErrorText(errorMessage)
            showError()
        }
    }

    override fun close() {
        finish()
    }

    override fun returnSkrillPin(cardPin: String) {
        // The two result methods differ only in the extra key; the presenter decides which one is
        // called.
        this.setResult(RESULT_OK, Intent().putExtra(EXTRA_SKRILL_PIN_CODE, cardPin))
        finish()
    }

    override fun returnPpcPin(pin: String) {
        this.setResult(RESULT_OK, Intent().putExtra(EXTRA_PPC_CARD_PIN, pin))
        finish()
    }

    override fun switchToSetupPin(@StringRes setupPinTitle: Int) {
        setTitle(getString(setupPinTitle))
        // The flag is set before the animations start, so the animation listeners already report
        // the step being shown.
        isRepeat = false
        binding.pevSetupPin.reset()
        binding.pevRepeatPin.reset()
        binding.secondLayout.startAnimation(fromLeftToZero)
        binding.firstLayout.startAnimation(fromZeroToRight)
        binding.secureKeyboard.reset()
        // Reattaching the keyboard here is what routes later digits into the setup entry view
        // instead of the repeat one.
        binding.secureKeyboard.setPinEntryView(binding.pevSetupPin)
    }

    override fun switchToRepeatPin(entries: IntArray) {
        setTitle(getString(ResourceIds.repeat_pin_title))
        isRepeat = true
        // A copy is stored, so later changes to the caller's array do not alter the saved first
        // PIN; performCleanUp zero-fills this copy.
        firstPin = entries.copyOf()
        binding.pevRepeatPin.clearError()
        // Any error left from an earlier failed repeat is cleared before the repeat step is shown
        // again.
        binding.pevRepeatPin.setErrorText(null)
        binding.secondLayout.startAnimation(fromZeroToLeft)
        binding.firstLayout.startAnimation(fromRightToZero)
        binding.secureKeyboard.reset()
        binding.secureKeyboard.setPinEntryView(binding.pevRepeatPin)
    }

    override fun onDestroy() {
        super.onDestroy()
        performCleanUp()
    }

    /**
     * Wipes the first PIN kept for the repeat step, so its digits do not outlive the screen.
     */
    private fun performCleanUp() {
        // The digits are overwritten in place before the reference is dropped, so the array no
        // longer holds the PIN.
        firstPin?.fill(0)
        firstPin = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Hardware key presses are mirrored onto the secure keyboard, and the default key handling
        // still runs afterwards.
        tapValidKeyboardButton(keyCode, event, binding.secureKeyboard)
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the presenter sets the title again after the activity comes
        // back to the foreground.
        presenter.applyTitle(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()

        binding = bindContentView(ActivityPrepaidCardPinSetupBinding::inflate)

        // After recreation, restoring the step flag and first PIN lets validation continue where
        // it stopped.
        if (savedInstanceState != null) {
            isRepeat = savedInstanceState.getBoolean(EXTRA_IS_REPEAT)
            firstPin = savedInstanceState.getIntArray(EXTRA_PIN_ENTRY)
        }

        pinRegex = savedInstanceState?.getString(EXTRA_PPC_CARD_PIN_REGEX)
            ?: intent.getStringExtra(EXTRA_PPC_CARD_PIN_REGEX)

        // When a bundle exists, getInt returns 0 for a missing key and the intent is not read; the
        // intent value or the default title is used only on first creation.
        title = savedInstanceState?.getInt(EXTRA_PPC_CARD_PIN_TITLE)
            ?: intent.getIntExtra(EXTRA_PPC_CARD_PIN_TITLE, ResourceIds.setup_pin_title)

        binding.pevSetupPin.useFourPinLayout()
        binding.pevRepeatPin.useFourPinLayout()
        setupToolbar(ViewIds.toolbar, true)

        // The animations must be loaded here, because switchToSetupPin and switchToRepeatPin use
        // these lateinit fields.
        loadSlideAnimations()
        bindKeyboard()
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            // The lambda reads isRepeat, pinRegex and title at the moment back is pressed, not at
            // registration.
            presenter.onBackPressed(isRepeat, pinRegex, title)
        }
    }

    // Bind keyboard listener to handle pin entry
    private fun bindKeyboard() {
        binding.secureKeyboard.setPinEntryView(binding.pevSetupPin)
        binding.secureKeyboard.setSecureKeyboardClientPresenter(keyboardListener)
    }

    // Load animations
    private fun loadSlideAnimations() {
        fromLeftToZero =
            AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_left_to_zero)
        fromLeftToZero.setAnimationListener(slideInListener)
        fromZeroToLeft =
            AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_zero_to_left)
        fromZeroToLeft.setAnimationListener(slideOutListener)
        fromZeroToRight =
            AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_zero_to_right)
        fromZeroToRight.setAnimationListener(slideOutListener)
        fromRightToZero =
            AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_right_to_zero)
        fromRightToZero.setAnimationListener(slideInListener)
    }

    // Animation listener which is triggered after the slide out is finished
    private val slideOutListener: Animation.AnimationListener =
        object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // By the time an animation ends, isRepeat already holds the destination step,
                // because switchTo methods set it before starting the animations.
                presenter.onSlideOutEnd(isRepeat)
            }

            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationStart(animation: Animation) = Unit
        }

    // Animation listener which is triggered when the slide in starts and ends
    private val slideInListener: Animation.AnimationListener =
        object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                presenter.onSlideInEnd(isRepeat)
            }

            override fun onAnimationStart(animation: Animation) {
                // Both incoming animations call this, and the presenter tells the direction apart
                // only by isRepeat.
                presenter.onSlideInStart(isRepeat)
            }

            override fun onAnimationRepeat(animation: Animation) = Unit
        }

    // keyboard listener which is called when a pin is entered or backspace is pressed on an empty entry
    private val keyboardListener: SecureKeyboardClientPresenter =
        object : SecureKeyboardClientPresenter {
            override fun onActionButtonPressed() = Unit

            override fun onBackspacePressedWithoutEntry() {
                // Backspace on an empty entry asks the presenter to go back a step, for example
                // from the repeat entry to the setup entry.
                presenter.showPreviousPin(isRepeat, pinRegex, title)
            }

            override fun onPinEntered(pin: IntArray) {
                // The just-entered digits are sent along with the stored first PIN, which is null
                // during the setup step, so the presenter can either start the repeat step or
                // compare the two entries.
                presenter.validatePin(isRepeat, pin, firstPin, pinRegex, startForResult, title)
            }
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_IS_REPEAT, isRepeat)
        // A null first PIN is stored as null, and after restore firstPin returns to null.
        outState.putIntArray(EXTRA_PIN_ENTRY, firstPin)
        outState.putInt(EXTRA_PPC_CARD_PIN_TITLE, title)
        pinRegex?.let {
            outState.putString(EXTRA_PPC_CARD_PIN_REGEX, it)
        }
    }

    override val presenterClass: Class<PrepaidCardPinSetupPresenter> =
        PrepaidCardPinSetupPresenter::class.java

    /**
     * These keys name both the intent extras read in onCreate and the result extras set in
     * returnSkrillPin and returnPpcPin, so callers must use the same strings.
     */
    companion object {
        private const val EXTRA_START_FOR_RESULT = "EXTRA_START_FOR_RESULT"
        private const val EXTRA_PPC_CARD_PIN = "PPC_CARD_PIN_EXTRA"
        private const val EXTRA_SKRILL_PIN_CODE = "SKRILL_CARD_PIN_CODE_EXTRA"
        private const val EXTRA_IS_REPEAT = "EXTRA_IS_REPEAT"
        private const val EXTRA_PIN_ENTRY = "EXTRA_PIN_ENTRY"
        private const val EXTRA_PPC_CARD_PIN_REGEX = "PPC_CARD_PIN_REGEX_EXTRA"
        private const val EXTRA_PPC_CARD_PIN_TITLE = "PPC_CARD_PIN_TITLE_EXTRA"
    }
}
