/*
 * Runs a two-step PIN setup screen: the user types a PIN, then types it again in a second
 * container, and slide animations swap the two containers. Keyboard input, animation events and
 * back presses go to the presenter, which calls back into the view methods here to change step,
 * show dialogs or finish. isRepeatEntry and pinEntry are the state shared by the keyboard
 * callbacks, the back handler and the step methods, and both are saved in instance state. A
 * cancelled result that carries the email is set early, and setPinCompleted replaces it with an OK
 * result. Callers start the screen through CreateContract or launch, which write the same extras.
 */
package com.solvibex.skrillpayments.v2.ui.login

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
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import biometrics.BiometricsManager
import biometric.BiometricError
import biometricsregistration.BiometricRegistrationListener
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.authentication.PasswordLoginActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter
import com.fenretia.wallet.gui.utils.tapValidKeyboardButton
import com.fenretia.wallet.activation.databinding.ActivityPinSetupBinding
import pinsetup.BiometricsRegistrationHelper
import pinsetup.PinSetupPresenterContract
import pinsetup.PinSetupResult
import pinsetup.PinSetupResultParser
import pinsetup.PinSetupView
import utils.BaseActivityResultContract
import utils.BundleArgs

class PinSetupActivity : BaseMvpActivity<PinSetupView, PinSetupPresenterContract>(), PinSetupView {

    override val presenterClass: Class<PinSetupPresenterContract> = PinSetupPresenterContract::class.java

    /**
     * Read lazily on first access, which happens only when a confirmed PIN goes to the presenter
     * or when falling back to password login. Both launch paths put this extra.
     */
    private val email: String by lazy { BundleArgs.requireStringExtra(this, EXTRA_EMAIL, "Missing mandatory email extra") }

    private lateinit var binding: ActivityPinSetupBinding

    /**
     * All four are lateinit and are assigned in loadAnimations during onCreate, so the step
     * methods below must not run before onCreate has finished.
     */
    private lateinit var fromZeroToLeft: Animation
    private lateinit var fromRightToZero: Animation
    private lateinit var fromLeftToZero: Animation
    private lateinit var fromZeroToRight: Animation

    /**
     * False while the first PIN is typed and true on the confirmation step. It is set by
     * showSetupPinEntry and showRepeatPinEntry before their animations start, so the listeners and
     * callbacks always read the step being entered.
     */
    private var isRepeatEntry = false
    /**
     * Copy of the first PIN, stored by showRepeatPinEntry. contentEquals with a null argument
     * returns false, so a repeat entry made before any stored PIN is treated as a mismatch.
     */
    private var pinEntry: IntArray? = null

    /**
     * Animation listeners that forward animation events to the presenter.
     */
    private val slideToZeroListener = object : Animation.AnimationListener {
        // Attached only to the two animations that end at zero offset, so start and end here
        // bracket a container sliding into view.
        override fun onAnimationStart(animation: Animation) {
            getPresenter().onSlideInAnimationStarted(isRepeatEntry)
        }

        override fun onAnimationEnd(animation: Animation) {
            getPresenter().onSlideInAnimationEnded(isRepeatEntry)
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    /**
     * Attached to the two slide-out animations. Only the end of the animation is reported.
     */
    private val slideAwayListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            getPresenter().onSlideOutAnimationEnded(isRepeatEntry)
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    /**
     * Receives secure keyboard events once bindKeyboard registers it.
     */
    private val keyboardPresenter = object : SecureKeyboardClientPresenter() {

        // On the confirmation step, backspace on an empty entry returns to the first step. On the
        // first step it does nothing.
        override fun onBackspacePressedWithoutEntry() {
            if (isRepeatEntry) {
                getPresenter().changePinEntryStep(false, null)
            }
        }

        // On the first step the PIN goes to the presenter with true. On the confirmation step it
        // is compared by content with pinEntry: for example, 1234 against a stored 1234 confirms,
        // and 1243 reports a mismatch.
        override fun onPinEntered(pin: IntArray) {
            if (isRepeatEntry) {
                if (pin.contentEquals(pinEntry)) {
                    // Defaults to false when the launcher did not pass the extra.
                    val useBiometrics = intent.getBooleanExtra(EXTRA_USE_BIOMETRICS, false)
                    getPresenter().onPinConfirmed(pin, email, useBiometrics)
                } else {
                    getPresenter().onPinMismatch()
                }
            } else {
                getPresenter().changePinEntryStep(true, pin)
            }
        }

        override fun onActionButtonPressed() {
        }
    }

    /**
     * The cancelled email result is set before either branch, so leaving the screen by back
     * returns RESULT_CANCELED with the email. On the confirmation step, back moves to the first
     * step instead of finishing.
     */
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            returnEmailResult()

            if (isRepeatEntry) {
                getPresenter().changePinEntryStep(false, null)
            } else {
                finish()
            }
        }
    }

