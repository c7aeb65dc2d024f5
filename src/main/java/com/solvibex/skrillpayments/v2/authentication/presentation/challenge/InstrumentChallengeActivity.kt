/*
 * Shows an authentication challenge where the user types an instrument number and submits it along
 * with the ids carried in an InstrumentChallengeConfig. start builds that config and hands it to
 * the base class's startChallenge. bindConfig then wires the input field and OK button to the
 * presenter, and calls initialize with the config's title and description. The view methods fill
 * in the description text and input hint, and the screen reports AuthType.FINISH as its complete
 * action.
 */
package com.solvibex.skrillpayments.v2.authentication.presentation.challenge

import android.app.Activity
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.InstrumentChallengeBinding
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.components.button.Button
import com.fenretia.wallet.components.util.addTextListener

class InstrumentChallengeActivity :
        BaseChallengeActivity<
                InstrumentChallengeContract.InstrumentChallengeView,
                InstrumentChallengeContract.InstrumentChallengePresenterContract,
                InstrumentChallengeBinding,
                InstrumentChallengeConfig>(),
        InstrumentChallengeContract.InstrumentChallengeView {
    companion object {
        /**
         * Applies the caller's block to a new builder and launches this activity for a result
         * under requestCode with the built config.
         */
        fun start(activity: Activity, requestCode: Int, block: InstrumentChallengeConfig.InstrumentChallengeConfigBuilder.() -> Unit) {
            val config = InstrumentChallengeConfig.InstrumentChallengeConfigBuilder()
                    .apply(block)
                    .build()

            startChallenge(activity, requestCode, InstrumentChallengeActivity::class.java, config)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_instrument_challenge

    override fun getViewModelClass(): Class<InstrumentChallengeContract.InstrumentChallengePresenterContract> = InstrumentChallengeContract.InstrumentChallengePresenterContract::class.java

    override fun getCompleteAction(): AuthType = AuthType.FINISH

    override fun InstrumentChallengeBinding.getNumberInputLayout(): TextInputLayout = binding.instrumentNumberInputLayout

    override fun InstrumentChallengeBinding.getOkButton(): Button = binding.okButton

    override fun bindConfig(config: InstrumentChallengeConfig) {
        val h = binding

        // Every text change forwards the whole current field text to the presenter, not just the
        // characters that changed.
        h.instrumentNumberEditText.addTextListener {
            presenter.onNumberChanged(h.instrumentNumberEditText.text.toString())
        }

        // The button starts disabled, and the number is read again at click time, so the submitted
        // value is whatever the field holds when it is tapped.
        h.okButton.setIsEnabled(false)
        h.okButton.setOnClickListener {
            presenter.submit(
                    challengeId = config.challengeId,
                    sessionId = config.sessionId,
                    transactionId = config.transactionId,
                    instrumentNumber = h.instrumentNumberEditText.text.toString(),
                    instrumentId = config.instrumentId,
                    challengeName = config.challengeType)
        }

        presenter.initialize(config.title, config.description)
    }

    override fun setChallengeDescription(@StringRes messageRes: Int, formatArgs: String?) {
        // A non-null formatArgs is passed to getString as the format argument, so a resource like
        // "Ends in %s" with "1234" shows "Ends in 1234"; when formatArgs is null, the raw string
        // is used.
        with(formatArgs) {
            this?.run { binding.challengeDescription.text = getString(messageRes, formatArgs) }
                    ?: run { binding.challengeDescription.text = getString(messageRes) }
        }
    }

    override fun setInstrumentNumberHint(@StringRes hintRes: Int) {
        binding.instrumentNumberInputLayout.hint = getString(hintRes)
    }

    override fun showUnknownChallenge(unknownChallengeDescription: String) {
        binding.challengeDescription.text = unknownChallengeDescription
    }
}
