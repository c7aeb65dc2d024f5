/*
 * Screen for electronic ID verification, where the user enters an Aadhar number and state, a PAN
 * and a driver's license number. It forwards input, clear-icon taps, the Continue button and
 * activity results to ElectronicVerificationContract, and it carries out the presenter's calls to
 * show errors, enable Continue, pick a state or navigate. Field and state values reach the
 * presenter three ways: through submit, when views restore their text, and alongside activity
 * results. The hosting activity must implement Callback, which receives step completion, the
 * loaded KYC status and the request to open a provider.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.id.idmerit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.FragmentElectronicVerificationBinding
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import com.solvibex.skrillpayments.v2.ui.kyc.status.VerificationStatusFragment
import com.solvibex.skrillpayments.v2.ui.search.StringsSearchActivity
import com.solvibex.skrillpayments.v2.ui.verification.TaldaVikType
import com.solvibex.skrillpayments.v2.ui.verification.VerificationResult
import com.solvibex.skrillpayments.views.TooltipBottomSheetDialogFragment
import com.fenretia.wallet.utils.setErrorText

class ElectronicVerificationFragment : BaseMvpFragment<ElectronicVerificationView,
        ElectronicVerificationContract, FragmentElectronicVerificationBinding>(), ElectronicVerificationView {

    /**
     * Set in onViewCreated. The navigate methods throw if the presenter calls them before then.
     */
    private lateinit var navController: NavController
    /**
     * Set in onAttach; onAttach throws if the host does not implement Callback, so it is only used
     * once attached.
     */
    private lateinit var callback: Callback

    override val layoutId: Int
        get() = R.layout.fragment_electronic_verification

    override val presenterClass: Class<ElectronicVerificationContract>
        get() = ElectronicVerificationContract::class.java

    /**
     * Implemented by the hosting activity.
     */
    interface Callback {

        /**
         * Receives a VerificationResult code; this fragment only sends VERIFICATION_COMPLETED.
         */
        fun onStepCompleted(verificationResult: Int)

        fun onKycStatusLoaded(kycStatus: KycStatus)

        fun openProvider(flow: TaldaVikType)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter is bound before initialize and before the listeners are set, so the
        // listeners' presenter lookups can find it.
        dataBinding.presenter = presenter
        presenter.initialize()
        setupListeners()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // After recreation, field text has now been restored by the views. Passing it to the
        // initialized presenter keeps its input state in line with what is shown.
        savedInstanceState?.run {
            // Uses the current text of all four fields, including the state shown on
            // spnAddharState.
            presenter.restoreInput(
                dataBinding.etAadharNumber.text.toString(),
                dataBinding.spnAddharState.text.toString(),
                dataBinding.etPan.text.toString(),
                dataBinding.etDriversLicense.text.toString()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the presenter along with the state text shown now. This includes
        // the state search started with SEARCH_REQUEST_CODE.
        presenter.handleActivityResult(
            requestCode,
            resultCode,
            data,
            dataBinding.spnAddharState.text.toString()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback) {
            callback = context
        } else {
            throw IllegalStateException("This fragment must be hosted by an activity that implements ${Callback::class.java.canonicalName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }

    override fun showStatesSearch(states: List<String>) {
        dataBinding.run {
            // Starts the search with this fragment and SEARCH_REQUEST_CODE, so its result comes
            // back through onActivityResult. The state field is passed in as well.
            StringsSearchActivity.start(
                this@ElectronicVerificationFragment,
                SEARCH_REQUEST_CODE,
                spnAddharState,
                states
            )
        }
    }

    override fun disableContinue() {
        dataBinding.btnContinue.run {
            isEnabled = false
        }
    }

    override fun enableContinue() {
        dataBinding.btnContinue.run {
            isEnabled = true
        }
    }

    override fun showAadharError() {
        dataBinding.run {
            tilAadharNumber.setErrorText(getString(R.string.idmerit_aadhar_number_error))
        }
    }

    override fun clearAadharError() {
        dataBinding.tilAadharNumber.setErrorText(null)
    }

    override fun showErrorDialog(title: Int, message: Int) {
        // If the fragment has no activity, no dialog is shown.
        activity?.supportFragmentManager?.let {
            val tooltipBottomSheetDialogFragment = TooltipBottomSheetDialogFragment
                .newInstance(title, message)
            tooltipBottomSheetDialogFragment.show(it, TooltipBottomSheetDialogFragment::class.java.name)
        }
    }

    override fun showState(state: String) {
        dataBinding.run {
            spnAddharState.run {
                text = state
            }
        }
    }

    override fun clearPanError() {
        dataBinding.tilPan.setErrorText(null)
    }

    override fun showPanError() {
        dataBinding.run {
            tilPan.setErrorText(getString(R.string.idmerit_pan_error))
        }
    }

    override fun clearDriversLicenseError() {
        dataBinding.run {
            tilDriversLicense.setErrorText(null)
        }
    }

    override fun showDriversLicenseError() {
        dataBinding.run {
            tilDriversLicense.setErrorText(getString(R.string.idmerit_drivers_license_error))
        }
    }

    override fun navigateToStatusFailure() {
        // The success and failure routes both use the global status action; they differ only in
        // which VerificationStatusFragment helper is called.
        VerificationStatusFragment
            .navigateToIdMeritError(
                navController = navController,
                action = R.id.action_global_verificationStatusFragment
            )
    }

    override fun navigateToStatusSuccess() {
        VerificationStatusFragment
            .navigateToIdMeritSuccess(
                navController = navController,
                action = R.id.action_global_verificationStatusFragment
            )
    }

    override fun notifyVerificationCompleted() {
        callback.onStepCompleted(VerificationResult.VERIFICATION_COMPLETED.code)
    }

    /**
     * The status is delivered to the host before the Ixrerex provider is opened.
     */
    override fun onKycStatusReceived(kycStatus: KycStatus) {
        callback.onKycStatusLoaded(kycStatus)
        callback.openProvider(TaldaVikType.IXREREX)
    }

    // The listeners use the presenter bound to the layout, which may not be set.
    private fun setupListeners() {
        dataBinding.run {
            tilAadharNumber.run {
                setEndIconOnClickListener {
                    presenter?.onAadharClearClicked()
                }
            }
            tilPan.run {
                setEndIconOnClickListener {
                    presenter?.onPanClearClicked()
                }
            }
            tilDriversLicense.run {
                setEndIconOnClickListener {
                    presenter?.onDriversLicenseClearClicked()
                }
            }
            btnContinue.run {
                setOnClickListener {
                    // The field texts are read with safe calls, so submit can receive null values.
                    presenter?.submit(
                        aadharNumber = etAadharNumber.text?.toString(),
                        aadharState = spnAddharState.text?.toString(),
                        pan = etPan.text?.toString(),
                        driversLicense = etDriversLicense.text?.toString()
                    )
                }
            }
            // Gives the state field the same name every time the listeners are set up.
            ViewCompat.setTransitionName(spnAddharState, SEARCH_TRANSITION_NAME)
        }
    }

    companion object {

        /**
         * Matches the search result in onActivityResult with the request made in showStatesSearch.
         */
        private const val SEARCH_REQUEST_CODE = 19
        private const val SEARCH_TRANSITION_NAME = "ANIMATION_SEARCH"
    }
}
