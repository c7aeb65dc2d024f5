/*
 * Drives a screen where the user enters a four-digit code to verify a deposit card. Loading first
 * builds the code validator, then loads option groups so the instrument can be fetched, mapped and
 * shown. Confirming shows progress and verifies the code through the cards repository. On success
 * it records the card's verification before showing the success dialog. Failures hide progress and
 * pick an error by exception type. The close, dismiss and dialog-button handlers close the screen
 * when shouldEndFlow is true and otherwise only dismiss the dialog.
 */
package com.fenretia.wallet.deposit.ui.increaselimit

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider as PresenterFacade
import app.res3.StyleIds
import app.res3.ViewIds
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.deposit.data.network.error.DepositDataException
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import com.fenretia.wallet.deposit.ui.common.mapper.IncreaseLimitCardMapper
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.utils.FlowFormValidator
import deposit5.CardsRepository
import dispatchers.DispatchersProvider

internal class IncreaseLimitPresenter(
    presenterFacade: PresenterFacade,
    private val resources: Resources,
    private val depositOptionsRepository: DepositOptionsRepository,
    private val verifyCardRepository: CardsRepository,
    private val increaseLimitCardMapper: IncreaseLimitCardMapper,
    private val dispatchersProvider: DispatchersProvider
) : BasePresenter<IncreaseLimitView>(presenterFacade), IncreaseLimitPresenterContract {
    /**
     * Null until initCodeValidator runs; showCodeError reaches it through a safe call, so before
     * then it only updates the view.
     */
    private var formValidator: FlowFormValidator? = null

    override fun onConfirmClicked(
        instrumentId: String,
        code: String
    ) {
        applyOnView { showProgress() }
        launchInScope {
            // Only the verify call sits inside runCatching; confirmInstrument starts a separate
            // launch, so its work is not covered by this onFailure.
            runCatching {
                verifyCardRepository.verifyCard(instrumentId, code)
            }.onSuccess {
                confirmInstrument(instrumentId)
            }.onFailure {
                onVerifyFailed(it)
            }
        }
    }

    /**
     * Sets up code validation first, then starts the asynchronous instrument load; the load does
     * not wait on the validator.
     */
    override fun loadInstrumentLimits(instrumentId: String, limitsCurrency: String) {
        initCodeValidator()
        loadAndMapOptionGroups(limitsCurrency, instrumentId)
    }

    override fun onCloseClicked(shouldEndFlow: Boolean) {
        if (shouldEndFlow) {
            applyOnView { closeScreen() }
        } else {
            applyOnView { dismissDialog() }
        }
    }

    override fun onDialogButtonClicked(dialogId: Int, shouldEndFlow: Boolean) {
        // Only the success dialog's button is handled; any other dialogId is ignored.
        if (dialogId == TAG_INCREASE_LIMIT_SUCCESS_DIALOG) {
            if (shouldEndFlow) {
                applyOnView { closeScreen() }
            } else {
                applyOnView { dismissDialog() }
            }
        }
    }

    private fun onInstrumentLoaded(
        depositInstrument: DepositInstrument
    ) {
        // Set on the instance the repository returned, before mapping, so the mapper always sees
        // it as not last used.
        depositInstrument.isLastUsed = false
        val increaseLimitCardVM = increaseLimitCardMapper.mapInstrument(
            depositInstrument
        )
        applyOnView {
            hideProgress()
            showCardDetails(increaseLimitCardVM)
        }
    }

    private fun onVerifySucceeded() {
        AnalyticsTracker.trackEvent(getAnalyticsTracker(), "verify_card_success")
        applyOnView {
            hideProgress()
            showCardVerifiedDialog()
            showMessageDialog(TAG_INCREASE_LIMIT_SUCCESS_DIALOG)
        }
    }

    /**
     * Progress is hidden for every error; CardVerifyInvalid shows the locked error, the 24h
     * attempts error shows the generic error, and anything else goes to handleError.
     */
    private fun onVerifyFailed(throwable: Throwable) {
        applyOnView { hideProgress() }
        AnalyticsTracker.trackEvent(getAnalyticsTracker(), "verify_card_error")
        when (throwable) {
            is DepositDataException.CardVerifyInvalid -> applyOnView { showCardLockedError() }
            is DepositDataException.CardVerifyFailedAttempts24h -> applyOnView { showGenericError() }
            else -> handleError(throwable)
        }
    }

    private fun confirmInstrument(instrumentId: String) {
        launchInScope {
            // The success event and dialog come only after this call returns.
            depositOptionsRepository.updateCardVerification(instrumentId)
            onVerifySucceeded()
        }
    }

    override fun initCodeValidator() {
        // The validator emits on dispatchersProvider.response(); launchFlow collects
        // validationState, and each codeInput value reaches applyCodeValidation with its check
        // result.
        formValidator = FlowFormValidator.Builder(dispatchersProvider.response())
            .addValidatedField<String>(
                ViewIds.codeInput,
                {
                    it.isValidCode()
                },
                { value, isValid ->
                    applyCodeValidation(value, isValid)
                }
            )
            .build()
            .also { launchFlow(it.validationState) }
    }

    override fun showCodeError(code: String?) {
        applyOnView { showCodeError() }
        // Feeding the code back into the validator reruns isValidCode, so applyCodeValidation
        // follows this explicit error.
        formValidator?.setValue<String>(ViewIds.codeInput, code)
    }

    /**
     * Matches exactly four digits: "1234" passes, while "123", "12345" and "12a4" fail, and null
     * gives false.
     */
    private fun String?.isValidCode() = this?.matches(Regex("^[0-9]{4}$")) ?: false

    private fun loadAndMapOptionGroups(currency: String, instrumentId: String) {
        launchInScope {
            // Option groups for the currency are loaded before the instrument is looked up by id.
            depositOptionsRepository.loadDepositOptionGroups(currency, "")
            val depositInstrument = depositOptionsRepository.getDepositInstrument(instrumentId)
            onInstrumentLoaded(depositInstrument)
        }
    }

    private fun applyCodeValidation(code: String?, isValid: Boolean) {
        // A valid code shows the valid state and refreshes the continue state; null or empty shows
        // the error and refreshes it. Other invalid input such as "12" shows the error and input
        // hint without refreshing the continue state.
        when {
            isValid -> applyOnView {
                showCodeValid()
                updateContinueState()
            }
            code.isNullOrEmpty() -> applyOnView {
                showCodeError()
                updateContinueState()
            }
            else -> applyOnView {
                showCodeError()
                showCodeInputHint()
            }
        }
    }

    override fun onDialogDismissed(shouldEndFlow: Boolean) {
        if (shouldEndFlow) {
            applyOnView { closeScreen() }
        } else {
            applyOnView { dismissDialog() }
        }
    }

    /**
     * Ending the flow uses the StyleIds string, otherwise the continue_button label.
     */
    override fun getContinueButtonText(shouldEndFlow: Boolean): String =
        if (shouldEndFlow) {
            resources.getString(StyleIds.styleResR)
        } else {
            resources.getString(R.string.continue_button)
        }

    companion object {
        /**
         * Passed to showMessageDialog on success and matched in onDialogButtonClicked to recognise
         * that dialog's button.
         */
        @VisibleForTesting
        const val TAG_INCREASE_LIMIT_SUCCESS_DIALOG = 1
    }
}
