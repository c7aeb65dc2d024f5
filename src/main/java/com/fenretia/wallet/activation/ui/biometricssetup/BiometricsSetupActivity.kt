/*
 * Shows the biometrics setup screen and reports the user's choice back to its caller. Callers
 * launch it through start, createStartingIntent or BiometricsSetupContract, which all put the same
 * four extras on the intent. onCreate binds the layout and passes the dismissible flag to the
 * presenter's init. It then presets a canceled result and routes both buttons to the presenter.
 * The presenter drives the screen through the view callbacks. The navigate methods finish the
 * activity with RESULT_OK or RESULT_CANCELED and an intent that echoes the PIN, SCA and email
 * extras. ResultParser reads that intent back.
 */
package com.fenretia.wallet.activation.ui.biometricssetup

import activityresult.ParsingResultContract
import activityresult.bindContentView
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import annotations.MethodMarker
import app.auth3.NextStep
import app.databinding5.AcknowledgeBinding

/**
 * These extra keys are shared with ResultParser. A key renamed here must still match what the
 * parser reads.
 */
internal const val EXTRA_PIN_SET = "EXTRA_PIN_SET"
internal const val EXTRA_SCA_SET = "EXTRA_SCA_SET"
internal const val EXTRA_EMAIL = "EXTRA_EMAIL"
internal const val EXTRA_IS_DISMISSIBLE = "EXTRA_IS_DISMISSIBLE"

class BiometricsSetupActivity :
    BiometricsSetupInjectingActivity<BiometricsSetupView, BiometricsSetupPresenter>(),
    BiometricsSetupView {

    /**
     * Built on first use, which happens in setCanceledResult during onCreate. A launch without
     * EXTRA_EMAIL therefore fails there.
     */
    private val resultIntent: Intent by lazy {
        buildResultIntent()
    }

    /**
     * Defaults to false when the launching intent has no dismissible extra.
     */
    private val isDismissible: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_DISMISSIBLE, false)
    }

    private lateinit var binding: AcknowledgeBinding

    override val presenterClass: Class<BiometricsSetupPresenter> get() {
        return BiometricsSetupPresenter::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before presenter.init, because view callbacks such as showIntro
        // and showDismissButton read it.
        binding = bindContentView(AcknowledgeBinding::inflate)
        presenter.init(isDismissible)
        // Presetting RESULT_CANCELED means that leaving the screen without a navigate call still
        // returns the echoed extras as a canceled result.
        setCanceledResult()
        bindListeners()
    }

    override fun showIntro() {
        setTitle("")
        setUpToolbar(binding.toolbar.toolbar.id, true)
        binding.toolbar.toolbar.visibility = View.VISIBLE
    }

    /**
     * Always returns NextStep.PIN, whatever extras the activity was started with.
     */
    override fun getFlowType(): NextStep {
        return NextStep.PIN
    }

    override fun showDismissButton() {
        binding.button.visibility = View.VISIBLE
    }

    /**
     * Uses the same result intent as the success path, so the caller still gets the email and
     * flags.
     */
    override fun navigateToSkipBiometrics() {
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    override fun navigateToUseBiometrics() {
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun setCanceledResult() {
        setResult(Activity.RESULT_CANCELED, resultIntent)
    }

    private fun bindListeners() {
        binding.acknowledgeButton.setOnButtonClickListener(::onPrimaryClick)
        binding.button.setOnButtonClickedListener(::onSecondaryClick)
    }

    private fun onPrimaryClick(view: View) {
        presenter.onPrimaryClick()
    }

    private fun onSecondaryClick(view: View) {
        presenter.onSecondaryClick()
    }

    private fun buildResultIntent(): Intent {
        // Absent flags read as false. A missing email throws IllegalStateException through
        // error(), which is why launching should go through start or createStartingIntent.
        val isPinSet = intent.getBooleanExtra(EXTRA_PIN_SET, false)
        val isScaSet = intent.getBooleanExtra(EXTRA_SCA_SET, false)
        val email = intent.getStringExtra(EXTRA_EMAIL) ?: error("Email should not be null, please use start() method")
        return Intent()
            .putExtra(EXTRA_PIN_SET, isPinSet)
            .putExtra(EXTRA_SCA_SET, isScaSet)
            .putExtra(EXTRA_EMAIL, email)
    }

    companion object {
        @MethodMarker
        fun createStartingIntent(
            from: Context,
            email: String,
            shouldSetPin: Boolean,
            shouldSetSca: Boolean,
            isDismissible: Boolean
        ): Intent {
            // For example, shouldSetPin true, shouldSetSca false and isDismissible false give an
            // intent whose result later echoes PIN true and SCA false.
            val intent = Intent(from, BiometricsSetupActivity::class.java).apply {
                putExtra(EXTRA_PIN_SET, shouldSetPin)
                putExtra(EXTRA_SCA_SET, shouldSetSca)
                putExtra(EXTRA_EMAIL, email)
                putExtra(EXTRA_IS_DISMISSIBLE, isDismissible)
            }
            return intent
        }

        @MethodMarker
        fun start(
            from: Activity,
            email: String,
            shouldSetPin: Boolean,
            shouldSetSca: Boolean,
            isDismissible: Boolean,
            requestCode: Int
        ) {
            val intent = createStartingIntent(from, email, shouldSetPin, shouldSetSca, isDismissible)
            // The caller receives the result in onActivityResult under requestCode, and can decode
            // it with ResultParser.
            from.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The contract builds the launch intent from Input and maps the returned code and intent to
     * BiometricsSetupResult through ResultParser.
     */
    class BiometricsSetupContract :
        ParsingResultContract<BiometricsSetupContract.Input, BiometricsSetupResult>(ResultParser()) {

        data class Input(
            val email: String,
            val shouldSetPin: Boolean,
            val shouldSetSca: Boolean,
            val isDismissible: Boolean = false
        )

        override fun createIntent(
            context: Context,
            input: Input
        ): Intent {
            return createStartingIntent(
                context,
                input.email,
                input.shouldSetPin,
                input.shouldSetSca,
                input.isDismissible
            )
        }
    }
}
