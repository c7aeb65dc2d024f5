/*
 * Collects a dial prefix and a mobile number, and forwards every user action to
 * MobileVerificationPresenter2, which drives the screen back through the MobileVerificationView
 * methods. Launch flags arrive as intent extras, from the companion start helpers or
 * MobileVerificationStartContract, and are read lazily. The chosen prefix and the typed number are
 * written in onSaveInstanceState and handed to presenter.initialize when the activity is
 * recreated. onCreate registers two result launchers, one for the dial-prefix search and one for
 * code verification, and both pass their results straight to the presenter. The screen ends
 * through setResultAndFinish, close, or the OK dialog's callback.
 */
package com.fenretia.wallet.activation.ui.mobileverification

import activation.sca.CodeVerificationInput
import activation.sca.MobileVerificationInput
import activityresult.ResultStatusHandler
import activityresult.bindContentView
import activityresult.getOptionalStringExtra
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import annotations.MethodMarker
import app.auth3.NextStep
import app.contracts.ContractFactory
import com.fenretia.wallet.activation.databinding.ActivityMobileVerificationBinding
import com.fenretia.wallet.activation.ui.sca.CodeVerificationActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import helpcenter.HelpCenterLauncher
import javax.inject.Inject
import resources.Ids
import resources.Menus
import resources.Strings

/**
 * Activity responsible for prompting for a mobile phone number.
 */
