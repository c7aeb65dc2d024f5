/*
 * Runs a card-verification screen that raises deposit limits. loadOptions first sets up a
 * validator for the code field, then loads the instrument and shows it as a card. Each code edit
 * disables the confirm button and passes the value to the validator, whose callback enables the
 * button again only for a valid code. Confirming verifies the card, tells the options repository
 * the card is verified, and shows a success dialog; failures become a wrong-code,
 * attempts-exceeded or generic error. The dialog button, dialog dismissal and footer all call
 * endFlow or continueFlow based on the same flag.
 */
package com.fenretia.wallet.deposit.ui.increaselimit

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.deposit.data.network.error.DepositDataException
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import com.fenretia.wallet.deposit.ui.common.mapper.IncreaseLimitCardMapper
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.utils.FlowFormValidator
import depositresources.DepositIds
import depositresources.DepositStrings
import dispatchers.DispatchersProvider
import app.auth3.ModelProvider as PresenterFacade
import verification.VerifyCardRepository

internal class IncreaseLimitPresenterV2(
    presenterFacade: PresenterFacade,
    private val resources: Resources,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val verifyCardRepository: VerifyCardRepository,
    private val increaseLimitCardMapper: IncreaseLimitCardMapper,
    private val dispatchersProvider: DispatchersProvider,
) : BasePresenter<IncreaseLimitView>(presenterFacade), IncreaseLimitPresenterV2Api {

    companion object {
        /**
         * Dialog id passed to showMessageDialog after a successful verification and matched in
         * onDialogButtonClicked; clicks from any other dialog id do nothing.
         */
        @VisibleForTesting
        const val TAG_INCREASE_LIMIT_SUCCESS_DIALOG = 1
    }

    /**
     * Null until initFormValidator runs; before then, onCodeChanged only disables the button and
     * the value is dropped by the safe call.
     */
    private var formValidator: FlowFormValidator? = null

    override fun loadOptions(instrumentId: String, limitsCurrency: String) {
        // The validator is assigned right away inside initFormValidator, so code edits made while
        // the card is still loading are already validated.
        initFormValidator()
        loadAndMapOptionGroups(limitsCurrency, instrumentId)
    }

    override fun onDialogButtonClicked(dialogId: Int, shouldEndFlow: Boolean) {
        when (dialogId) {
            TAG_INCREASE_LIMIT_SUCCESS_DIALOG -> if (shouldEndFlow) {
                applyOnView { endFlow() }
            } else {
                applyOnView { continueFlow() }
            }
        }
    }

    override fun onCodeChanged(code: String?) {
        // The button is disabled on every edit and enabled again only by onCodeValidated once the
        // new value passes, so it never stays enabled for a value that has not been checked.
        applyOnView { disableConfirmButton() }
        formValidator?.updateValue(DepositIds.code_input, code)
    }

    override fun onConfirmClicked(instrumentId: String, code: String) {
        applyOnView { showLoading() }
        launchCoroutine {
            try {
                verifyCardRepository.verifyCard(instrumentId, code)
            } catch (e: Throwable) {
                // Verify failures are handled here and the coroutine returns, so
                // handleVerifySuccess runs only when verifyCard returns normally.
                onVerifyError(e)
                return@launchCoroutine
            }
            handleVerifySuccess(instrumentId)
        }
    }

    private fun handleVerifySuccess(instrumentId: String) {
        // Runs in its own error-handling launch, so a failure in onCardVerified goes to the base
        // error handling and not to onVerifyError; the success dialog appears only if
        // onCardVerified completes.
        launchWithErrorHandling {
            depositOptionsRepository.onCardVerified(instrumentId)
            onVerifySuccess()
        }
    }

    private fun onVerifySuccess() {
        trackEvent(analyticsTracker, "verify_card_success")
        applyOnView {
            hideLoading()
            showCardVerified()
            showMessageDialog(TAG_INCREASE_LIMIT_SUCCESS_DIALOG)
        }
    }

    private fun onVerifyError(throwable: Throwable) {
        applyOnView { hideLoading() }
        trackEvent(analyticsTracker, "verify_card_error")
        // Only the two code-specific errors get their own messages; any other throwable, such as a
        // network failure, goes to the shared handleError.
        when (throwable) {
            is DepositDataException.WrongCode -> {
                applyOnView { showWrongCodeError() }
            }
            is DepositDataException.CodeAttemptsExceeded -> {
                applyOnView { showAttemptsExceededError() }
            }
            else -> {
                handleError(throwable)
            }
        }
    }

    override fun onSuccessDialogDismissed(shouldEndFlow: Boolean) {
        if (shouldEndFlow) {
            applyOnView { endFlow() }
        } else {
            applyOnView { continueFlow() }
        }
    }

    // The code is valid only when it consists of exactly four digits.
    private fun isValidCode(value: String?): Boolean =
        value?.matches(Regex("^[0-9]{4}$")) ?: false

    private fun loadAndMapOptionGroups(limitsCurrency: String, instrumentId: String) {
        launchWithErrorHandling {
            val optionGroups = depositOptionsRepository.getOptionGroups(
                limitsCurrency,
                ""
            )
            // The instrument is fetched only after getOptionGroups returns; onInstrumentLoaded
            // then hides the loading state and shows the card.
            val instrument = depositOptionsRepository.getInstrument(instrumentId)
            onInstrumentLoaded(instrument)
        }
    }

    private fun onCodeValidated(value: String?, isValid: Boolean) {
        // "1234" enables the button and clears the error. A non-empty invalid value such as "12"
        // or "12a4" shows the invalid-code error. A null or empty value keeps the button disabled
        // but shows no error.
        when {
            isValid -> {
                applyOnView {
                    enableConfirmButton()
                    hideCodeError()
                }
            }
            !value.isNullOrEmpty() -> {
                applyOnView {
                    disableConfirmButton()
                    showInvalidCodeError()
                }
            }
            else -> {
                applyOnView {
                    disableConfirmButton()
                    hideCodeError()
                }
            }
        }
    }

    override fun onFooterButtonClicked(shouldEndFlow: Boolean) {
        if (shouldEndFlow) {
            applyOnView { endFlow() }
        } else {
            applyOnView { continueFlow() }
        }
    }

    override fun buttonText(
        shouldEndFlow: Boolean
    ): String = if (shouldEndFlow) {
        resources.getString(DepositStrings.end_flow_button)
    } else {
        resources.getString(R.string.continue_button)
    }

    private fun onInstrumentLoaded(depositInstrument: DepositInstrument) {
        depositInstrument.updateSelected(false)
        val uiModel = increaseLimitCardMapper.map(
            depositInstrument,
        )
        applyOnView {
            hideLoading()
            showCard(uiModel)
        }
    }

    override fun initFormValidator() {
        // Adds only the code field, checked by isValidCode and reported to onCodeValidated. The
        // validator is stored in formValidator before its validation flow is collected in the
        // presenter scope. Calling this again replaces the stored validator and collects the new
        // one as well.
        collectInScope(
            FlowFormValidator.Builder(dispatchersProvider.io())
                .addField(DepositIds.code_input, ::isValidCode, ::onCodeValidated)
                .build()
                .also { formValidator = it }
                .observeValidation()
        )
    }
}
