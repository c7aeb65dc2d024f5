/*
 * Turns screen events into view commands for the deposit info screen. It renders the
 * configuration, loads the primary wallet before asking the view to start a deposit, and maps each
 * deposit outcome to a success screen, an error dialog or nothing. It also picks the back
 * behaviour from the screen type. Every view call goes through applyOnView from BasePresenter.
 */
package com.fenretia.wallet.prepaid.ui.deposit.info

import androidx.annotation.StringRes
import com.fenretia.wallet.base.ui.BasePresenter
import app.deposit3.DepositResult
import app.prepaidcard.PrepaidCardDepositSuccess
import app.prepaid.mapper.DepositSummaryMapper
import app.payment2.LoadAccountPrimaryWalletInteractor
import app.auth3.ModelProvider
import strings.ResourceIds

internal class PrepaidCardDepositPresenter(
    presenterFacade: ModelProvider,
    private val loadAccountPrimaryWalletInteractor: LoadAccountPrimaryWalletInteractor,
    private val depositSuccessMapper: DepositSummaryMapper,
): BasePresenter<PrepaidCardDepositView>(presenterFacade),
    PrepaidCardDepositPresenterContract {

    /**
     * ManualDeposit gets its own secondary button text, and all other screen types share one
     * label.
     */
    @StringRes
    private fun resolveSecondaryButtonText(screenType: DepositScreenType): Int {
        return when (screenType) {
            DepositScreenType.ManualDeposit -> ResourceIds.manualDepositSecondaryButtonText
            DepositScreenType.ScheduledDeposit,
            DepositScreenType.OtherDeposit,
            DepositScreenType.TransferDeposit -> ResourceIds.secondaryButtonText
        }
    }

    private fun PrepaidCardDepositView.finishView() = finish()

    private fun PrepaidCardDepositView.closeView() = closeWithResult()

    /**
     * The info screen finishes after the success screen opens, so back from the success screen
     * does not return here.
     */
    private fun PrepaidCardDepositView.showSuccessAndFinish(uiModel: PrepaidCardDepositSuccess) {
        navigateToSuccess(uiModel)
        finish()
    }

    private fun PrepaidCardDepositView.showDepositError(
        failureDepositResult: DepositResult.Failure,
        screenType: DepositScreenType
    ) {
        // The activity's dialog listeners receive this id but ignore it, so the id only reaches
        // the dialog factory.
        showErrorDialog(
            dialogId = 168,
            localizedErrorMessage = failureDepositResult.depositFailedUiModel.localizedErrorMessage,
            secondaryButtonText = resolveSecondaryButtonText(screenType)
        )
    }

    private fun PrepaidCardDepositView.showActionView(configuration: PrepaidCardDepositConfiguration) {
        showPrimaryButton(configuration.buttonResId)
        showActionDetails(configuration)
    }

    override fun onBackRequested(
        screenType: DepositScreenType
    ) {
        // Only ScheduledDeposit goes through closeWithResult, and every other type just finishes
        // the screen.
        when(screenType) {
            DepositScreenType.ManualDeposit,
            DepositScreenType.OtherDeposit,
            DepositScreenType.TransferDeposit -> applyOnView { finishView() }
            DepositScreenType.ScheduledDeposit -> applyOnView { closeView() }
        }
    }

    override fun onPrimaryButtonClicked() {
        // The view is asked to launch the deposit only after load returns, so if load throws, the
        // launch line does not run.
        launchWithDefaultErrorHandling {
            loadAccountPrimaryWalletInteractor.load()
            applyOnView { launchDepositForResult() }
        }
    }

    override fun onDepositResult(
        depositResult: DepositResult,
        screenType: DepositScreenType
    ) {
        when (depositResult) {
            // A cancelled or pending deposit leaves the screen as it is, with no message.
            DepositResult.Cancelled, DepositResult.Pending -> Unit // ignore
            is DepositResult.Success -> {
                // The deposited amount and the screen type are mapped into the model shown by the
                // success screen.
                val depositSuccess = depositSuccessMapper.createDepositSummary(
                    depositResult.amount,
                    screenType
                )
                applyOnView {
                    showSuccessAndFinish(depositSuccess)
                }

            }
            is DepositResult.Failure -> {
                applyOnView {
                    showDepositError(depositResult, screenType)
                }
            }
        }
    }

    override fun loadConfiguration(actionDetails: PrepaidCardDepositConfiguration) {
        // The activity calls this from onStart, and it sets both the primary button and the
        // details block from the same configuration.
        applyOnView { showActionView(actionDetails) }
    }
}
