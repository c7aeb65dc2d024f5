/*
 * Runs a PIN challenge screen for a prepaid card, where the user types a PIN on a secure keyboard
 * and a presenter decides what happens next. The activity needs a ChallengeFlow, which comes from
 * the intent extra set by startChallengeScreen or from saved state. It hands that flow to the
 * presenter once on creation and again with every submitted PIN. The presenter answers through the
 * view methods, which show dialogs, launch password verification, open the prepaid tab, start the
 * show-PIN screen or close this one. Verification results return through a launcher registered in
 * onCreate and go straight back to the presenter.
 */
package com.fenretia.wallet.prepaid.ui.accountpin.challenge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import activityresult.shareViaEmail
import activityresult.bindContentView
import app.auth.DeepLinkNavigator
import app.model5.PrepaidCardConfiguration
import app.navigation.Navigator
import activation.sca.PasswordVerificationInput
import activation.sca.VerificationResult
import app.auth3.NextStep
import annotations.MethodMarker
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.login.SecureKeyboardClientPresenter
import com.fenretia.wallet.gui.utils.tapValidKeyboardButton
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardVirtualDetailsChallengeBinding
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinConfiguration as PinScreenModel
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import resources.ResourceIds

@AndroidEntryPoint
class PrepaidCardChallengeActivity : PrepaidChallengeHiltActivity<PrepaidCardChallengeView, PrepaidCardChallengePresenterContract>(),
    PrepaidCardChallengeView {

    @Inject
    lateinit var loginFlow: DeepLinkNavigator

    @Inject
    lateinit var dashboardFlow: Navigator

    private lateinit var binding: ActivityPrepaidCardVirtualDetailsChallengeBinding
    /**
     * Read by PIN submission, showConnectionError and onSaveInstanceState; any read before
     * onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var challengeFlow: ChallengeFlow

    /**
     * Registered in onCreate and used by showEmail; whatever result it delivers is forwarded to
     * presenter().onVerificationResult.
     */
    private lateinit var resetPinVerificationLaunch: ActivityResultLauncher<PasswordVerificationInput>

    override val presenterClass: Class<PrepaidCardChallengePresenterContract> = PrepaidCardChallengePresenterContract::class.java

    override fun getVerificationType() = NextStep.PIN

    /**
     * Links the secure keyboard to the presenter: a finished PIN is submitted together with the
     * current challenge flow, the keyboard's action key requests a PIN reset, and backspace on an
     * empty entry does nothing.
     */
    private val secureKeyboardPresenter: SecureKeyboardClientPresenter = object : SecureKeyboardClientPresenter {
        override fun onPinEntered(pin: IntArray) {
            presenter().submitPin(pin, challengeFlow)
        }

        override fun onBackspacePressedWithoutEntry() {}

        override fun onActionButtonPressed() {
            presenter().resetPin()
        }
    }

    companion object {
        /**
         * One key serves both the launch intent extra and the saved-state bundle, so onCreate can
         * look it up in either place.
         */
        private const val EXTRA_CHALLENGE_FLOW = "EXTRA_CHALLENGE_FLOW"

        @MethodMarker
        fun startChallengeScreen(from: Activity, challengeFlow: ChallengeFlow) {
            val intent = Intent(from, PrepaidCardChallengeActivity::class.java)
            intent.putExtra(EXTRA_CHALLENGE_FLOW, challengeFlow)
            from.startActivity(intent)
        }
    }

    /**
     * The email may be null and is passed on unchanged to the verification input.
     */
    override fun showEmail(userEmail: String?) = resetPinVerificationLaunch.launch(PasswordVerificationInput(userEmail))

    override fun clearPinInput() = shareViaEmail(this)

    override fun showErrorMessage(@StringRes errorResource: Int) {
        val alertDialog = ConfigurableDialogFragment.newOkDialogInstance(this, ResourceIds.errorDialogTitle, errorResource)
        alertDialog.show(supportFragmentManager, "ok_dialog")
    }

    override fun showResetSuccess() {
        val alertDialog = ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(getString(ResourceIds.confirmationDialogTitle))
                .setMessage(getString(ResourceIds.confirmationDialogMessage))
                .setPositiveButton(ResourceIds.confirmationDialogPositive) { presenter().onPinResetCancelled() }
                .setNegativeButton(ResourceIds.confirmationDialogNegative, null)
                .setCancelable(false)
                .build()
        )
        alertDialog.show(supportFragmentManager, "confirmation_dialog")
    }

    override fun showResetError() {
        val alertDialog = ConfigurableDialogFragment.newOkDialogInstance(this, ResourceIds.okDialogTitle, ResourceIds.okDialogMessage)
        alertDialog.show(supportFragmentManager, "ok_dialog")
    }
    override fun openChallenge(prepaidConfiguration: PrepaidCardConfiguration) = dashboardFlow.openPrepaidTab(this, prepaidConfiguration)

    /**
     * Without a full configuration, the prepaid tab is opened with one built from the challenge
     * flow's card id alone.
     */
    override fun showConnectionError() =
        dashboardFlow.openPrepaidTab(this, PrepaidCardConfiguration(challengeFlow.cardId))


    override fun showPinDialog(prepaidCardShowPinConfiguration: PinScreenModel) = PrepaidCardShowPinActivity
        .startWithConfiguration(this, prepaidCardShowPinConfiguration)

    fun showTitle(@StringRes title: Int) = setTitle(title)

    /**
     * The keyboard is reset before it is shown, so a refreshed screen starts with an empty entry.
     */
    override fun refreshContent() = with(binding) {
        secureKeyboard.reset()
        secureKeyboard.show()
    }

    /**
     * Leaving the challenge means ending this activity and returning to whatever started it.
     */
    override fun showPinView() = finish()

    /**
     * The result launcher and the layout are set up before the challenge flow is resolved, and the
     * presenter hears about the flow last, once the keyboard is wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        resetPinVerificationLaunch = loginFlow.registerDeepLinkLauncher(this@PrepaidCardChallengeActivity) {
            presenter().onVerificationResult(it)
        }
        binding = this@PrepaidCardChallengeActivity.bindContentView(ActivityPrepaidCardVirtualDetailsChallengeBinding::inflate)
        setupToolbar(R.id.toolbar, true)
        with(binding) {
            secureKeyboard.setPinEntryView(pinEntriesView)
            secureKeyboard.setSecureKeyboardClientPresenter(secureKeyboardPresenter)
            submitButton.setOnClickListener { presenter().resetPin() }
        }
        // The saved state is only consulted when the intent carries no challenge flow
        challengeFlow = IntentCompat.getParcelableExtra(intent, EXTRA_CHALLENGE_FLOW, ChallengeFlow::class.java)
            ?: savedInstanceState?.let { BundleCompat.getParcelable(it, EXTRA_CHALLENGE_FLOW, ChallengeFlow::class.java) }
            ?: throw IllegalStateException("Activity started without needed arguments. Did you use startChallengeScreen()?")
        // Reached only when a flow was found; if neither the intent nor the saved state holds one,
        // creation fails with an IllegalStateException.
        presenter().onChallengeFlowSelected(challengeFlow)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Hardware key presses are mirrored onto the secure keyboard first, and the return value
        // still comes from the default handling.
        tapValidKeyboardButton(keyCode, event, binding.secureKeyboard)
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first one after onCreate.
        presenter().onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored so that a recreated activity whose intent lacks the extra can still recover its
        // flow.
        outState.putParcelable(EXTRA_CHALLENGE_FLOW, challengeFlow)
    }
}
