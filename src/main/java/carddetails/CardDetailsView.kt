/*
 * Declares the operations a card details screen must provide: progress and error display, card
 * limits and option sheets, biometric and PIN prompts, card activation and replacement states, and
 * hand-offs to deletion, challenge, push provisioning and tracking links. It extends
 * ProgressErrorView and redeclares hideProgress and showLoading as overrides with no body, so
 * implementations still supply them. The interface holds no state. Callers pass in models and ids
 * that are already prepared.
 */
package carddetails

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.cards3.CardEntryMode
import app.cards3.PinFlow
import app.cards3.PrepaidCardManageLimit
import app.cards3.VerificationMethod
import app.model5.CardAction as CardDetailsResult
import app.prepaidcard.PrepaidCardLimitsUiModel
import app.prepaidcard.PrepaidCardManualTokenizationConfiguration
import app.prepaidcard.PrepaidCardReplacementOnTheWayModel
import app.prepaidcard.PrepaidCardSettingsConfiguration
import app.ui.sheet.BottomSheetListItemUiModel as BottomSheetItem
import biometricprompt.BiometricPromptUiModel
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.fenretia.wallet.prepaid.ui.accountpin.challenge.ChallengeFlow
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinConfiguration as PinScreenModel
import cylanix.SecurePromptManager

interface CardDetailsView : ProgressErrorView {

    override fun hideProgress()
    override fun showLoading()

    fun updateCardSwitch(cardId: String, isChecked: Boolean)

    fun setCardLocked(shouldLockCard: Boolean)

    /**
     * panValidation may be null; title is a string resource id, not text.
     */
    fun showPanValidationError(panValidation: String?, @StringRes title: Int)

    fun showGenericError()

    fun showCardLimits(limits: List<PrepaidCardManageLimit>)

    fun showAvailableOptions(showCardDetailsAvailableOptions: List<BottomSheetItem>)

    /**
     * The prompt manager and the flow event arrive together, so the implementation can run the
     * prompt and know which card details flow it belongs to.
     */
    fun showBiometricPrompt(
        biometrics: SecurePromptManager,
        defaultAccountId: String,
        cardDetailsFlowEvent: CardDetailsFlowEvent,
        biometricPromptUiModel: BiometricPromptUiModel,
    )

    fun showSettings(settingsConfiguration: PrepaidCardSettingsConfiguration)

    fun showLimitsDetails(limitsUiModel: PrepaidCardLimitsUiModel)

    fun navigateBack()

    fun setExpressDeliveryState(isExpressDelivery: Boolean)

    fun showReplaceOnTheWay(replaceOnTheWayModel: PrepaidCardReplacementOnTheWayModel)

    fun hideOptions()

    fun showCardBlocked()

    fun showSuccess()

    /**
     * validations is nullable and keyed by PinFlow, separate from the list of required
     * verification methods.
     */
    fun showRequirements(@StringRes labelText: Int, requirements: List<VerificationMethod>, validations: Map<PinFlow, String>?)

    fun dismissDialog()

    /**
     * tagText has a default but sits before the required actionType, so a caller that omits
     * tagText must pass actionType by name.
     */
    fun showActivateCard(
        @StringRes title: Int,
        subtitle: String,
        @StringRes actionText: Int,
        @DrawableRes icon: Int,
        tagText: String? = null,
        actionType: CardActionType,
    )

    fun showPinScreen(showPinConfiguration: PinScreenModel)

    fun showCardPan(cardPan: String)

    fun showNoNetworkError()

    fun showManualTokenization(manualTokenizationConfiguration: PrepaidCardManualTokenizationConfiguration)

    fun openCardDelete(cardId: String)

    fun startChallengeFlow(challengeFlow: ChallengeFlow)

    /**
     * PushTokenizeRequest comes from the Google Pay Tap and Pay issuer API.
     */
    fun startPushProvisioning(pushTokenizeRequest: PushTokenizeRequest)

    fun openTrackingUrl(trackingUrl: String)

    fun showEmptyState()

    /**
     * CardDetailsResult is an import alias, so this parameter is a CardAction.ShowCardDetails.
     */
    fun showCardDetailsResult(cardDetailsResult: CardDetailsResult.ShowCardDetails)

    fun refreshCardDetails()

    /**
     * tokenRefId is nullable, so a provisioning result can be shown without a token reference.
     */
    fun showProvisioningResult(provisioning: CardEntryMode, tokenRefId: String?)

    fun setDetailsVisibility(isDetailsShown: Boolean)
}
