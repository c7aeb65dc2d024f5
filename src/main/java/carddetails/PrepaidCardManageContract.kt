/*
 * Declares the calls a presenter of CardDetailsView must offer beyond those of MvpPresenter. They
 * cover card lock, limits, requirements, errors, the manage model, push provisioning and
 * navigation to card details. It holds no state or logic, and the order of calls is left to
 * implementers. Some parameters are nullable, such as the last four digits, the token reference id
 * and the validations map.
 */
package carddetails

import biometric.BiometricError
import app.cards3.CardEntryMode
import app.cards3.PinFlow
import app.cards3.PrepaidCardManageLimit
import app.cards3.VerificationMethod
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PushProvisioningResult
import app.mvp.MvpPresenter
import app.prepaidcard.PrepaidCardManageUiModel
import app.cydefen.PrepaidCardPinSetupResult

interface PrepaidCardManageContract : MvpPresenter<CardDetailsView> {
    fun onCardLockToggled(cardId: String, isChecked: Boolean)
    fun showCardResult(result: PrepaidCardPinSetupResult, cardId: String)
    fun setCardLocked(shouldLockCard: Boolean)
    fun showLimits(limits: List<PrepaidCardManageLimit>, lastFourDigits: String?)
    fun showRequirements(
        requirements: List<VerificationMethod>,
        validations: Map<PinFlow, String>?
    )

    fun showError(error: BiometricError, cardDetailsFlowEvent: CardDetailsFlowEvent)
    fun showManageModel(manageModel: PrepaidCardManageUiModel)
    fun handleAction(actionType: CardActionType)
    fun setDetailsShown(isDetailsShown: Boolean)
    /**
     * Takes the model and the details flag together, where showManageModel and setDetailsShown
     * each take one of them.
     */
    fun updateManageModel(prepaidCardManageUiModel: PrepaidCardManageUiModel, isDetailsShown: Boolean)
    fun showManageUi(manageUiModel: PrepaidCardManageUiModel)
    fun updateCardAt(index: Int, manageModel: PrepaidCardManageUiModel)
    fun startPushProvisioning(
        cardId: String,
        provisioning: CardEntryMode,
        tokenRefId: String?
    )

    fun onPushProvisioningResult(
        pushProvisioningResult: PushProvisioningResult,
        cardId: String
    )

    fun navigateToCardDetails(
        secureDeviceId: String,
        cardDetailsFlowEvent: CardDetailsFlowEvent,
        lastFourDigits: String?
    )

    fun hideProgress()
}
