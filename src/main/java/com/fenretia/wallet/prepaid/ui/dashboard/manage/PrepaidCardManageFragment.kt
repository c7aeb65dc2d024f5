/*
 * Shows the management actions for one prepaid card as a passive view that the presenter drives
 * through the CardDetailsView methods. The card model comes from the fragment arguments, and
 * onViewCreated hands it to the presenter. The presenter then calls back into the view to reveal
 * buttons, rows and sheets. Each click goes back to the presenter together with the card id or
 * model. Some outcomes go up to the parent dashboard fragment through PrepaidCardManageCallback;
 * others start activities or activity-result contracts, whose results return to the presenter with
 * the card id. The callback is set in onAttach, and the activity-result launchers are registered
 * at construction, so both must exist before any presenter call reaches this view.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardManageBinding
import com.fenretia.wallet.prepaid.ui.accountpin.challenge.ChallengeFlow
import com.fenretia.wallet.prepaid.ui.accountpin.challenge.PrepaidCardChallengeActivity
import com.fenretia.wallet.prepaid.ui.dashboard.PrepaidCardDashboardFragment
import com.fenretia.wallet.prepaid.ui.limits.PrepaidCardLimitsActivity
import com.fenretia.wallet.prepaid.ui.ontheway.PrepaidCardIsOnTheWayDamagedActivity
import com.fenretia.wallet.prepaid.ui.pin.set.PrepaidCardSetPinActivity
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinConfiguration as PinScreenModel
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinActivity
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PushProvisioningAction
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PushProvisioningContract
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PushProvisioningResult
import com.fenretia.wallet.prepaid.ui.settings.PrepaidCardSettingsActivity
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardActivationBottomSheet
import activityresult.getRequiredParcelable
import biometric.BiometricError
import biometric.StringSuccessCallback
import biometricprompt.BiometricPromptUiModel
import app.cards3.CardEntryMode as CardProvisioning
import app.cards3.PinFlow
import app.cards3.PrepaidCardManageLimit
import app.cards3.VerificationMethod
import carddetails.CardActionType as CardAction
import carddetails.CardDetailsFlowEvent
import carddetails.CardDetailsView
import carddetails.HiltPrepaidCardManageFragment
import carddetails.PrepaidCardManageContract
import app.model5.CardAction as CardDetailsResult
import app.resources2.ColorResources
import legal.WebViewConfig
import app.prepaidcard.PrepaidCardLimitsUiModel
import app.prepaidcard.PrepaidCardManageUiModel
import app.prepaidcard.PrepaidCardManualTokenizationConfiguration
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import app.prepaidcard.PrepaidCardReplacementOnTheWayModel
import app.prepaidcard.PrepaidCardSettingsConfiguration
import app.cydefen.PrepaidCardPinSetupContract
import app.cydefen.PrepaidCardPinSetupInput
import app.cydefen.PrepaidCardPinSetupResult
import cylanix.SecurePromptManager
import app.ui.sheet.BottomSheetListItemUiModel as BottomSheetItem
import app.ui.sheet.BottomSheetView
import app.ui.sheet.ItemAdapter
import strings.ResourceIds
import welsavik.WebNavigator as WebViewFlow

/**
 * Binds the presenter contract and the view binding through the Hilt base class, and implements
 * the view contract itself so the presenter can call back into it.
 */
