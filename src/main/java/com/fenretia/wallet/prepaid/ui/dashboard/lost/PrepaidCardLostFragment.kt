/*
 * Shows a lost prepaid card's state and lets the user cancel it or order a replacement.
 * onViewCreated reads the card model from the arguments and passes it to the presenter, which then
 * calls this view's methods to reveal rows and buttons or to open the deposit, replacement-info
 * and delivery-address screens. The replacement info is kept in a field and handed back to the
 * presenter with the delivery-address result. Create it with newInstance, because onViewCreated
 * throws if the model argument is missing.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.lost

import app.address.result.AddressFormResult as AddressForm
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import annotations.MethodMarker
import app.resources2.ColorResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardLostBinding
import com.fenretia.wallet.prepaid.ui.address.delivery.old.PrepaidCardDeliveryAddressActivity
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositConfiguration as DepositInfo
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositActivity
import com.fenretia.wallet.prepaid.ui.lost.PrepaidCardReplaceLostActivity
import javax.inject.Inject
import app.navigation.Navigator
import app.prepaidcard.PrepaidCardLostUiModel
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration
import app.prepaidcard.PrepaidCardReplacementInformationConfiguration
import app.di.prepaidcardlost.HiltPrepaidCardLostFragment
import app.di.prepaidcardlost.PrepaidCardLostContract
import app.di.prepaidcardlost.PrepaidCardReplacementView
import strings.ResourceIds

class PrepaidCardLostFragment
	: HiltPrepaidCardLostFragment<PrepaidCardReplacementView, PrepaidCardLostContract, FragmentPrepaidCardLostBinding>(),
	PrepaidCardReplacementView {

	@Inject
	lateinit var dashboardFlow: Navigator

	private lateinit var model: PrepaidCardLostUiModel

	// Null unless the arguments carry replacement info or showReplacementFee has run. It is passed
	// to the presenter as it stands, even when null.
	private var depositInfoConfig: PrepaidCardReplacementInformationConfiguration? = null

	override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrepaidCardLostBinding =
		FragmentPrepaidCardLostBinding::inflate

	override val presenterClass: Class<PrepaidCardLostContract> = PrepaidCardLostContract::class.java

	// Hands the chosen delivery address to the presenter together with the current replacement info
	private val deliveryAddressLauncher =
		registerForActivityResult(PrepaidCardDeliveryAddressActivity.DeliveryAddressResultContract()) { result ->
			presenter.onDialogResult(result!!, depositInfoConfig)
		}

	// Only the positive button acts, sending the model to the presenter; the negative button just
	// closes the dialog. Depends on model, so it must run after onViewCreated.
	override fun dismissDialog() {
		ConfigurableDialogFragment.newInstance(
			ConfigurableDialogFragment.Configuration.Builder(requireActivity())
				.setTitle(ResourceIds.cancelCardTitle)
				.setMessage(getString(ResourceIds.cancelCardMessage))
				.setNegativeButton(ResourceIds.dialogNegativeButton, null)
				.setPositiveButton(ResourceIds.dialogPositiveButton) {
					presenter.onDialogCancelCardClicked(model)
				}.build()
		).also {
			it.show(requireActivity().supportFragmentManager, "ok_dialog")
		}
	}

	override fun hideLostCardMessage() {
		// Makes the cancel header and row visible. The row's action text reports the cancel
		// request through presenter.onCancelled.
		viewBinding.cancelCardHeader.visibility = View.VISIBLE
		viewBinding.cancelCardItem.apply {
			visibility = View.VISIBLE
			setIconTint(ColorResources.statusIconTint)
			setActionTextClickListener {
				presenter.onCancelled()
			}
		}
	}

	override fun showLoading() {
		// Makes the replace button visible; tapping it sends the current model to the presenter.
		viewBinding.replaceCardButton.apply {
			visibility = View.VISIBLE
			setOnClickListener {
				presenter.onReplaceCardButtonClicked(model)
			}
		}
	}

	override fun showCancelSuccess() {
		// After a successful cancel, the user is sent to the rewards tab.
		dashboardFlow.openRewardsTab(requireActivity())
	}

	override fun showDepositInfo(depositConfig: DepositInfo) {
		// FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing deposit activity in the
		// task, so the user returns to that one rather than stacking a second copy.
		PrepaidCardDepositActivity.startWithConfigurationAndFlags(
			requireActivity(),
			Intent.FLAG_ACTIVITY_CLEAR_TOP,
			depositConfig
		)
	}

	override fun showReplacementInfo(replacementInformationConfig: PrepaidCardReplacementInformationConfiguration) {
		PrepaidCardReplaceLostActivity.start(
			requireActivity(),
			ResourceIds.replaceLostCardTitle,
			ResourceIds.replaceLostCardSubtitle,
			replacementInformationConfig
		)
	}

	override fun showDeliveryAddress(deliveryAddressConfig: PrepaidCardOldDeliveryAddressConfiguration) {
		// The chosen address comes back through deliveryAddressLauncher, which adds
		// depositInfoConfig.
		deliveryAddressLauncher.launch(AddressForm.OldAddressForm(deliveryAddressConfig))
	}

	override fun showFeeAmount(feeCurrencyAndAmount: String) {
		viewBinding.replacementFeeItem.apply {
			setRightLabel(feeCurrencyAndAmount)
			visibility = View.VISIBLE
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Optional: stays null when the arguments lack this key or have no arguments at all.
		depositInfoConfig = arguments?.let {
			BundleCompat.getParcelable(
				it, "REPLACEMENT_LOST_INFO_EXTRA", PrepaidCardReplacementInformationConfiguration::class.java
			)
		}
		// Two separate failures: no arguments bundle at all, or a bundle without the model under
		// the key newInstance uses.
		model = (arguments ?: throw IllegalArgumentException("Fragment Started without arguments. Use newInstance()")).let {
			BundleCompat.getParcelable(it, "PPC_CARD_LOST_DATA_EXTRA", PrepaidCardLostUiModel::class.java)
		} ?: throw IllegalArgumentException("Fragment started without lost model as argument! Use newInstance() method")
		// Called only after model is set, because the presenter's callbacks can use it.
		presenter.onLostCardLoaded(model)
	}

	override fun showReplacementFee(replacementInformationConfig: PrepaidCardReplacementInformationConfiguration) {
		// Replaces any value read from the arguments. The next delivery-address result sends this
		// one.
		depositInfoConfig = replacementInformationConfig
	}

	companion object {
		/**
		 * Must match the key onViewCreated reads the model from.
		 */
		private const val DATA_BUNDLE_EXTRA = "PPC_CARD_LOST_DATA_EXTRA"

		@MethodMarker
		fun newInstance(
			cardLostData: PrepaidCardLostUiModel,
		): PrepaidCardLostFragment =
			PrepaidCardLostFragment().apply {
				arguments = bundleOf(
					DATA_BUNDLE_EXTRA to cardLostData
				)
			}
	}
}
