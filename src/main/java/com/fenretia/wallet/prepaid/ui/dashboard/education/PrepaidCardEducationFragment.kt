/*
 * Renders a prepaid-card education screen and routes the user into the card apply flow. The screen
 * reads an education model from its arguments and hands it to the presenter. The presenter then
 * calls back through the view methods to fill the item list, reveal labels and banners, open
 * bottom sheets or dialogs, or start the next apply activity. Before a PIN setup is launched
 * through an activity result contract, the apply info model is stored. It is also kept in saved
 * state, so the result callback can pass it back to the presenter after the fragment is recreated.
 * Tapping the clickable part of a bottom sheet dismisses that sheet and opens the help center.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.education

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.cydefen.PrepaidCardPinSetupContract as ApplyFlowContract
import app.cydefen.PrepaidCardPinSetupInput as ApplyFlowInput
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardEducationBinding
import com.fenretia.wallet.prepaid.ui.address.delivery.PrepaidCardNewDeliveryAddressActivity
import com.fenretia.wallet.prepaid.ui.address.delivery.old.PrepaidCardDeliveryAddressActivity
import com.fenretia.wallet.prepaid.ui.apply.physical.PrepaidCardApplyPhysicalActivity
import com.fenretia.wallet.prepaid.ui.apply.virtual.PrepaidCardApplyVirtualActivity
import com.fenretia.wallet.prepaid.ui.checklist.PrepaidCardCheckListActivity
import com.fenretia.wallet.prepaid.ui.personalinfo.PrepaidCardPersonalInfoActivity
import dialog.listener.DialogCancelListener as MessageDialogListener
import benefit.BenefitItem as EducationItem
import benefit.BenefitAdapter as EducationItemsAdapter
import app.help.navigation.HelpNavigator as HelpCenterFlow
import javax.inject.Inject
import app.auth3.ProgressErrorView
import app.inject.prepaid.PrepaidCardEducationCydeTo
import app.prepaidcard.PrepaidCardDeliveryAddressConfiguration as DeliveryAddressConfig
import app.prepaidcard.PrepaidCardEducationConfiguration as EducationUiModel
import app.prepaidcard.PrepaidCardPersonalInfoConfiguration as PersonalInfoConfig
import app.prepaidcard.PrepaidCardApplyInfoModel
import strings.PrepaidStrings

/**
 * Acts as the presenter's view, the listener for message dialog cancellation and the click
 * listener for bottom sheet label parts.
 */