class PrepaidCardManageFragment : HiltPrepaidCardManageFragment<
	CardDetailsView,
	PrepaidCardManageContract,
	FragmentPrepaidCardManageBinding>(), CardDetailsView {
	/**
	 * Assigned from outside this class before openTrackingUrl runs; reading it before assignment
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var webViewFlow: WebViewFlow
	/**
	 * Set in onAttach from the parent fragment, so every callback call made later reaches the
	 * dashboard that hosts this fragment.
	 */
	private lateinit var callback: PrepaidCardManageCallback

	override val presenterClass: Class<PrepaidCardManageContract> = PrepaidCardManageContract::class.java
	override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrepaidCardManageBinding =
		FragmentPrepaidCardManageBinding::inflate

	/**
	 * Registered as a property initializer because activity-result launchers must be registered
	 * before the fragment is created. The three push-provisioning entry points below share this
	 * launcher, and every result goes to the presenter with the managed card id.
	 */
	private val pushProvisioningLauncher = registerForActivityResult(
		PushProvisioningContract()
	) { result: PushProvisioningResult ->
		presenter.onPushProvisioningResult(result, uiExtra.cardId)
	}

	/**
	 * Takes the input built in showPanValidationError and returns the pin-setup result to
	 * presenter.showCardResult together with the managed card id.
	 */
	private val cardDetailsLauncher = registerForActivityResult(
		PrepaidCardPinSetupContract()
	) { result: PrepaidCardPinSetupResult ->
		presenter.showCardResult(result, uiExtra.cardId)
	}

	/**
	 * Lazy, so the arguments bundle is read on first use, which comes after newInstance has filled
	 * it; later reads reuse the same instance.
	 */
	private val uiExtra: PrepaidCardManageUiModel by lazy {
		fetchUiExtraArgument()
	}

	/**
	 * Survives recreation only through the outState bundle: it is written in onSaveInstanceState
	 * and read back in onViewCreated, and it stays null on a fresh start.
	 */
	private var replacementModel: PrepaidCardReplacementInformationConfiguration? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// The parent fragment is required, and it must be a PrepaidCardDashboardFragment,
		// otherwise the cast below throws ClassCastException.
		if (parentFragment == null) {
			throw IllegalStateException(
				"This fragment must be hosted by an activity that implements " +
					PrepaidCardManageCallback::class.java.canonicalName
			)
		} else {
			callback = parentFragment as PrepaidCardDashboardFragment
		}
	}

	/**
	 * Writes the replacement model only when it is non-null, so a missing key on restore leaves it
	 * null.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		replacementModel?.let {
			outState.putParcelable(EXTRA_REPLACEMENT_INFO_SCREEN, it)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Null only when the fragment has no arguments; the elvis below then treats it as false.
		val isDetailsShown = arguments?.getBoolean(IS_DETAILS_SHOWN)
		replacementModel = savedInstanceState?.let {
			BundleCompat.getParcelable(
				it,
				EXTRA_REPLACEMENT_INFO_SCREEN,
				PrepaidCardReplacementInformationConfiguration::class.java
			)
		}

		// Starts the presenter flow; every later view call is a reaction to this model update.
		presenter.updateManageModel(uiExtra, isDetailsShown ?: false)
	}

	/**
	 * The click handler captures the given value, so setCardLocked(true) followed by a tap calls
	 * presenter.onCardLockToggled(cardId, true).
	 */
	override fun setCardLocked(locked: Boolean) {
		presenter.setCardLocked(locked)
		viewBinding.actionButtonTwo.run {
			visibility = View.VISIBLE
			setOnClickListener {
				onLockToggle(locked)
			}
		}
	}

	override fun setExpressDeliveryState(isExpressDelivery: Boolean) {
		val bottomSheet = PrepaidCardActivationBottomSheet.newInstance(isExpressDelivery)
		bottomSheet.show(childFragmentManager, "PrepaidCardActivationBottomSheet")
	}

	/**
	 * Parses the tracking string into a Uri and opens it in the web flow under the
	 * purchase-tracking title.
	 */
	override fun openTrackingUrl(trackingUrl: String) {
		val config = WebViewConfig(
			uri = Uri.parse(trackingUrl),
			title = getString(ResourceIds.prepaid_card_purchase_tracking_web_view_title)
		)

		webViewFlow.launchInput(requireContext(), config)
	}

	/**
	 * Reuses the push-provisioning launcher with the start action, not an empty-state layout.
	 */
	override fun showEmptyState() {
		pushProvisioningLauncher.launch(PushProvisioningAction.StartProvisioningAction)
	}

	override fun showManualTokenization(manualTokenizationConfiguration: PrepaidCardManualTokenizationConfiguration) {
		pushProvisioningLauncher.launch(PushProvisioningAction.ManualTokenize(manualTokenizationConfiguration))
	}

	override fun startPushProvisioning(pushTokenizeRequest: PushTokenizeRequest) {
		pushProvisioningLauncher.launch(PushProvisioningAction.PushTokenize(pushTokenizeRequest))
	}

	/**
	 * The click passes the captured flag, so navigateBack's call with false makes a later tap on
	 * button three call setDetailsShown(false).
	 */
	override fun setDetailsVisibility(isShown: Boolean) {
		viewBinding.actionButtonThree.run {
			visibility = View.VISIBLE
			setOnClickListener {
				presenter.setDetailsShown(isShown)
			}
		}
	}

	/**
	 * Reveals action button one, and its click asks the presenter to hide progress.
	 */
	override fun showProgress() {
		viewBinding.actionButtonOne.run {
			visibility = View.VISIBLE
			setOnClickListener {
				presenter.hideProgress()
			}
		}
	}

	/**
	 * Calls the base class loading methods directly; the super call bypasses this class's
	 * overrides of showProgress and hideProgress, which change buttons instead.
	 */
	override fun showLoading() = super.showProgress()

	override fun hideLoading() = super.hideProgress()

	/**
	 * Sets button two to the lock-card label with the unlock icon, which is the opposite pair from
	 * showCardBlocked.
	 */
	override fun hideProgress() {
		viewBinding.actionButtonTwo.setLabel(ResourceIds.prepaid_card_manage_card_label_lock_card)
		viewBinding.actionButtonTwo.setImageResource(R.drawable.ic_ui_unlock)
	}

	override fun showCardBlocked() {
		viewBinding.actionButtonTwo.setLabel(ResourceIds.prepaid_card_manage_card_label_unlock_card)
		viewBinding.actionButtonTwo.setImageResource(R.drawable.ic_ui_lock)
	}

	override fun showSuccess() {
		callback.onSuccess()
	}

	override fun showPinScreen(showPinConfiguration: PinScreenModel) {
		PrepaidCardShowPinActivity.startWithConfiguration(
			from = requireActivity(),
			configuration = showPinConfiguration
		)
	}

	/**
	 * Informs the parent first, then swaps the details button for action button one, which
	 * showProgress makes visible.
	 */
	override fun showCardDetailsResult(cardDetailsResult: CardDetailsResult.ShowCardDetails) {
		callback.onCardDetailsResult(cardDetailsResult)

		viewBinding.actionButtonThree.visibility = View.GONE
		showProgress()
	}

	/**
	 * Reveals button four, whose click asks the presenter to show the manage model for this card
	 * again.
	 */
	override fun dismissDialog() {
		viewBinding.actionButtonFour.run {
			visibility = View.VISIBLE
			setOnClickListener {
				presenter.showManageModel(uiExtra)
			}
		}
	}

	/**
	 * The click passes the managed card id, the entry mode and the possibly null token reference
	 * to the presenter.
	 */
	override fun showProvisioningResult(provisioning: CardProvisioning, tokenRefId: String?) {
		viewBinding.addToWalletButton.root.run {
			visibility = View.VISIBLE
			setOnClickListener {
				presenter.startPushProvisioning(uiExtra.cardId, provisioning, tokenRefId)
			}
		}
	}

	override fun updateCardSwitch(cardId: String, isLocked: Boolean) {
		// The id of the managed card is forwarded, not the given one.
		callback.onCardToggled(uiExtra.cardId, isLocked)
	}

	override fun openCardDelete(cardId: String) {
		callback.onCardDeleted(cardId)
	}

	override fun startChallengeFlow(challengeFlow: ChallengeFlow) {
		PrepaidCardChallengeActivity.startChallengeScreen(requireActivity(), challengeFlow)
	}

	/**
	 * Fills the status item from resource ids plus a literal subtitle, and sets a tag only when
	 * one is given. The click sends the given action type to the presenter's handleAction.
	 */
	override fun showActivateCard(
		@StringRes title: Int,
		subtitle: String,
		@StringRes actionLabel: Int,
		@DrawableRes icon: Int,
		tag: String?,
		actionType: CardAction
	) {
		viewBinding.run {
			card.visibility = View.VISIBLE
			statusItem.run {
				setTitle(title)
				setSubtitle(subtitle)
				tag?.let { setTagText(it) }
				setImageResource(icon)
				setIconTint(ColorResources.iconAccentColor)
				setActionText(actionLabel)
				setActionTextClickListener { onCardActionClick(actionType) }
			}
		}
	}

	/**
	 * Reveals the first container with an accent icon, and its click routes to
	 * presenter.showManageUi.
	 */
	override fun showNoNetworkError() {
		viewBinding.run {
			itemFirst.setIconColor(ColorResources.iconAccentColor)
			containerFirst.run {
				visibility = View.VISIBLE
				setOnClickListener { onCardSettingsClick() }
			}
		}
	}

	/**
	 * The click captures this exact limits list and sends it to the presenter along with the
	 * card's last four digits.
	 */
	override fun showCardLimits(limits: List<PrepaidCardManageLimit>) {
		viewBinding.itemSecond.setIconColor(ColorResources.iconAccentColor)
		viewBinding.containerSecond.run {
			visibility = View.VISIBLE
			setOnClickListener { onLimitsClick(limits) }
		}
	}

	override fun showLimitsDetails(limitsUiModel: PrepaidCardLimitsUiModel) {
		PrepaidCardLimitsActivity.start(
			from = requireActivity(),
			limitsUiModel = limitsUiModel
		)
	}

	/**
	 * Builds a new sheet on each call with a close header and no footer.
	 */
	override fun showAvailableOptions(showCardDetailsAvailableOptions: List<BottomSheetItem>) {
		val bottomSheet = BottomSheetView(context = requireContext())
		bottomSheet.run {
			setHeaderIconResource(R.drawable.ic_ui_close)
			setHeaderText(ResourceIds.prepaid_card_available_options_header_text)
			setHeaderActionClickListener {
				dismiss()
			}
			showItems(
				showCardDetailsAvailableOptions,
				object : ItemAdapter.OnItemClickListener {
					override fun onItemClick(item: BottomSheetItem) {
						// Sends the tapped item's index with the card model to the presenter, then
						// closes the sheet.
						presenter.updateCardAt(item.index, uiExtra)
						dismiss()
					}
				}
			)
			setFooterVisibility(View.GONE)
			show()
		}
	}

	/**
	 * Reveals the first button with the resolved title, and its click forwards the requirements
	 * and the nullable flow map unchanged.
	 */
	override fun showRequirements(
		@StringRes title: Int,
		requirements: List<VerificationMethod>,
		flowAwareMap: Map<PinFlow, String>?
	) {
		viewBinding.firstButton.run {
			setButtonTitle(getString(title))
			visibility = View.VISIBLE
			setOnClickListener { onRequirementsClick(requirements, flowAwareMap) }
		}
	}

	override fun hideOptions() {
		viewBinding.titleText.visibility = View.VISIBLE
	}

	override fun refreshCardDetails() {
		viewBinding.infoText.visibility = View.VISIBLE
	}

	private fun onCardSettingsClick() {
		presenter.showManageUi(uiExtra)
	}

	private fun onLimitsClick(limits: List<PrepaidCardManageLimit>) {
		presenter.showLimits(limits, uiExtra.lastFourDigits)
	}

	/**
	 * Renames the map argument to validations when it passes it to the presenter.
	 */
	private fun onRequirementsClick(requirements: List<VerificationMethod>, flowAwareMap: Map<PinFlow, String>?) {
		presenter.showRequirements(
			requirements = requirements,
			validations = flowAwareMap
		)
	}

	private fun onLockToggle(shouldLockCard: Boolean) {
		presenter.onCardLockToggled(uiExtra.cardId, shouldLockCard)
	}

	private fun onCardActionClick(actionType: CardAction) {
		presenter.handleAction(actionType)
	}

	/**
	 * Hands the revealed card number straight to the parent fragment and keeps no copy here.
	 */
	override fun showCardPan(cardPan: String) {
		callback.onRevealSuccess(cardPan)
	}

	/**
	 * Notifies the parent, re-arms the details button with false and hides button one, which
	 * reverses the button state that showCardDetailsResult set.
	 */
	override fun navigateBack() {
		callback.onActionRequested()
		setDetailsVisibility(false)
		viewBinding.actionButtonOne.visibility = View.GONE
	}

	/**
	 * Starts the set-pin screen for this card with the change-pin header text and false as the
	 * last argument.
	 */
	override fun showGenericError() {
		PrepaidCardSetPinActivity.startWithToolbarTitle(
			from = requireActivity(),
			cardId = uiExtra.cardId,
			ResourceIds.prepaid_card_change_pin_popup_header,
			false
		)
	}

	override fun showPanValidationError(panValidationArgs: String?, @StringRes headerRes: Int) {
		cardDetailsLauncher.launch(PrepaidCardPinSetupInput(panValidationArgs, headerRes))
	}

	override fun showSettings(settingsConfiguration: PrepaidCardSettingsConfiguration) {
		PrepaidCardSettingsActivity.start(
			from = requireActivity(),
			settingsConfiguration = settingsConfiguration
		)
	}

	override fun showReplaceOnTheWay(replaceOnTheWayModel: PrepaidCardReplacementOnTheWayModel) {
		PrepaidCardIsOnTheWayDamagedActivity.start(
			from = requireActivity(),
			replacementOnTheWayModel = replaceOnTheWayModel
		)
	}

	/**
	 * The prompt is keyed by the default account id. On success the returned string becomes the
	 * secure device id passed to the presenter; on failure the error and the same flow event go to
	 * presenter.showError.
	 */
	override fun showBiometricPrompt(
		biometrics: SecurePromptManager,
		defaultAccountId: String,
		cardDetailsFlowEvent: CardDetailsFlowEvent,
		biometricPromptUiModel: BiometricPromptUiModel
	) {
		val biometricsCallback = object : StringSuccessCallback {
			override fun onSuccess(value: String) {
				presenter.navigateToCardDetails(
					secureDeviceId = value,
					cardDetailsFlowEvent = cardDetailsFlowEvent,
					lastFourDigits = uiExtra.lastFourDigits
				)
			}

			override fun onError(error: BiometricError) {
				presenter.showError(error, cardDetailsFlowEvent)
			}
		}

		biometrics.showPromptWithCallback(
			activity = requireActivity(),
			promptUiModel = biometricPromptUiModel,
			key = defaultAccountId,
			listener = biometricsCallback
		)
	}

	/**
	 * Reads the required parcelable stored under EXTRA_INFO_SCREEN and passes the given message
	 * along for the case where it is missing.
	 */
	private fun fetchUiExtraArgument(): PrepaidCardManageUiModel =
		arguments.getRequiredParcelable(
			EXTRA_INFO_SCREEN,
			"Fragment started without info model as argument!"
		)

	companion object {
		private const val EXTRA_INFO_SCREEN = "INFO_SCREEN_EXTRA"
		private const val IS_DETAILS_SHOWN = "IS_DETAILS_SHOWN"
		private const val EXTRA_REPLACEMENT_INFO_SCREEN = "REPLACEMENT_EXTRA"

		// Stores the model and the nullable flag in the arguments so both survive recreation;
		// onViewCreated reads the flag back with false as the fallback.
		@JvmStatic
		fun newInstance(prepaidCardManageUiExtra: PrepaidCardManageUiModel, isDetailsShown: Boolean? = false) =
			PrepaidCardManageFragment().apply {
				arguments = bundleOf(
					EXTRA_INFO_SCREEN to prepaidCardManageUiExtra,
					IS_DETAILS_SHOWN to isDetailsShown
				)
			}
	}

	/**
	 * Implemented by the parent dashboard fragment, which receives the outcomes this screen does
	 * not handle itself: reveal results, lock toggles, deletions and details results.
	 */
	interface PrepaidCardManageCallback {
		fun onActionRequested()

		fun onRevealSuccess(cardPan: String)

		fun onSuccess()

		fun onCardToggled(cardId: String, isChecked: Boolean)

		fun onCardDeleted(cardId: String)

		fun onCardDetailsResult(cardDetailsResult: CardDetailsResult.ShowCardDetails)
	}
}