@AndroidEntryPoint
class MobileVerificationActivity : HiltMobileVerificationActivity<MobileVerificationView, MobileVerificationPresenter2>(),
    MobileVerificationView {

    override fun getAuthType(): NextStep = NextStep.PIN
    override val presenterClass = MobileVerificationPresenter2::class.java

    /**
     * Supplies the result contract for the dial-prefix picker that is registered in onCreate.
     */
    @Inject
    lateinit var searchFlow: ContractFactory
    /**
     * Opens the help center; used by openUrl and by the contact-us button of the dialog shown in
     * showOkDialog.
     */
    @Inject
    lateinit var helpInLiteOnboardingRouter: HelpCenterLauncher

    /**
     * Read once on first use; it is false when the extra is absent, as it is after start().
     */
    private val isScaRegistration: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_SCA_REGISTRATION, false)
    }

    /**
     * Only startScaRegistrationAfterSignup and MobileVerificationStartContract set this extra;
     * every other start leaves it false.
     */
    private val isScaAfterSignup: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_SCA_AFTER_SIGNUP, false)
    }

    /**
     * Null when the extra is absent; it is passed unchanged into both kinds of code-verification
     * input.
     */
    private val redirectId: String? by lazy {
        getOptionalStringExtra(EXTRA_REDIRECT_ID)
    }

    private lateinit var binding: ActivityMobileVerificationBinding

    /**
     * Holds the last prefix given to showDialPrefix and is null until then. The presenter receives
     * it as "" while it is null.
     */
    private var dialPrefix: String? = null

    /**
     * Both launchers are registered in onCreate, because AndroidX requires
     * registerForActivityResult to be called before the activity is started.
     */
    private lateinit var dialPrefixLauncher: ActivityResultLauncher<Unit>
    private lateinit var codeVerificationLauncher: ActivityResultLauncher<CodeVerificationInput>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerBackPressHandler()

        binding = bindContentView(ActivityMobileVerificationBinding::inflate)

        // savedInstanceState is null on a first launch, so number and prefix are null then; after
        // recreation they hold what onSaveInstanceState wrote. binding is already set, so any view
        // call made during initialize can reach it.
        presenter.initialize(
            isMobileNumberEditingDisabled = intent.getBooleanExtra(EXTRA_IS_MOBILE_NUMBER_EDITING_DISABLED, false),
            isScaAfterSignup = isScaAfterSignup,
            mobileNumber = savedInstanceState?.getString(EXTRA_MOBILE_NUMBER),
            dialPrefix = savedInstanceState?.getString(EXTRA_DIAL_PREFIX)
        )

        setupToolbar(R.id.toolbar, true)

        binding.firstInput.setInputFieldClickListener {
            presenter.onMobileNumberFieldClicked()
        }
        binding.btnConfirm.setOnClickListener {
            // Sends the stored prefix, not the field text. For example, after showDialPrefix("44")
            // the presenter gets "44" while the field shows "+44".
            presenter.submitMobileNumber(isScaRegistration, isScaAfterSignup, dialPrefix.orEmpty(), binding.secondInput.getText())
        }
        binding.secondInput.afterTextChanged {
            // A null text reaches the presenter as an empty string.
            presenter.onMobileNumberChanged(it ?: "")
        }

        dialPrefixLauncher = registerForActivityResult(searchFlow.createResultContract()) { searchResult ->
            presenter.onDialPrefixSelected(searchResult)
        }

        codeVerificationLauncher = registerForActivityResult(CodeVerificationActivity.CodeVerificationContract()) { result ->
            presenter.onCodeVerificationResult(result)
        }

        ViewCompat.setTransitionName(binding.firstInput, getString(Strings.dialPrefixTransitionName))
    }

    private fun registerBackPressHandler() {
        // The enabled callback replaces the default back behaviour, so the presenter alone decides
        // what back does, given the SCA registration flag.
        onBackPressedDispatcher.addCallback(this) {
            presenter.handleBackPress(isScaRegistration)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(Menus.mobileVerificationMenu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Help is routed through the presenter; returning true marks the item as handled.
            Ids.helpItem -> {
                presenter.onHelpSelected()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setResultAndFinish(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun openUrl(url: String) {
        helpInLiteOnboardingRouter.launch(this)
    }

    override fun showOkDialogWithCallback() {
        val dialog = ConfigurableDialogFragment.newOkDialogInstance(
            this,
            Strings.okDialogTitle,
            Strings.okDialogMessage
        ) { setResultAndFinish(RESULT_CANCELED) }
        // The tag "ok_dialog" is also used by showOkDialog.
        dialog.show(supportFragmentManager, "ok_dialog")
    }

    override fun launchDialPrefixPicker() {
        dialPrefixLauncher.launch(Unit)
    }

    override fun disableInputs() {
        binding.secondInput.setEnabled(false)
        binding.firstInput.setEnabled(false)
    }

    override fun showInvalidMobileError() {
        binding.secondInput.setErrorWithIcon(getString(Strings.invalidMobileNumberError), false)
    }

    /**
     * Keeps the bare prefix for submission and state saving, and shows it with a leading plus.
     */
    override fun showDialPrefix(dialPrefix: String) {
        this.dialPrefix = dialPrefix
        binding.firstInput.setText("+$dialPrefix")
    }

    override fun openCodeVerification(mobileNumber: String) {
        // Non-SCA path: the input carries only the number and redirectId; the result comes back
        // through onCodeVerificationResult.
        codeVerificationLauncher.launch(CodeVerificationInput.UsNumberCodeVerificationInput(mobileNumber, redirectId))
    }

    /**
     * SCA path: also carries whether this follows signup; the result goes to the same callback as
     * the non-SCA path.
     */
    override fun openScaCodeVerification(mobileNumber: String, isScaAfterSignup: Boolean) {
        codeVerificationLauncher.launch(
            CodeVerificationInput.ScaRegistrationCodeVerificationInput(mobileNumber, isScaAfterSignup, redirectId)
        )
    }

    override fun clearMobileNumberError() {
        // A null message removes the error shown by showInvalidMobileError.
        binding.secondInput.setErrorWithIcon(null, false)
    }

    override fun setConfirmEnabled(enable: Boolean) {
        binding.btnConfirm.setIsEnabled(enable)
    }

    override fun close() {
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity, and returns no result, unlike setResultAndFinish.
        finishAffinity()
    }

    override fun showToast() {
        Toast.makeText(this, Strings.toastMessage, Toast.LENGTH_SHORT).show()
    }

    override fun setMobileNumber(mobileNumber: String?) {
        // Setting the number always disables Confirm; only setConfirmEnabled enables it again.
        binding.btnConfirm.setIsEnabled(false)
        binding.secondInput.setText(mobileNumber)
        // Moves the cursor to the end of the text, e.g. to index 10 for a 10-digit number.
        binding.secondInput.setSelection(binding.secondInput.getText().length)
    }

    override fun trackEvent(analyticsEvent: String) {
        // The event goes back to the presenter together with the SCA registration flag.
        presenter.trackAnalytics(analyticsEvent, isScaRegistration)
    }

    override fun showOkDialog() {
        // Builds a dialog that cannot be cancelled, with an OK button that does nothing extra and
        // a contact-us button that opens the help center; no dismiss listener is set.
        val dialog = ConfigurableDialogFragment.Companion.buildConfigurableDialog(
            this, Strings.contactUsDialogTitle, Strings.contactUsDialogMessage, null, helpInLiteOnboardingRouter
        )
        dialog.show(supportFragmentManager, "ok_dialog")
    }

    /**
     * Start 'mobile verification' section for a result.
     */
    class MobileVerificationStartContract : ResultStatusHandler<MobileVerificationInput>() {
        /**
         * Each input field maps to one extra, so this contract can set every flag, whereas each
         * companion helper sets only some of them.
         */
        override fun createIntent(context: Context, input: MobileVerificationInput): Intent {
            return Intent(context, MobileVerificationActivity::class.java)
                .putExtra(EXTRA_SCA_REGISTRATION, input.isScaRegistration)
                .putExtra(EXTRA_SCA_AFTER_SIGNUP, input.isScaAfterSignup)
                .putExtra(EXTRA_IS_MOBILE_NUMBER_EDITING_DISABLED, input.editingDisabled)
                .putExtra(EXTRA_REDIRECT_ID, input.redirectId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(EXTRA_DIAL_PREFIX, dialPrefix)
        // These two values are what onCreate reads back into presenter.initialize; the prefix may
        // be null if none was chosen.
        outState.putString(EXTRA_MOBILE_NUMBER, binding.secondInput.getText())
    }

    /**
     * Shared builder for showOkDialog. The dialog cannot be cancelled, so it closes only through
     * its buttons.
     */
    private fun ConfigurableDialogFragment.Companion.buildConfigurableDialog(
        from: Activity,
        @StringRes title: Int,
        @StringRes message: Int,
        onDismissListener: DialogInterface.OnDismissListener?,
        helpInLiteOnboardingRouter: HelpCenterLauncher
    ) = newInstance(
        ConfigurableDialogFragment.Configuration.Builder(from)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.contact_us) {
                helpInLiteOnboardingRouter.launch(from)
            }
            .setOnDismissListener(onDismissListener)
            .setCancelable(false)
            .build()
    )

    companion object {

        private const val EXTRA_SCA_REGISTRATION = "extra_sca_registration"
        private const val EXTRA_SCA_AFTER_SIGNUP = "extra_sca_after_signup"
        private const val EXTRA_REDIRECT_ID = "extra_redirect_id"
        private const val EXTRA_IS_MOBILE_NUMBER_EDITING_DISABLED = "extra_is_mobile_number_editing_disabled"
        private const val EXTRA_MOBILE_NUMBER = "extra_mobile_number"
        private const val EXTRA_DIAL_PREFIX = "extra_dial_prefix"

        @MethodMarker
        fun startScaRegistrationAfterSignup(from: Activity, requestCode: Int, redirectId: String?) {
            // Both SCA flags are true and editing-disabled is absent, so it reads false. The
            // result reaches the caller's onActivityResult under requestCode.
            val intent = Intent(from, MobileVerificationActivity::class.java)
                .putExtra(EXTRA_SCA_REGISTRATION, true)
                .putExtra(EXTRA_SCA_AFTER_SIGNUP, true)
                .putExtra(EXTRA_REDIRECT_ID, redirectId)
            @Suppress("DEPRECATION")
            from.startActivityForResult(intent, requestCode)
        }

        /**
         * Start a mobile verification section for a result.
         *
         * @param from activity which is used for starting new activity.
         */
        @MethodMarker
        fun start(from: Activity, requestCode: Int) {
            // No extras are set, so every flag reads false and redirectId is null.
            val intent = Intent(from, MobileVerificationActivity::class.java)
            @Suppress("DEPRECATION")
            from.startActivityForResult(intent, requestCode)
        }

        /**
         * Start a mobile verification section with SCA registration. User is allowed to change the mobile number.
         *
         * @param from activity which is used for starting new activity.
         */
        @MethodMarker
        fun startAddMobileNumberAndVerify(from: Activity) {
            // Started with startActivity, so the result code set on finishing is not delivered to
            // the caller; SCA-after-signup and redirectId stay unset.
            val intent = Intent(from, MobileVerificationActivity::class.java)
                .putExtra(EXTRA_IS_MOBILE_NUMBER_EDITING_DISABLED, false)
                .putExtra(EXTRA_SCA_REGISTRATION, true)
            from.startActivity(intent)
        }

        /**
         * Start a mobile verification section from the send money section. User is not allowed to change the mobile number.
         *
         * @param from activity which is used for starting new activity.
         */
        @MethodMarker
        fun startSendMoneyMobileNumberVerification(from: Activity) {
            // Matches startAddMobileNumberAndVerify except that editing-disabled is true, which
            // the presenter receives through initialize.
            val intent = Intent(from, MobileVerificationActivity::class.java)
                .putExtra(EXTRA_IS_MOBILE_NUMBER_EDITING_DISABLED, true)
                .putExtra(EXTRA_SCA_REGISTRATION, true)
            from.startActivity(intent)
        }
    }
}
