/*
 * Runs the prepaid card application checklist. When card eligibility arrives, it fetches the KYC
 * status in a coroutine and adds fee, KYC and PIN rows to the view. Each row is expanded or not
 * according to the highest-priority outstanding action. Row clicks are routed by row id to the
 * deposit, KYC verification or get-card flows. A deposit's outcome comes back through
 * onDepositResult and shows either a summary or an error, while every view call goes through
 * applyOnView and each flow-starting button sends an analytics event.
 */
package com.fenretia.wallet.prepaid.ui.checklist

import action.ActionType
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.components.card.ProgressStepType
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel
import com.fenretia.wallet.prepaid.ui.deposit.info.DepositScreenType
import common.ResourceIds
import app.deposit3.DepositResult
import app.cards3.FeeType
import activityresult.formatCurrency
import app.payment2.LoadAccountPrimaryWalletInteractor
import java.math.BigDecimal
import kyc.KycRepository2
import kyc3.KycStatus
import app.prepaid.mapper.CheckActionMapper
import app.prepaid.mapper.DepositSummaryMapper
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardFeeConfiguration
import app.auth3.ModelProvider

/**
 * Resources are used only for the fallback error message of a failed deposit, and the interactor
 * only to load the primary wallet before a deposit.
 */
internal class PrepaidCardCheckListPresenter(
    presenterFacade: ModelProvider,
    private val kycSharedApi: KycRepository2,
    private val checkListMapper: CheckActionMapper,
    private val loadAccountPrimaryWalletInteractor: LoadAccountPrimaryWalletInteractor,
    private val resources: Resources,
    private val depositSuccessMapper: DepositSummaryMapper
) : BasePresenter<PrepaidCardCheckListView>(presenterFacade),
    PrepaidCardCheckListPresenterContract {

    override fun onCloseClicked() {
        applyOnView { closeView() }
    }

    override fun openUrl(url: String) {
        applyOnView { openUrl(url) }
    }

    /**
     * Cancelled and Pending leave the screen as it is; only Success finishes it, after showing a
     * summary built from the deposited amount as a manual deposit.
     */
    override fun onDepositResult(depositResult: DepositResult) {
        when (depositResult) {
            DepositResult.Cancelled, DepositResult.Pending -> Unit // ignore
            is DepositResult.Success -> {
                val depositSuccess = depositSuccessMapper.createDepositSummary(
                    depositResult.amount, DepositScreenType.ManualDeposit
                )
                applyOnView {
                    showDepositSuccess(depositSuccess)
                    finish()
                }
            }
            is DepositResult.Failure -> applyOnView {
                // The failure's request code doubles as the dialog id, and a null localized
                // message falls back to the default error string.
                showErrorDialog(
                    depositResult.depositFailedUiModel.requestCode,
                    depositResult.depositFailedUiModel.localizedErrorMessage
                        ?: resources.getString(ResourceIds.DEFAULT_ERROR_MESSAGE)
                )
            }
        }
    }

    override fun onCheckActionClicked(checkActionUiModel: CheckActionUiModel, kycStatus: KycStatus?) {
        // Ids 1 and 2 both start the add-funds flow, and any id not listed here is ignored without
        // error.
        when (checkActionUiModel.id) {
            CHECK_ACTION_ADD_FEE_ID, CHECK_ACTION_ADD_FUNDS_ID -> onAddFundsClicked()
            CHECK_ACTION_KYC_ID -> onKycVerifyClicked(kycStatus)
            CHECK_ACTION_GET_CARD_ID -> onGetCardClicked()
        }
    }

    override fun attachView(view: PrepaidCardCheckListView) {
        super.attachView(view)
        // The screen event is sent only when the view is a LifecycleOwner, so other views get no
        // screen tracking.
        if (view is LifecycleOwner) {
            analyticsTracker.trackScreen("ppmc_get_card_scr", view)
        }
    }

    /**
     * Progress is shown before the KYC status is fetched, and showFeeAndActions hides it once the
     * fetch returns.
     */
    override fun onCardEligibilityLoaded(cardApplyInfoModel: PrepaidCardApplyInfoModel) {
        applyOnView { showCardNumber(cardApplyInfoModel.prepaidCardEligibilityUiModel.aboutUrl) }
        applyOnView { this.showProgress() }
        // This is resolved before the coroutine starts, so a fee list with no CARD_APPLICATION_FEE
        // entry makes first throw here, after progress is shown and before any row is added.
        val prepaidCardFeeConfiguration = findCardApplicationFee(cardApplyInfoModel)
        launchCoroutine {
            showFeeAndActions(
                fee = prepaidCardFeeConfiguration,
                kycStatus = kycSharedApi.fetchKycStatus(),
                requiredActions = cardApplyInfoModel.prepaidCardEligibilityUiModel.requiredActions
            )
        }
    }

    private fun findCardApplicationFee(
        cardApplyInfoModel: PrepaidCardApplyInfoModel
    ) =
        cardApplyInfoModel.fees.first { prepaidCardFeeConfiguration ->
            prepaidCardFeeConfiguration.feeType == FeeType.CARD_APPLICATION_FEE
        }

    private fun showFeeAndActions(
        fee: PrepaidCardFeeConfiguration,
        kycStatus: KycStatus?,
        requiredActions: List<ActionType>
    ) {
        // This is computed once and shared by every row, so at most one row is built expanded. For
        // example, actions [CARD_PIN, KYC] give KYC, which expands the KYC row and collapses the
        // PIN row.
        val expandedAction = determineExpandedAction(requiredActions)
        applyOnView {
            hideProgress()
            resetLoadingState()
        }

        // Rows are added in the order of these calls: fee, then KYC, then PIN, and only after that
        // is the get-card step enabled.
        updateFeeSection(expandedAction, fee, requiredActions)
        applyOnView {
            // Only the KYC row is added with the fetched status; the fee and PIN rows rely on the
            // view's null default.
            addCheckAction(
                checkListMapper.createStatusCheckAction(
                    isExpanded = isKycAction(expandedAction),
                    status = getKycCardStatus(requiredActions),
                ),
                kycStatus
            )
        }
        updateCardPinSection(requiredActions, expandedAction)
        applyOnView { enableGetCard() }
    }

    // The first outstanding action in priority order is shown expanded
    private fun determineExpandedAction(requiredActions: List<ActionType>): ActionType {
        // KYC_PENDING ranks below KYC, and when none of the listed actions is outstanding, APPLY
        // is returned.
        return when {
            requiredActions.contains(ActionType.FEE) -> ActionType.FEE
            requiredActions.contains(ActionType.KYC) -> ActionType.KYC
            requiredActions.contains(ActionType.KYC_PENDING) -> ActionType.KYC_PENDING
            requiredActions.contains(ActionType.MOBILE_NUMBER) -> ActionType.MOBILE_NUMBER
            requiredActions.contains(ActionType.CARD_PIN) -> ActionType.CARD_PIN
            else -> ActionType.APPLY
        }
    }

    private fun updateFeeSection(
        expandedAction: ActionType,
        fee: PrepaidCardFeeConfiguration,
        requiredActions: List<ActionType>
    ) {
        val feeAmount = formatCurrency(fee.feeAmount, fee.feeCurrency, DEFAULT_DECIMAL_PLACES)
        // The branches are tried in order. An expanded fee with a POSITIVE_BALANCE status gives a
        // completed row, and any other expanded fee gives an expanded amount row. A collapsed
        // amount row appears only for a zero or positive fee, so a negative fee that is not
        // expanded adds no fee row.
        when {
            isFeeAction(expandedAction) and isPositiveBalance(fee.balanceRequirementStatus) ->
                applyOnView {
                    addCheckAction(
                        checkListMapper.createCompletedCheckAction(
                            isExpanded = isFeeAction(expandedAction),
                            status = getFeeCardStatus(requiredActions)
                        )
                    )
                }
            isFeeAction(expandedAction) -> {
                applyOnView {
                    addCheckAction(
                        checkListMapper.createAmountCheckAction(
                            formattedAmount = feeAmount,
                            isExpanded = isFeeAction(expandedAction),
                            status = getFeeCardStatus(requiredActions)
                        )
                    )
                }
            }
            isNonNegative(fee.feeAmount) -> {
                applyOnView {
                    addCheckAction(
                        checkListMapper.createAmountCheckAction(
                            formattedAmount = feeAmount,
                            isExpanded = false,
                            status = getFeeCardStatus(requiredActions)
                        )
                    )
                }
            }
        }
    }

    private fun updateCardPinSection(
        requiredActions: List<ActionType>,
        expandedAction: ActionType
    ) {
        // Both calls share the same expanded flag; the second argument is true only while CARD_PIN
        // is still outstanding.
        if (requiredActions.contains(ActionType.CARD_PIN)) {
            applyOnView { addCheckAction(checkListMapper.createPinCheckAction(isFormAction(expandedAction), true)) }
        } else
            applyOnView { addCheckAction(checkListMapper.createPinCheckAction(isFormAction(expandedAction), false)) }
    }

    private fun isFeeAction(action: ActionType) =
        ActionType.FEE == action

    /**
     * APPLY is included so that, with nothing else outstanding, the PIN row is the expanded one.
     */
    private fun isFormAction(action: ActionType) =
        ActionType.APPLY == action || ActionType.MOBILE_NUMBER == action || ActionType.CARD_PIN == action

    private fun isKycAction(action: ActionType) =
        ActionType.KYC == action

    private fun onKycVerifyClicked(kycStatus: KycStatus?) {
        // A null status does nothing, not even the analytics event; otherwise the screen finishes
        // right after verification starts.
        kycStatus?.let {
            applyOnView {
                startKycVerification(kycStatus, REQUEST_CODE_KYC_VERIFICATION)
                finish()
            }
            AnalyticsTracker.trackEvent(analyticsTracker, "ppmc_kyc_scr_verify_btn")
        }
    }

    private fun onAddFundsClicked() {
        // The deposit starts only after the primary wallet load returns.
        launchCoroutine {
            // The value returned by load is not used here; the call only delays the deposit launch
            // and its event.
            loadAccountPrimaryWalletInteractor.load()
            applyOnView { launchDeposit() }
            AnalyticsTracker.trackEvent(analyticsTracker, "ppmc_upload_fee_scr_deposit_btn")
        }
    }

    /**
     * Zero counts, so a free card still shows its collapsed fee row.
     */
    private fun isNonNegative(feeAmount: BigDecimal) =
        feeAmount >= BigDecimal.ZERO

    /**
     * This is an exact, case-sensitive match on the fee's balance requirement status.
     */
    private fun isPositiveBalance(status: String) =
        "POSITIVE_BALANCE" == status

    private fun onGetCardClicked() {
        applyOnView { showGetCardAction() }
        AnalyticsTracker.trackEvent(analyticsTracker, "ppmc_get_card_btn")
    }

    /**
     * Returns DEFAULT while the fee is still required and COMPLETED otherwise.
     */
    fun getFeeCardStatus(requiredActions: List<ActionType>): ProgressStepType =
        if (requiredActions.contains(ActionType.FEE))
            ProgressStepType.DEFAULT
        else ProgressStepType.COMPLETED

    /**
     * KYC takes precedence: [KYC, KYC_PENDING] gives DEFAULT, [KYC_PENDING] alone gives
     * IN_PROGRESS, and neither gives COMPLETED.
     */
    fun getKycCardStatus(requiredActions: List<ActionType>): ProgressStepType =
        if (requiredActions.contains(ActionType.KYC))
            ProgressStepType.DEFAULT
        else if (requiredActions.contains(ActionType.KYC_PENDING))
            ProgressStepType.IN_PROGRESS
        else ProgressStepType.COMPLETED

    companion object {
        /**
         * These are matched against CheckActionUiModel.id in onCheckActionClicked.
         */
        private const val CHECK_ACTION_ADD_FEE_ID = 1
        private const val CHECK_ACTION_ADD_FUNDS_ID = 2
        private const val CHECK_ACTION_KYC_ID = 3
        private const val CHECK_ACTION_GET_CARD_ID = 4

        /**
         * The request code handed to startKycVerification.
         */
        @VisibleForTesting
        const val REQUEST_CODE_KYC_VERIFICATION = 42

        /**
         * The number of decimal places used when formatting the fee amount for the fee row.
         */
        @VisibleForTesting
        const val DEFAULT_DECIMAL_PLACES = 2
    }
}
