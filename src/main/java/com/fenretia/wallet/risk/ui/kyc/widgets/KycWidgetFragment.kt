/*
 * Shows a KYC status card and routes its taps and results to the presenter. onResume asks the
 * presenter to set up the widget, and the presenter calls back into the show and hide methods,
 * which set the card's icon, texts, tag and click actions. The last tag shown is kept in tagStatus
 * and sent back with card and action taps. The two result launchers are registered in
 * onViewCreated, so clearKycWidget and startKycSdk work only after the view exists, and their
 * results go to showHighRiskResult and onKycSdkResult.
 */
package com.fenretia.wallet.risk.ui.kyc.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import annotations.MethodMarker
import com.fenretia.wallet.components.tag.TagView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.risk.databinding.FragmentKycWidgetBinding
import com.fenretia.wallet.risk.ui.verificationandfeatures.VerificationAndFeaturesActivity
import dialog.listener.DialogCancelListener
import app.help.navigation.HelpNavigator
import javax.inject.Inject
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc2.KycTrigger
import kyc.navigation.TaldaVikNavigator
import kyc.navigation.ResultLauncherProvider
import app.kyc2.KycSdkInput
import kyc3.KycStatus
import kyc.view.KycWidgetContract
import kyc.view.KycWidgetView
import kyc.view.MviFragment
import app.kyc.KycWidget
import app.kyc.TagState
import app.resources3.ResourceIds
import app.ui.util.onClick

class KycWidgetFragment :
    MviFragment<KycWidgetView, KycWidgetContract, FragmentKycWidgetBinding>(), KycWidgetView,
    DialogCancelListener {

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    @Inject
    lateinit var kycSdkFlow: ResultLauncherProvider

    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    /**
     * Null until showWidgetTag runs, and passed to the presenter as-is on taps, so taps before
     * then send null.
     */
    private var tagStatus: TagView.Status? = null

    /**
     * Assigned in onViewCreated, and using either launcher earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var kycLauncher: ActivityResultLauncher<KycTrigger>
    private lateinit var kycSdkLauncher: ActivityResultLauncher<KycSdkInput>

    /**
     * Kept so onCancelled can dismiss the dialog, and null until showKycSuccess runs.
     */
    private var messageDialog: MessageDialogFragment? = null

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentKycWidgetBinding =
        FragmentKycWidgetBinding::inflate

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a launched KYC flow refreshes the card.
        presenter.initKycWidget()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the fragment starts, as the Activity Result API requires.
        kycLauncher = registerForActivityResult(taldaVik.getResultContract()) {
            presenter.showHighRiskResult(it)
        }

        // Default card tap, which restoreCardClick re-applies after openKycCase has replaced it.
        binding.cvKycWidget.onClick {
            presenter.updateTagStatus(tagStatus)
        }

        kycSdkLauncher =
            kycSdkFlow.createFragmentLauncher(this) { presenter.onKycSdkResult(it) }
    }

    override val bindingClass: Class<KycWidgetContract> = KycWidgetContract::class.java


    override fun showWidgetTag(tag: TagState.TagActive) {
        binding.statusItem.setTagText(tag.tagStatusViewText)
        binding.statusItem.setTagStatus(tag.tagStatusViewType)
        tagStatus = tag.tagStatusViewType
    }


    override fun showKycProgress() {
        binding.statusItem.setActionText(ResourceIds.progressActionText)
        // openKycCase may have pointed the card tap at openCase, so it is reset to tag updates.
        restoreCardClick()
        binding.statusItem.setActionTextClickListener {
            presenter.updateWidgetTagStatus(tagStatus)
        }
    }

    override fun hideKycProgress() {
        VerificationAndFeaturesActivity.start(requireActivity())
    }

    override fun showKycStart() {
        binding.statusItem.setActionText(ResourceIds.startActionText)
        restoreCardClick()
        binding.statusItem.setActionTextClickListener {
            presenter.updateWidgetTagStatus(tagStatus)
        }
    }

    override fun hideKycStart() {
        // Unlike the other action texts, this one is resolved to a string here through getString.
        binding.statusItem.setActionText(getString(ResourceIds.dialogActionText))
        restoreCardClick()
        binding.statusItem.setActionTextClickListener {
            presenter.onReverifyButtonClicked()
        }
    }

    override fun showKycRetry() {
        // The retry state hides the whole card, and showKycWidget makes it visible again.
        binding.container.visibility = View.GONE
    }

    override fun showKycError() {
        // Null clears the action text, and no new action listener is set.
        binding.statusItem.setActionText(null)
        restoreCardClick()
    }

    private fun restoreCardClick() {
        binding.cvKycWidget.onClick {
            presenter.updateTagStatus(tagStatus)
        }
    }

    override fun showKycWidget(kycWidget: KycWidget) {
        binding.container.visibility = View.VISIBLE
        // The icon is a drawable resource id, resolved against the status item's context.
        binding.statusItem.setImageDrawable(
            ContextCompat.getDrawable(
                binding.statusItem.context, kycWidget.icon
            )
        )
        binding.statusItem.setTitle(kycWidget.title)
        binding.statusItem.setSubtitle(kycWidget.description)
    }

    override fun clearKycWidget() {
        // The result returns through the launcher callback to presenter.showHighRiskResult.
        kycLauncher.launch(KycTrigger.PROVIDE_KYC_DETAILS)
    }

    override fun openKycUrl(caseId: String) {
        helpCenterFlow.openSupportCase(requireActivity(), caseId, getString(ResourceIds.supportCaseTitle))
    }

    override fun openKycCase(caseId: String) {
        // Both the action text and the card open the same case, and this card click replaces the
        // tag-update one until restoreCardClick runs.
        binding.statusItem.setActionText(ResourceIds.caseActionText)
        binding.statusItem.setActionTextClickListener {
            presenter.openCase(caseId)
        }
        binding.cvKycWidget.onClick {
            presenter.openCase(caseId)
        }
    }

    override fun showKycStatus(kycStatus: KycStatus) {
        taldaVik.startKyc(
            requireActivity(),
            KycConfiguration(kycStatus),
            KycRequirement.UNKNOWN
        )
    }

    override fun startKycSdk(kycSdkInput: KycSdkInput) {
        kycSdkLauncher.launch(kycSdkInput)
    }

    override fun showKycSuccess() {
        // The primary listener is this fragment, and the new dialog replaces any earlier
        // reference.
        messageDialog = taldaVik.createMessageDialog(123)
            .withPrimaryListenerFragment(this)
            .build()
        // Shown on the activity's fragment manager, so the dialog is not a child of this fragment.
        messageDialog?.show(requireActivity().supportFragmentManager, "MessageDialogFragment")
    }

    override fun onCancelled(dialogId: Int) {
        // Dismisses the last dialog shown, whatever dialogId is passed.
        messageDialog?.dismiss()
    }

    companion object {
        @MethodMarker
        fun newInstance(): KycWidgetFragment = KycWidgetFragment()
    }
}
