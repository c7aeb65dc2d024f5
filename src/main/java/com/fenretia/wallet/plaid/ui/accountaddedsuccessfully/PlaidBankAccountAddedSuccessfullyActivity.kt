/*
 * Success screen shown once a bank account has been linked. It reads the instrument id and
 * verified flag from its intent, builds the message layout, and hands every decision to the
 * presenter. The button path, back press and verification result all end in setResult(RESULT_OK)
 * with extras built by the result parser. Because of that, the caller always receives the
 * instrument id plus a verified flag. Callers start it either through the nested contract for a
 * parsed result, or through start, which forwards the result.
 */
package com.fenretia.wallet.plaid.ui.accountaddedsuccessfully

import activityresult.ParsingResultContract
import activityresult.ResultStatus
import activityresult.getOptionalStringExtra
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.auth.AuthNavigator
import app.auth3.NextStep
import app.databinding2.MessageBinding
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.ComponentResources
import javax.inject.Inject
import plaid.PlaidResources
import activation.sca.MobileVerificationInput

internal class PlaidBankAccountAddedSuccessfullyActivity :
    AccountAddedSuccessfullyInjectingActivity<PlaidBankAccountAddedView, PlaidBankAccountAddedPresenter>(),
    PlaidBankAccountAddedView {

    @Inject
    lateinit var activationFlow: AuthNavigator

    /**
     * Set in onCreate. Any launch before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var mobileVerificationLauncher: ActivityResultLauncher<MobileVerificationInput>
    private lateinit var binding: MessageBinding

    /**
     * Lazy, so the extras are read on first use, at the earliest when onCreate calls
     * presenter.init.
     */
    private val instrumentId by lazy { readInstrumentId() }
    private val isNumberVerified by lazy { readNumberVerified() }

    /**
     * A missing extra becomes an empty id rather than null, so the parser's checkNotNull passes on
     * return.
     */
    private fun readInstrumentId() = getOptionalStringExtra(EXTRA_INSTRUMENT_ID).orEmpty()

    /**
     * An absent extra defaults to false, which sends the screen down the unverified path.
     */
    private fun readNumberVerified() = intent.getBooleanExtra(EXTRA_IS_NUMBER_VERIFIED, false)

    override val presenterClass = PlaidBankAccountAddedPresenter::class.java

    override val nextStep: NextStep = NextStep.PIN

    /**
     * Both outcomes use RESULT_OK; only the flag differs. The spread turns the parser's pair array
     * into bundleOf varargs, so the keys match what parseResult reads.
     */
    override fun finishWithResult(isMobileNumberVerified: Boolean) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtras(
                bundleOf(
                    *PlaidBankAccountAddedSuccessfullyResultParser.packageResult(
                        instrumentId,
                        isMobileNumberVerified
                    )
                )
            )
        )
        finish()
    }

    /**
     * buttonText is a string resource id. Whatever the label, the single button always goes to
     * onContinueClicked.
     */
    override fun showSuccessScreen(buttonText: Int) {
        binding.messageView.apply {
            imageWithDescriptionView.setTitle(getString(PlaidResources.string.accountAddedTitle))
            imageWithDescriptionView.setDescription(getString(PlaidResources.string.accountAddedDescription))
            imageWithDescriptionView.setImage(ComponentResources.drawable.ic_il_success)
            buttonGroup.setButtonGroupType(
                ButtonConfig.SingleButtonConfig(getString(buttonText), ::onButtonClicked)
            )
        }
    }

    override fun startImageAnimation() = binding.messageView.imageWithDescriptionView.hideDescription()

    /**
     * binding must be inflated before presenter.init, because init goes on to showSuccessScreen,
     * which uses binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created here, before any click can reach launchMobileVerification. The returned status
        // comes back through onActivationResult.
        mobileVerificationLauncher = activationFlow.createVerificationLauncher(this, ::onActivationResult)
        registerBackCallback()
        presenter.init(isNumberVerified)
    }

    override fun launchMobileVerification() =
        mobileVerificationLauncher.launch(MobileVerificationInput(false, false, null))

    private fun onActivationResult(result: ResultStatus) = presenter.onActivationResult(result)

    /**
     * Uses the flag from the intent, not any verification done on this screen. Every verification
     * status finishes the activity, so no second click follows.
     */
    private fun onContinueClicked() {
        if (isNumberVerified) {
            presenter.onNumberVerified()
        } else {
            presenter.onNumberNotVerified()
        }
    }

    // Leaving with back reports the account as added, with the number not verified.
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            returnResultAndFinish()
        }
    }

    /**
     * Same extras as finishWithResult(false), but this path bypasses the presenter.
     */
    private fun returnResultAndFinish() {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtras(
                bundleOf(
                    *PlaidBankAccountAddedSuccessfullyResultParser.packageResult(
                        instrumentId,
                        false,
                    )
                )
            )
        )
        finish()
    }

    private fun onButtonClicked(view: View) = onContinueClicked()

    /**
     * For callers that want a typed result. createIntent puts the input into extras, and the
     * parser turns the returned intent into a MobileNumberVerificationResult.
     */
    class PlaidBankAccountAddedContract :
        ParsingResultContract<PlaidBankAccountAddedContract.Input, MobileNumberVerificationResult>(
            PlaidBankAccountAddedSuccessfullyResultParser()
        ) {

        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(context, PlaidBankAccountAddedSuccessfullyActivity::class.java)
                .putExtras(
                    createArguments(
                        instrumentId = input.instrumentId,
                        isNumberVerified = input.isMobileNumberVerified
                    )
                )
        }

        // The field order differs from createArguments, so createIntent uses named arguments to
        // keep the two values from swapping.
        data class Input(
            val isMobileNumberVerified: Boolean,
            val instrumentId: String
        )
    }

    companion object {
        private const val EXTRA_INSTRUMENT_ID = "EXTRA_INSTRUMENT_ID"
        private const val EXTRA_IS_NUMBER_VERIFIED = "EXTRA_IS_NUMBER_VERIFIED"

        /**
         * Starts the screen without awaiting a result here. FLAG_ACTIVITY_FORWARD_RESULT passes
         * the caller's result target to this activity, so its setResult reaches whoever awaited
         * the caller. FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance in the
         * task.
         */
        @JvmStatic
        fun start(from: Context, instrumentId: String, isNumberVerified: Boolean) {
            from.startActivity(
                Intent(from, PlaidBankAccountAddedSuccessfullyActivity::class.java)
                    .putExtras(
                        createArguments(
                            instrumentId = instrumentId,
                            isNumberVerified = isNumberVerified
                        )
                    )
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_FORWARD_RESULT
                    )
            )
        }

        /**
         * These are input keys. The result keys live in the parser, and the flag key there has a
         * different name.
         */
        private fun createArguments(instrumentId: String, isNumberVerified: Boolean) = bundleOf(
            EXTRA_INSTRUMENT_ID to instrumentId,
            EXTRA_IS_NUMBER_VERIFIED to isNumberVerified
        )
    }
}
