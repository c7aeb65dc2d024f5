/*
 * Runs a two-pass PIN setup screen: the user types a new PIN on a secure keyboard, then types it
 * again to confirm. The presenter drives each step by calling view methods such as showFirstPin
 * and showRepeatPin. Those methods start slide animations, and the animation listeners report
 * progress back to the presenter. The shared fields isRepeat and pinEntry decide how keyboard
 * input and back presses are routed, and both survive recreation through the saved instance state.
 * When the two entries match, the PIN, email and biometrics flag go to presenter.storePin.
 * Completion finishes the activity with RESULT_OK and the is_sca_required flag.
 */
package com.fenretia.wallet.activation.ui.login

import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.getRequiredStringExtra
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import app.auth3.NextStep
import biometric.BiometricError
import biometric.VoidSuccessCallback
import com.fenretia.wallet.activation.databinding.ActivityPinSetupBinding
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter
import com.fenretia.wallet.gui.utils.tapValidKeyboardButton
import res.ConsentKeys
import res.ViewIds
import cylanix.SecurePromptManager

class PinSetupActivity :
    PinSetupBaseActivity<PinVerificationView, PinSetupPresenterContract>(),
    PinVerificationView {

    private lateinit var binding: ActivityPinSetupBinding

    /**
     * False during the first entry and true during confirmation. The back callback, the keyboard
     * presenter and both animation listeners read it to choose their branch.
     */
    private var isRepeat: Boolean = false
    /**
     * Holds this activity's own copy of the first-pass digits, set in showRepeatPin and compared
     * in onPinEntered. It is null until the first pass finishes or state is restored.
     */
    private var pinEntry: IntArray? = null
    /**
     * Lazy, so the intent extra is only read the first time storePin or returnToPasswordLogin
     * needs it.
     */
    private val email: String by lazy {
        getRequiredStringExtra(
            EXTRA_EMAIL,
            illegalStateExceptionMessage = "Missing mandatory email extra"
        )
    }

    /**
     * All four are lateinit and assigned in loadAnimations, so showFirstPin and showRepeatPin must
     * not run before onCreate has called it.
     */
    private lateinit var fromZeroToLeft: Animation
    private lateinit var fromRightToZero: Animation
    private lateinit var fromLeftToZero: Animation
    private lateinit var fromZeroToRight: Animation

    override val presenterClass: Class<PinSetupPresenterContract> = PinSetupPresenterContract::class.java

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            if (isRepeat) {
                // Sends (false, null) to the presenter. The backspace-without-entry path and the
                // cancel dialog make the same call, so all three behave alike.
                presenter.onPinEntriesChanged(false, null)
            } else {
                finish()
            }
        }
    }

    /**
     * apply returns supportActionBar, which may be null. The let block skips the title and
     * up-button changes when there is no action bar.
     */
    private fun setActionBarTitle(actionBarTitle: String, homeButtonEnabled: Boolean): ActionBar? =
        supportActionBar.apply {
            this?.let {
                this.title = actionBarTitle
                this.setDisplayHomeAsUpEnabled(homeButtonEnabled)
            }
        }

    /**
     * Each slide-in animation (left or right to zero) gets slideInListener, and each slide-out
     * animation (zero to left or right) gets slideOutListener.
     */
    private fun loadAnimations() {
        fromLeftToZero = AnimationUtils.loadAnimation(
            applicationContext,
            ComponentResources.anim.slide_from_left_to_zero
        )
        fromLeftToZero.setAnimationListener(slideInListener)
        fromZeroToLeft = AnimationUtils.loadAnimation(
            applicationContext,
            ComponentResources.anim.slide_from_zero_to_left
        )
        fromZeroToLeft.setAnimationListener(slideOutListener)

        fromZeroToRight = AnimationUtils.loadAnimation(
            applicationContext,
            ComponentResources.anim.slide_from_zero_to_right
        )
        fromZeroToRight.setAnimationListener(slideOutListener)
        fromRightToZero = AnimationUtils.loadAnimation(
            applicationContext,
            ComponentResources.anim.slide_from_right_to_zero
        )
        fromRightToZero.setAnimationListener(slideInListener)
    }

    /**
     * Both callbacks read isRepeat, which showFirstPin and showRepeatPin set before starting the
     * animation, so the presenter sees the state of the step being shown.
     */
    private val slideInListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            presenter.onPinEntryToggled(isRepeat)
        }

        override fun onAnimationEnd(animation: Animation) {
            presenter.onRepeatPinChanged(isRepeat)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Only the end of a slide-out matters here; it tells the presenter the outgoing pane is
     * hidden.
     */
    private val slideOutListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            presenter.onRepeatPinHidden(isRepeat)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    override fun showLoading() {
        binding.topLayout.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.topLayout.visibility = View.GONE
    }

    /**
     * Returns to the first pass. It clears both entry views, slides the bottom pane in from the
     * left and the top pane out to the right, and points the keyboard back at peSetupPin.
     */
    override fun showFirstPin() {
        val actionBarTitle = getString(ConsentKeys.pinSetupTitle)
        setActionBarTitle(actionBarTitle, false)
        // Must be set before startAnimation so slideInListener reports false.
        isRepeat = false
        binding.peSetupPin.reset()
        binding.peRepeatPin.reset()
        binding.bottomLayout.startAnimation(fromLeftToZero)
        binding.topLayout.startAnimation(fromZeroToRight)
        binding.secureKeyboard.reset()
        binding.secureKeyboard.setPinEntryView(binding.peSetupPin)
    }

    override fun showPinEntry() {
        binding.bottomLayout.visibility = View.VISIBLE
    }

    override fun hidePinEntry() {
        binding.bottomLayout.visibility = View.GONE
    }

    /**
     * Switches to the confirmation pass with an up button, mirroring showFirstPin's animations in
     * the opposite direction and targeting peRepeatPin.
     */
    override fun showRepeatPin(entries: IntArray?) {
        val actionBarTitle = getString(ConsentKeys.pinRepeatTitle)
        setActionBarTitle(actionBarTitle, true)
        isRepeat = true
        // checkNotNull throws IllegalStateException on null. copyOf means a later change to the
        // caller's array cannot alter the comparison.
        pinEntry = checkNotNull(entries) { "Ping entries should not be null" }.copyOf()
        binding.bottomLayout.startAnimation(fromZeroToLeft)
        binding.topLayout.startAnimation(fromRightToZero)
        binding.secureKeyboard.reset()
        binding.secureKeyboard.setPinEntryView(binding.peRepeatPin)
    }

    /**
     * Pressing OK on the generic error sends the user to password login and closes this screen.
     */
    override fun showGenericError() {
        ConfigurableDialogFragment
            .newOkDialogInstance(
                context = this,
                title = ComponentResources.string.error,
                message = ConsentKeys.genericErrorMessage,
                onOkClickListener = { returnToPasswordLogin() }
            )
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Routes secure-keyboard events according to isRepeat; a backspace on an empty entry only
     * steps back during confirmation.
     */
    private val keyboardPresenter: SecureKeyboardClientPresenter = object : SecureKeyboardClientPresenter {
        override fun onActionButtonPressed() {
            // No action here on PIN setup
        }

        override fun onBackspacePressedWithoutEntry() {
            if (isRepeat) {
                presenter.onPinEntriesChanged(false, null)
            }
        }

        // Example: on the first pass, [1,2,3,4] goes to onPinEntriesChanged(true, pin). On
        // confirmation, [1,2,3,4] against a stored [1,2,3,4] calls storePin, while [1,2,3,5] calls
        // onPinsMismatch. contentEquals with a null pinEntry is false.
        override fun onPinEntered(pin: IntArray) {
            if (isRepeat) {
                if (
                    pin.contentEquals(pinEntry)
                ) {
                    // The use_biometrics extra defaults to false when the launcher did not set it.
                    val useBiometrics = intent.getBooleanExtra(EXTRA_USE_BIOMETRICS, false)
                    presenter.storePin(pin, email, useBiometrics)
                } else {
                    presenter.onPinsMismatch()
                }
            } else {
                presenter.onPinEntriesChanged(true, pin)
            }
        }
    }

    /**
     * Starts password login with the same email, finishes this activity, then swaps the default
     * transition for a fade.
     */
    private fun returnToPasswordLogin() {
        PasswordLoginActivity.startWithEmail(
            from = this,
            email = email
        )
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun showSetPinCompletedDialog() {
        ConfigurableDialogFragment
            .newOkDialogInstance(
                context = this,
                title = ConsentKeys.pinCompletedTitle,
                message = ConsentKeys.pinCompletedMessage,
                onOkClickListener = ::setPinCompleted
            )
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Copies is_sca_required from the launching intent (default false) into the result. The local
     * val named intent shadows the activity property, so getIntent() is called explicitly.
     */
    override fun setPinCompleted() {
        val intent = Intent().putExtra(
            "is_sca_required",
            getIntent().getBooleanExtra("is_sca_required", false)
        )

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showCancelDialog() {
        ConfigurableDialogFragment
            .newOkDialogInstance(
                context = this,
                title = ConsentKeys.cancelTitle,
                message = ConsentKeys.cancelMessage,
                onOkClickListener = { presenter.onPinEntriesChanged(false, null) }
            )
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * OK leads to setPinCompleted, so this dialog also ends the activity with RESULT_OK.
     */
    override fun showPinErrorDialog() {
        ConfigurableDialogFragment
            .newOkDialogInstance(
                context = this,
                title = ConsentKeys.pinErrorTitle,
                message = ConsentKeys.pinErrorMessage,
                onOkClickListener = ::setPinCompleted
            )
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Built without a title; OK asks the presenter to clear the entered PIN.
     */
    override fun showRetryDialog() {
        ConfigurableDialogFragment
            .newOkDialogInstance(
                this,
                null,
                getString(ConsentKeys.retryMessage)
            ) { presenter.onPinCleared() }
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Like the error dialog, OK here calls setPinCompleted and finishes with RESULT_OK.
     */
    override fun showPinMismatchDialog() {
        ConfigurableDialogFragment
            .newOkDialogInstance(
                context = this,
                title = ConsentKeys.pinMismatchTitle,
                message = ConsentKeys.pinMismatchMessage,
                onOkClickListener = ::setPinCompleted
            )
            .show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Clears only the confirmation view and the keyboard; pinEntry is kept for the next
     * comparison.
     */
    override fun resetPinEntry() {
        binding.peRepeatPin.reset()
        binding.secureKeyboard.reset()
    }

    override fun getLoginType(): NextStep {
        return NextStep.PASSWORD
    }

    /**
     * Shows the biometric prompt for the given device id. A BiometricError goes to
     * presenter.showPinError, and success calls presenter.onPinRetry.
     */
    override fun enableBiometrics(biometrics: SecurePromptManager, deviceIdKey: String, deviceId: String) {
        BiometricPromptHelper.showBiometricPrompt(
            activity = this,
            biometrics = biometrics,
            deviceIdKey = deviceIdKey,
            deviceId = deviceId,
            listener =
            object : VoidSuccessCallback {
                override fun onError(error: BiometricError) {
                    presenter.showPinError(error)
                }

                override fun onSuccess() {
                    presenter.onPinRetry()
                }
            }
        )
    }

    override fun stopAnimations() {
        binding.bottomLayout.clearAnimation()
    }

    override fun clearTopLayoutAnimation() {
        binding.topLayout.clearAnimation()
    }

    /**
     * Keyboard input first targets peSetupPin, and keyboardPresenter is registered once here for
     * the activity's lifetime.
     */
    private fun bindSecureKeyboard() {
        binding.secureKeyboard.setPinEntryView(binding.peSetupPin)
        binding.secureKeyboard.setSecureKeyboardClientPresenter(keyboardPresenter)
    }

    /***
     * Override onCreate from parent, call super
     * Prepare UI w/ binding of different elements
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        registerBackCallback()
        binding = bindContentView(ActivityPinSetupBinding::inflate)
        // Restores the step and first-pass digits written by onSaveInstanceState.
        if (savedInstanceState != null) {
            isRepeat = savedInstanceState.getBoolean(EXTRA_IS_REPEAT)
            pinEntry = savedInstanceState.getIntArray(EXTRA_PIN_ENTRY)
        }
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        val actionBarTitle = getString(ConsentKeys.pinSetupTitle)
        setActionBarTitle(actionBarTitle, false)
        // Must run before any presenter call to showFirstPin or showRepeatPin, which use these
        // animations.
        loadAnimations()
        bindSecureKeyboard()
    }

    /***
     * Override onDestroy from parent
     * release component during the lifecycle of the app
     */
    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, releasing the component held by the base activity.
        releaseComponent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Forwards hardware key presses to the secure keyboard and still returns super's result,
        // so default key handling continues.
        tapValidKeyboardButton(keyCode, event, binding.secureKeyboard)
        return super.onKeyDown(keyCode, event)
    }

    /***
     * Override onResume from parent
     * show the secure keyboard
     */
    override fun onResume() {
        super.onResume()
        binding.secureKeyboard.show()
    }

    /**
     * Both save overloads write the same two keys, so the state is present whichever one the
     * platform calls.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_IS_REPEAT, isRepeat)
        outState.putIntArray(EXTRA_PIN_ENTRY, pinEntry)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putBoolean(EXTRA_IS_REPEAT, isRepeat)
        outState.putIntArray(EXTRA_PIN_ENTRY, pinEntry)
    }

    /**
     * Builds the launch intent from PinSetupInput and turns the returned result into LoginResult
     * through PinVerificationResultParser.
     */
    class PinSetupContract : ParsingResultContract<PinSetupInput, LoginResult>(PinVerificationResultParser()) {
        override fun createIntent(context: Context, input: PinSetupInput): Intent {
            return Intent(context, PinSetupActivity::class.java)
                .putExtra(EXTRA_FROM_REGISTRATION, input.isFromRegistration)
                .putExtra(EXTRA_EMAIL, input.email)
                .putExtra(EXTRA_USE_BIOMETRICS, input.useBiometrics)
                .putExtra(EXTRA_IS_SCA_REQUIRED, input.isScaRequired)
        }
    }

    /**
     * EXTRA_IS_SCA_REQUIRED has the same value as the literal key that setPinCompleted reads and
     * writes, and EXTRA_USE_BIOMETRICS matches the key read in onPinEntered.
     */
    companion object {
        private const val EXTRA_PIN_ENTRY: String = "EXTRA_PIN_ENTRY"
        private const val EXTRA_IS_REPEAT: String = "EXTRA_IS_REPEAT"
        private const val EXTRA_EMAIL: String = "EXTRA_EMAIL"
        private const val EXTRA_USE_BIOMETRICS: String = "use_biometrics"
        private const val EXTRA_FROM_REGISTRATION: String = "from_registration"
        private const val EXTRA_IS_SCA_REQUIRED: String = "is_sca_required"
    }
}