class PrepaidCardEducationFragment :
    PrepaidCardEducationCydeTo<ProgressErrorView, PrepaidCardEducationPresenter, FragmentPrepaidCardEducationBinding>(),
    PrepaidCardEducationView,
    MessageDialogListener,
    BottomSheetLabel.OnPartClickedListener {

    @Inject
    lateinit var helpCenterFlow: HelpCenterFlow

    override val presenterClass: Class<PrepaidCardEducationPresenter> = PrepaidCardEducationPresenter::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrepaidCardEducationBinding =
        FragmentPrepaidCardEducationBinding::inflate

    private val adapter = EducationItemsAdapter()

    /**
     * Registered as a field initializer so the contract is in place before the fragment starts.
     * The callback reads applyInfoModel when the result arrives, so it gets whatever
     * showCardOverview stored or onViewCreated restored, which may be null.
     */
    private val launcher = registerForActivityResult(ApplyFlowContract()) { result ->
        presenter.showPinSetupResult(result, applyInfoModel)
    }

    /**
     * Set only in showCardOverview and restored from saved state, and read by the activity result
     * callback.
     */
    private var applyInfoModel: PrepaidCardApplyInfoModel? = null

    private fun closeHost() {
        requireActivity().finish()
    }

    /**
     * Forwards the model captured in showEducation to the presenter; the tapped view is not passed
     * on.
     */
    private fun onEducationButtonClicked(viewModel: EducationUiModel, view: View) {
        presenter.onGetYourCardButtonTap(viewModel)
    }

    companion object {
        private const val PPC_APPLY_INFO_EXTRA = "PPC_APPLY_INFO_EXTRA"
        private const val PPC_CARD_EDUCATION_UI_MODEL_EXTRA = "PPC_CARD_EDUCATION_UI_MODEL_EXTRA"

        @JvmStatic
        fun newInstance(educationModel: EducationUiModel): PrepaidCardEducationFragment = PrepaidCardEducationFragment().apply {
            arguments = bundleOf(
                PPC_CARD_EDUCATION_UI_MODEL_EXTRA to educationModel
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            itemsList.adapter = adapter
            // With nested scrolling off, the list does not send nested scroll events to a
            // scrolling parent.
            itemsList.isNestedScrollingEnabled = false
        }
        // On first creation savedInstanceState is null, so applyInfoModel stays null until
        // showCardOverview sets it. This runs before showEducationSetup, so the model is already
        // restored when the presenter starts.
        applyInfoModel = savedInstanceState?.let {
            BundleCompat.getParcelable(it, PPC_APPLY_INFO_EXTRA, PrepaidCardApplyInfoModel::class.java)
        }
        // A fragment not built through newInstance has no arguments and fails here rather than
        // showing an empty screen.
        val args = arguments ?: throw IllegalStateException("Fragment started without arguments!")
        val educationModel = BundleCompat.getParcelable(args, PPC_CARD_EDUCATION_UI_MODEL_EXTRA, EducationUiModel::class.java)
            ?: throw IllegalStateException("Fragment started without education model as argument!")
        presenter.showEducationSetup(educationModel)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when the model is null, and the restore in onViewCreated then yields
        // null again.
        applyInfoModel?.let {
            outState.putParcelable(PPC_APPLY_INFO_EXTRA, it)
        }
    }

    override fun showItems(items: List<EducationItem>) {
        adapter.submitList(items)
    }

    override fun onPartClicked(part: String) {
        openHelpCenter()
    }

    override fun showError() {
        // The dialog's callback finishes the host activity, so the error ends the whole screen.
        ConfigurableDialogFragment.showGeneralErrorDialog(
            requireActivity(),
            childFragmentManager
        ) { closeHost() }
    }

    override fun showEducation(educationUiModel: EducationUiModel) {
        with(viewBinding.educationButton) {
            visibility = View.VISIBLE
            // The listener captures the model passed to this call, and a later call replaces it.
            setOnClickListener { view ->
                onEducationButtonClicked(educationUiModel, view)
            }
        }
    }

    override fun showCardDetails(applyInfoModel: PrepaidCardApplyInfoModel) {
        PrepaidCardDeliveryAddressActivity.start(requireActivity(), applyInfoModel)
    }

    override fun showCardOverview(applyInfoModel: PrepaidCardApplyInfoModel) {
        // Stored before launching, so the result callback and onSaveInstanceState can see it while
        // the PIN setup is open.
        this.applyInfoModel = applyInfoModel
        launcher.launch(ApplyFlowInput())
    }

    override fun showDialog(dialogId: Int) {
        // The dialogId is given to the builder, and onCancelled receives an id back. Only the
        // primary listener is set to this fragment.
        MessageDialogFragment.Builder(dialogId)
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_cannot_match_location)
            .withToolbarIcon(R.drawable.ic_arrow_left)
            .withTitle(getString(PrepaidStrings.locationMismatchTitle))
            .withDescription(getString(PrepaidStrings.locationMismatchDescription))
            .withPrimaryButtonText(getString(PrepaidStrings.locationMismatchPositiveButton))
            .withSecondaryButtonText(getString(PrepaidStrings.locationMismatchNegativeButton))
            .withPrimaryListenerFragment(this)
            .build()
            .show(childFragmentManager, "MessageDialogFragment")
        // Runs on the host activity straight after the dialog is shown.
        requireActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_from_right_exit)
    }

    override fun onCancelled(dialogId: Int) {
        // Any cancelled dialog hides progress, whatever its id.
        presenter.hideProgress()
    }

    override fun openUrl(url: String) {
        // The url is parsed as given and sent as a view intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startImplicitIntent(intent, requireContext())
    }

    override fun navigateToApplyForPhysicalCard(applyInfoModel: PrepaidCardApplyInfoModel, cardPin: String?) {
        PrepaidCardApplyPhysicalActivity.start(requireActivity(), applyInfoModel, cardPin)
    }

    override fun showAboutCardButton(cardApplyInfoModel: PrepaidCardApplyInfoModel, @StringRes aboutCardButtonTitle: Int) {
        PrepaidCardCheckListActivity.start(
            requireActivity(),
            cardApplyInfoModel,
            aboutCardButtonTitle
        )
    }

    override fun showPhysicalCardInfo(applyInfoModel: PrepaidCardApplyInfoModel) {
        PrepaidCardApplyVirtualActivity.start(requireActivity(), applyInfoModel)
    }

    override fun showClickableDescription(@StringRes title: Int, description: String, clickablePart: String) {
        // Shown under the tag that openHelpCenter looks up. The clickable part goes in as a
        // one-item list, and a tap on it reaches onPartClicked, which ignores the text.
        BottomSheetLabel
            .newInstance(getString(title), description, arrayListOf(clickablePart))
            .show(childFragmentManager, "BottomSheetLabel")
    }

    override fun showOptionalBanner() {
        with(viewBinding) {
            extraInfo.visibility = View.VISIBLE
        }
    }

    override fun openHelpCenter() {
        // Expects a sheet with this tag to be showing. Both showClickableDescription and
        // showInfoDialog use the tag, so it finds whichever was shown last. The cast is non-null,
        // so a missing sheet throws here.
        val bottomSheetLabel = childFragmentManager.findFragmentByTag("BottomSheetLabel") as BottomSheetLabel
        bottomSheetLabel.dismiss()
        val currentActivity = requireActivity()
        // The sheet is dismissed before the help center is opened, so it is not left over the
        // screen.
        helpCenterFlow.openHelpCenter(currentActivity)
    }

    override fun showInfoDialog(@StringRes title: Int, @StringRes description: Int) {
        BottomSheetLabel
            .newInstance(getString(title), getString(description))
            .show(childFragmentManager, "BottomSheetLabel")
    }

    override fun showDeliveryAddress(deliveryAddressConfig: DeliveryAddressConfig) {
        PrepaidCardNewDeliveryAddressActivity.start(requireActivity(), deliveryAddressConfig)
    }

    override fun showDomesticUseDisclaimer() {
        // Shares statusLabel with showDomesticUseInfo, so the text from the later call wins.
        viewBinding.statusLabel.visibility = View.VISIBLE
        viewBinding.statusLabel.text = resources.getString(PrepaidStrings.statusMessage)
    }

    override fun showDomesticUseInfo() {
        viewBinding.statusLabel.visibility = View.VISIBLE
        // Same label as the disclaimer, with the alternative message text.
        viewBinding.statusLabel.text = resources.getString(PrepaidStrings.alternativeStatusMessage)
    }

    override fun showPersonalInfo(personalInfoConfig: PersonalInfoConfig) {
        PrepaidCardPersonalInfoActivity.start(requireActivity(), personalInfoConfig)
    }

    override fun showCardInfoHint() {
        with(viewBinding) {
            footer.visibility = View.VISIBLE
        }
    }
}