    /**
     * Order matters here. State is restored before the keyboard is bound, animations are loaded
     * before any step method can run, and the default cancelled result is set so that any exit
     * without setPinCompleted still hands back the email.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerBackCallback()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_setup)

        // Only on recreation. pinEntry comes back null if the state was saved before the
        // confirmation step.
        if (savedInstanceState != null) {
            isRepeatEntry = savedInstanceState.getBoolean(EXTRA_IS_REPEAT)
            pinEntry = savedInstanceState.getIntArray(EXTRA_PIN_ENTRY)
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBarTitle = getString(R.string.setup_pin_set_pin_title)
        configureActionBar(actionBarTitle, false)

        loadAnimations()
        returnEmailResult()
        bindKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanUp()
    }

    /**
     * The email is copied from the launching intent, and it is null if that extra is absent.
     */
    private fun returnEmailResult() {
        val emailResult = Intent().putExtra(EXTRA_EMAIL, intent.getStringExtra(EXTRA_EMAIL))
        setResult(RESULT_CANCELED, emailResult)
    }

    /**
     * Returns null and changes nothing when no support action bar is set. Callers here ignore the
     * return value.
     */
    private fun configureActionBar(actionBarTitle: String, homeButtonEnabled: Boolean): ActionBar? {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(actionBarTitle)
            actionBar.setDisplayHomeAsUpEnabled(homeButtonEnabled)
        }
        return actionBar
    }

    /**
     * Slide-in animations get slideToZeroListener and slide-out ones get slideAwayListener. That
     * pairing is what lets the presenter tell arrival events from departure events.
     */
    private fun loadAnimations() {
        fromLeftToZero = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_left_to_zero)
            .apply {
                this.setAnimationListener(slideToZeroListener)
            }

        fromZeroToLeft = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_zero_to_left)
            .apply {
                this.setAnimationListener(slideAwayListener)
            }

        fromZeroToRight = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_zero_to_right)
            .apply {
                this.setAnimationListener(slideAwayListener)
            }

        fromRightToZero = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_from_right_to_zero)
            .apply {
                this.setAnimationListener(slideToZeroListener)
            }
    }

    /**
     * The keyboard starts out writing into the setup field. The step methods re-point it to the
     * other field.
     */
    private fun bindKeyboard() {
        binding.secureKeyboard.let {
            it.setPinEntryView(binding.peSetupPin)
            it.setSecureKeyboardClientPresenter(keyboardPresenter)
        }
    }

    /**
     * The result left in place is whatever was last set, normally the cancelled email result from
     * onCreate.
     */
    private fun openPasswordLogin() {
        PasswordLoginActivity.start(this, email)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * View interface implementation
     */

    override fun getAuthType(): AuthType = AuthType.PASSWORD

    /**
     * Hardware key presses are mirrored onto the secure keyboard, and then default key handling
     * still runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        tapValidKeyboardButton(keyCode, event, binding.secureKeyboard)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The keyboard is shown again on every resume.
     */
    override fun onResume() {
        super.onResume()
        binding.secureKeyboard.show()
    }

    /**
     * Both overloads save the same two values. The persistable overload is called only for
     * activities declared to persist across reboots.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(EXTRA_IS_REPEAT, isRepeatEntry)
        outState.putIntArray(EXTRA_PIN_ENTRY, pinEntry)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)

        outState.putBoolean(EXTRA_IS_REPEAT, isRepeatEntry)
        outState.putIntArray(EXTRA_PIN_ENTRY, pinEntry)
    }

    /**
     * Registration success or error is routed back to the presenter, which decides the next dialog
     * or completion.
     */
    override fun registerBiometrics(biometrics: BiometricsManager, deviceIdKey: String, deviceId: String) {
        BiometricsRegistrationHelper.register(
            this,
            biometrics,
            deviceIdKey,
            deviceId,
            object : BiometricRegistrationListener {
                override fun onError(error: BiometricError) = getPresenter().onBiometricsRegistrationError(error)

                override fun onSuccess() = getPresenter().onBiometricsRegistrationSuccess()
            }
        )
    }

    /**
     * This reverses showRepeatPinEntry: setup slides in from the left and repeat slides out to the
     * right. Both fields are cleared so digits from either attempt are dropped. The trailing Unit
     * makes the expression body return Unit.
     */
    override fun showSetupPinEntry() = with(binding) {
        val actionBarTitle = getString(R.string.setup_pin_set_pin_title)
        configureActionBar(actionBarTitle, false)

        isRepeatEntry = false
        peSetupPin.clear()
        peRepeatPin.clear()
        setupPinContainer.startAnimation(fromLeftToZero)
        repeatPinContainer.startAnimation(fromZeroToRight)

        secureKeyboard.reset()
        secureKeyboard.setPinEntryView(peSetupPin)
        Unit
    }

    /**
     * checkNotNull throws IllegalStateException on a null PIN. The copy keeps later changes to the
     * caller's array from altering the stored PIN.
     */
    override fun showRepeatPinEntry(pin: IntArray?) = with(binding) {
        val actionBarTitle = getString(R.string.setup_pin_confirm_pin_title)
        configureActionBar(actionBarTitle, true)

        isRepeatEntry = true
        pinEntry = checkNotNull(pin) { "Ping entries should not be null" }.copyOf()
        setupPinContainer.startAnimation(fromZeroToLeft)
        repeatPinContainer.startAnimation(fromRightToZero)

        secureKeyboard.reset()
        secureKeyboard.setPinEntryView(peRepeatPin)
        Unit
    }

    /**
     * Stays on the confirmation step and keeps pinEntry, so only the second attempt is cleared.
     */
    override fun resetRepeatPinEntry() = with(binding) {
        peRepeatPin.clear()
        secureKeyboard.reset()
    }

    /**
     * Shown without a title. Dismissal goes back to the presenter.
     */
    override fun showPinMismatchDialog() = ConfigurableDialogFragment.newOkDialogInstance(
        this,
        null,
        getString(R.string.dialog_pin_setup_error_no_match),
        { getPresenter().onPinMismatchDialogDismissed() }
    ).show(supportFragmentManager, "ok_dialog")

    /**
     * This dialog and the next two all complete PIN setup on dismissal, so a failed biometric
     * registration still ends with RESULT_OK.
     */
    override fun showBiometricsCanceledDialog() = ConfigurableDialogFragment.newOkDialogInstance(
        this,
        R.string.biometrics_registration_canceled_title,
        R.string.biometrics_registration_canceled_description,
        { setPinCompleted() }
    ).show(supportFragmentManager, "ok_dialog")

    override fun showBiometricsWrongAttemptsDialog() = ConfigurableDialogFragment.newOkDialogInstance(
        this,
        R.string.biometrics_registration_wrong_attempts_title,
        R.string.biometrics_registration_wrong_attempts_description,
        { setPinCompleted() }
    ).show(supportFragmentManager, "ok_dialog")

    override fun showBiometricsGeneralErrorDialog() = ConfigurableDialogFragment.newOkDialogInstance(
        this,
        R.string.biometrics_registration_general_error_title,
        R.string.biometrics_registration_general_error_description,
        { setPinCompleted() }
    ).show(supportFragmentManager, "ok_dialog")

    /**
     * Replaces the cancelled email result. The OK result carries only the SCA flag, copied from
     * the launch intent and defaulting to false.
     */
    override fun setPinCompleted() {
        val result = Intent().apply {
            putExtra(EXTRA_IS_SCA_REQUIRED, intent.getBooleanExtra(EXTRA_IS_SCA_REQUIRED, false))
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Dismissal returns to the first step so that a new PIN can be chosen.
     */
    override fun showWeakPinDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.pin_weak_title,
            R.string.pin_weak_description,
            { getPresenter().changePinEntryStep(false, null) }
        ).show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Dismissal leaves PIN setup for password login.
     */
    override fun showGeneralErrorDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            R.string.error,
            R.string.please_try_again_later,
            { openPasswordLogin() }
        ).show(supportFragmentManager, "ok_dialog")
    }

    /**
     * GONE removes a container from layout, not just from view. These toggles and the clear
     * methods are driven by the presenter.
     */
    override fun showSetupPinContainer() {
        binding.setupPinContainer.visibility = View.VISIBLE
    }

    override fun hideSetupPinContainer() {
        binding.setupPinContainer.visibility = View.GONE
    }

    override fun showRepeatPinContainer() {
        binding.repeatPinContainer.visibility = View.VISIBLE
    }

    override fun hideRepeatPinContainer() {
        binding.repeatPinContainer.visibility = View.GONE
    }

    override fun clearSetupPinAnimation() {
        binding.setupPinContainer.clearAnimation()
    }

    override fun clearRepeatPinAnimation() {
        binding.repeatPinContainer.clearAnimation()
    }

    /**
     * Activity Result API entry point. The returned result is turned into a PinSetupResult by
     * PinSetupResultParser.
     */
    class CreateContract : BaseActivityResultContract<CreateContract.Input, PinSetupResult>(PinSetupResultParser()) {
        /**
         * Writes the same four extras as launch, under the same keys.
         */
        override fun createIntent(context: Context, input: Input): Intent = Intent(context, PinSetupActivity::class.java).run {
            putExtra(EXTRA_FROM_REGISTRATION, input.isFromRegistration)
            putExtra(EXTRA_EMAIL, input.email)
            putExtra(EXTRA_USE_BIOMETRICS, input.useBiometrics)
            putExtra(EXTRA_IS_SCA_REQUIRED, input.isScaRequired)
            return@run this
        }

        data class Input(
            val email: String,
            val isFromRegistration: Boolean,
            val useBiometrics: Boolean,
            val isScaRequired: Boolean
        )
    }

    companion object {

        /**
         * EXTRA_EMAIL is used both as a launch extra and as the key of the cancelled result.
         */
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val EXTRA_FROM_REGISTRATION = "from_registration"
        private const val EXTRA_USE_BIOMETRICS = "use_biometrics"
        private const val EXTRA_IS_SCA_REQUIRED = "is_sca_required"
        /**
         * Used only for instance state.
         */
        private const val EXTRA_IS_REPEAT = "EXTRA_IS_REPEAT"
        private const val EXTRA_PIN_ENTRY = "EXTRA_PIN_ENTRY"

        /**
         * Uses the legacy startActivityForResult, so the result arrives in the caller's
         * onActivityResult under requestCode.
         */
        fun launch(from: Activity, email: String, fromRegistration: Boolean, useBiometrics: Boolean, isScaRequired: Boolean, requestCode: Int) {
            val bundle = bundleOf(
                EXTRA_FROM_REGISTRATION to fromRegistration,
                EXTRA_EMAIL to email,
                EXTRA_USE_BIOMETRICS to useBiometrics,
                EXTRA_IS_SCA_REQUIRED to isScaRequired
            )
            val intent = Intent(from, PinSetupActivity::class.java)
                .putExtras(bundle)

            from.startActivityForResult(intent, requestCode)
        }
    }
}
