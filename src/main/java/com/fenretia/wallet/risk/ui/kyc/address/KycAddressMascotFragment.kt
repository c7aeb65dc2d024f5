/*
 * Shows the geolocation status step of the address flow. Each onStart hands the status from the
 * navigation arguments to the presenter. The presenter answers through the show* callbacks: some
 * rewrite the label and buttons, while others navigate to the next destination. navController is
 * captured in onViewCreated, which runs before onStart, so the navigating callbacks can use it.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.resources3.ResourceIds
import app.resources3.ViewIds
import app.ui.style.ButtonStyle
import app.ui.util.setClickListener
import com.fenretia.wallet.risk.databinding.FragmentKycAddressMascotBinding

class KycAddressMascotFragment :
    BaseKycAddressMascotFragment<GeolocationNavigationScreen, GeolocationStatusPresenter, FragmentKycAddressMascotBinding>(),
    GeolocationNavigationScreen {

    private lateinit var navController: NavController
    private val args by navArgs<KycAddressMascotFragmentArgs>()

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentKycAddressMascotBinding =
        FragmentKycAddressMascotBinding::inflate

    override val presenterClass: Class<GeolocationStatusPresenter> = GeolocationStatusPresenter::class.java

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the fragment comes back to the foreground. The status is
        // therefore re-evaluated and the click listeners re-bound on every return.
        presenter.showStatus(args.geoVerificationStatus)
        bindClickListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }

    private fun bindClickListeners() {
        // Both leave the address step for later: GeolocationStatusPresenter.onRetry closes the screen.
        viewBinding.rightIcon.setOnClickListener {
            presenter.onRetry()
        }

        viewBinding.primaryButton.setOnClickListener {
            presenter.onRetry()
        }
    }

    /**
     * The secondary button's listener is set again whenever a state callback runs, and it always
     * calls presenter.onStart.
     */
    private fun setButtonStyle(type: ButtonStyle) {
        with(viewBinding.secondaryButton) {
            setButtonType(type)
            setClickListener {
                presenter.onStart()
            }
        }
    }

    override fun showAddressForm() {
        viewBinding.rightIcon.visibility = View.INVISIBLE
    }

    override fun showErrorState() {
        // Navigates by destination id within the graph the activity set.
        navController.navigate(ViewIds.navViewCaptureFragment)
    }

    override fun showPendingState() {
        with(viewBinding) {
            label.text.text = getString(ResourceIds.pendingStateLabel)
            primaryButton.visibility = View.VISIBLE
            // In the pending and retry states the primary button is visible, so the secondary
            // button takes the secondary style.
            setButtonStyle(ButtonStyle.SECONDARY)
        }
    }

    override fun showIncompleteState() {
        with(viewBinding) {
            label.text.text = getString(ResourceIds.incompleteStateLabel)
            primaryButton.visibility = View.GONE
            // In the incomplete state the primary button is gone, so the secondary button is
            // styled as primary and becomes the single main action.
            setButtonStyle(ButtonStyle.PRIMARY)
        }
    }

    override fun showVerificationRequired() {
        viewBinding.rightIcon.visibility = View.VISIBLE
    }

    override fun showGeolocationDone() {
        navController.navigate(ViewIds.navDocCaptureFragment)
    }

    override fun close() {
        // The safe call makes this a no-op when the fragment is no longer attached to an activity.
        activity?.finish()
    }

    override fun showRetryOption() {
        with(viewBinding) {
            label.text.text = getString(ResourceIds.retryStateLabel)
            primaryButton.visibility = View.VISIBLE
            setButtonStyle(ButtonStyle.SECONDARY)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = KycAddressMascotFragment()
    }
}
