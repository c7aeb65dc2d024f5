/*
 * Shows an introductory KYC screen whose title, body and button text are picked by the presenter
 * from two navigation arguments. The host activity must implement Callback2, checked in onAttach,
 * because two of the view callbacks hand control to it instead of changing the screen.
 * onViewCreated wires the button to presenter.continueFlow and asks the presenter for content. The
 * presenter's answers come back as the KycMascotView methods below: some restyle the screen, and
 * the others call the host.
 */
package com.fenretia.wallet.risk.ui.kyc.id

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import annotations.MethodMarker
import com.solvibex.skrillpayments.databinding.FragmentKycMascotBinding

internal class KycMascotFragment :
    HiltKycMascotFragment<KycMascotView, KycMascotPresenter, FragmentKycMascotBinding>(),
    KycMascotView {

    private val args: KycMascotFragmentArgs by navArgs()

    override val presenterClass: Class<KycMascotPresenter>
        get() = KycMascotPresenter::class.java

    /**
     * Assigned in onAttach, so showIntroduction and showComplianceDetailsForm must not be called
     * before the fragment is attached.
     */
    private lateinit var callback: Callback2

    private var navController: NavController? = null

    override fun showKycAction() {
        // INVISIBLE keeps the image's layout space, so the text does not shift when
        // showOutsideKycAction makes it visible again.
        viewBinding.content.image.visibility = View.INVISIBLE
    }

    override fun showRequestWithoutRestriction() {
        with(viewBinding.content) {
            // This variant and showRestrictionWithoutMroif share the description and start-button
            // text and differ only in the title.
            titleText.text = getString(com.fenretia.wallet.strings.R.string.kyc_mascot_upload_title)
            bodyText.text = getString(com.fenretia.wallet.strings.R.string.kyc_mascot_description)
            button.setButtonTitle(getString(com.fenretia.wallet.strings.R.string.kyc_mascot_start_button))
        }
    }

    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentKycMascotBinding
        get() = FragmentKycMascotBinding::inflate

    override fun showRestrictionWithoutMroif() {
        with(viewBinding.content) {
            titleText.text = getString(com.fenretia.wallet.strings.R.string.kyc_mascot_id_verification_title)
            bodyText.text = getString(com.fenretia.wallet.strings.R.string.kyc_mascot_description)
            button.setButtonTitle(getString(com.fenretia.wallet.strings.R.string.kyc_mascot_start_button))
        }
    }

    override fun showOutsideKycAction() {
        // The image also works as a close control: clicking it finishes the whole hosting activity
        // instead of popping the navigation back stack.
        viewBinding.content.image.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                onCloseClicked()
            }
        }
    }

    override fun showIntroduction() {
        // Back navigation is handled by the host activity through the callback, not by this
        // fragment.
        callback.onBackRequested()
    }

    override fun showRestrictionWithMroif() {
        with(viewBinding.content) {
            titleText.text = getString(com.fenretia.wallet.strings.R.string.kyc_mascot_risk_warning_title)
            bodyText.text = getString(com.fenretia.wallet.strings.R.string.kyc_mascot_risk_warning_description)
            button.setButtonTitle(getString(com.fenretia.wallet.strings.R.string.kyc_mascot_risk_warning_button))
        }
    }

    override fun showComplianceDetailsForm(formName: String?) {
        // formName is passed through unchanged, including null.
        callback.onFormSubmitted(formName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with a clear message rather than later at the first callback use.
        callback = context as? Callback2
            ?: throw IllegalStateException(
                "This fragment must be hosted by an activity that implements " +
                    Callback2::class.java.canonicalName
            )
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)

        viewBinding.content.button.setOnClickListener { onNextClicked() }

        val isForIdRestriction = args.forIdRestriction
        val withCmcif = args.withMroif
        // Both flags go to the presenter, which picks which of the show variants above the view
        // receives.
        presenter.showMascotContent(isForIdRestriction, withCmcif)
    }

    private fun onCloseClicked() {
        requireActivity().finish()
    }

    private fun onNextClicked() {
        presenter.continueFlow()
    }

    /**
     * Implemented by the hosting activity.
     */
    interface Callback2 {
        fun onFormSubmitted(formName: String?)
        fun onBackRequested()
    }

    companion object {
        @MethodMarker
        fun newInstance(): KycMascotFragment {
            return KycMascotFragment()
        }
    }

}
