/*
 * Shows the loyalty enrollment prompt with an acknowledge label and an enroll button, and forwards
 * taps on the terms link and the button to the presenter. The presenter picks the prompt variant
 * in init, which runs from onViewCreated after the binding exists. On success the fragment first
 * notifies its host activity through EnrollmentListener, then starts the success activity with the
 * dashboard flag from its arguments.
 */
package com.fenretia.wallet.loyalty.ui.enroll

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.checkbox.CheckboxState
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.loyalty.databinding.FragmentLoyaltyEnrollmentBinding
import com.fenretia.wallet.loyalty.ui.enrollsuccess.LoyaltyEnrollmentSuccessActivity
import javax.inject.Inject
import legal.LegalDisclosure
import app.resources7.ResourceIds
import welsavik.WebNavigator

internal class LoyaltyEnrollmentFragment :
    InjectableLoyaltyEnrollmentFragment<EnrollmentView, EnrollmentPresenter, FragmentLoyaltyEnrollmentBinding>(),
    EnrollmentView {

    interface EnrollmentListener {
        fun onEnrollDone()
    }

    override val presenterClass: Class<EnrollmentPresenter> = EnrollmentPresenter::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyEnrollmentBinding =
        FragmentLoyaltyEnrollmentBinding::inflate

    /**
     * Defaults to true both when the argument is absent and when arguments is null. A null passed
     * to newInstance is stored as null, and Bundle.getBoolean also reads that back as the default
     * true.
     */
    private val openDashboardFlag: Boolean by lazy {
        arguments?.getBoolean("EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL", true) ?: true
    }

    @Inject
    lateinit var webViewFlow: WebNavigator

    private var listener: EnrollmentListener? = null

    /**
     * The host activity becomes the listener only if it implements EnrollmentListener; otherwise
     * listener stays null and openSuccessScreen skips the callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? EnrollmentListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.init()
    }

    /**
     * Builds the shared header and button group for both prompt variants. The acknowledge control
     * starts enabled and the primary button disabled. acknowledgeClickablePart must be the exact
     * substring of acknowledgeText that acts as the terms link, because it is the key the tap
     * listener is registered under.
     */
    private fun showEnrollButtons(
        acknowledgeClickablePart: String,
        acknowledgeText: String,
        type: CheckboxState,
    ) {
        with(viewBinding.messageView) {
            imageWithDescriptionView.apply {
                setImage(R.drawable.ic_logo_knect_square)
                setTitle(ResourceIds.loyalty_enrollment_title)
                setDescription(ResourceIds.loyalty_enrollment_description)
            }
            buttonGroup.apply {
                setAcknowledgeButtonEnabled(true)
                setPrimaryButtonEnabled(false)
                setButtonGroupType(
                    ButtonConfig.AcknowledgeButtonConfig(
                        buttonText = getString(ResourceIds.loyalty_enrollment_enroll_button),
                        listener = ::onEnrollClick,
                        acknowledgeButtonType = type,
                        labelText = acknowledgeText,
                        clickableParts = mapOf(
                            acknowledgeClickablePart to ClickablePartsAndroidHelper.PartClickListener { onTermsClick() },
                        ),
                    ),
                )
            }
        }
    }

    private fun onEnrollClick(view: View) {
        presenter.onEnrollClicked()
    }

    private fun onTermsClick() {
        presenter.onTermsClicked()
    }

    /**
     * The terms string is both the clickable part and the format argument, so the link text
     * matches the text substituted into the label.
     */
    override fun showEnrollUnchecked() {
        showEnrollButtons(
            acknowledgeClickablePart = getString(ResourceIds.loyalty_enrollment_terms),
            acknowledgeText = getString(
                ResourceIds.loyalty_enrollment_acknowledge_unchecked,
                getString(ResourceIds.loyalty_enrollment_terms),
            ),
            type = CheckboxState.UNCHECKED,
        )
    }

    /**
     * Same as the unchecked variant but without a checkbox. The label also embeds the enroll
     * button text, and the terms string again doubles as the clickable part.
     */
    override fun showCheckboxlessEnrollment() {
        showEnrollButtons(
            acknowledgeClickablePart = getString(ResourceIds.loyalty_enrollment_terms),
            acknowledgeText = getString(
                ResourceIds.loyalty_enrollment_acknowledge_no_checkbox,
                getString(ResourceIds.loyalty_enrollment_enroll_button),
                getString(ResourceIds.loyalty_enrollment_terms),
            ),
            type = CheckboxState.NO_CHECKBOX,
        )
    }

    override fun openAgreement(agreementUrl: LegalDisclosure, title: String) {
        webViewFlow.openAgreement(requireActivity(), agreementUrl, title)
    }

    /**
     * Notifies the host first, which in the container activity ends in setResult and finish, then
     * starts the success activity from the same activity reference.
     */
    override fun openSuccessScreen() {
        listener?.onEnrollDone()
        LoyaltyEnrollmentSuccessActivity.start(requireActivity(), openDashboardFlag)
    }

    /**
     * Shown in the child fragment manager under the tag ok_dialog.
     */
    override fun showOkDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            requireContext(),
            title = ResourceIds.loyalty_enrollment_error_title,
            message = ResourceIds.loyalty_enrollment_error_message,
        ).show(childFragmentManager, "ok_dialog")
    }

    companion object {

        @JvmStatic
        fun newInstance(openLoyaltyDashboardAfterEnroll: Boolean?): LoyaltyEnrollmentFragment =
            LoyaltyEnrollmentFragment().apply {
                arguments = bundleOf("EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL" to openLoyaltyDashboardAfterEnroll)
            }
    }
}
