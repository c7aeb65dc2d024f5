/*
 * Shows a geolocation verification status screen and turns presenter callbacks into layout changes
 * or navigation. On view creation it passes the status from the navigation arguments to the
 * presenter. Its view methods then set the title, button styles and visibility, or navigate to the
 * done or error destinations. The retry image and the two buttons forward clicks to the presenter.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import annotations.MethodMarker
import app.ui.style.ButtonStyle
import com.solvibex.skrillpayments.databinding.FragmentGeolocationFailBinding
import app.resources3.ResourceIds
import app.resources3.ViewIds

class GeolocationFailFragment :
    BaseGeolocationFailFragment<GeolocationNavigationView, GeolocationStatusListener, FragmentGeolocationFailBinding>(),
    GeolocationNavigationView {

    private val navArgs by navArgs<GeolocationFragmentArgs>()
    /**
     * Only set in onViewCreated, so showErrorState and showGeolocationDone must not run before the
     * view exists.
     */
    private lateinit var navController: NavController

    override val presenterClass: Class<GeolocationStatusListener>
        get() = GeolocationStatusListener::class.java

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentGeolocationFailBinding
        get() = FragmentGeolocationFailBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before showStatus so it is ready if the presenter answers with a navigation call.
        navController = Navigation.findNavController(view)
        presenter.showStatus(navArgs.geoVerificationStatus)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.apply {
            // These are the default actions; showVerificationRequired replaces the image's retry
            // action, and the state methods rebind the secondary button.
            firstImage.setOnClickListener {
                presenter.onRetry()
            }
            primaryButton.setOnClickListener {
                presenter.onCompleted()
            }
            secondaryButton.setOnClickListener {
                presenter.onStart()
            }
        }
    }

    override fun showAddressForm() {
        // INVISIBLE hides the image but keeps its space in the layout, unlike GONE.
        binding.firstImage.visibility = View.INVISIBLE
    }

    override fun showErrorState() {
        navController.navigate(ViewIds.actionGeolocationError)
    }

    /**
     * In the pending state the primary button is shown and the secondary button gets the secondary
     * style.
     */
    override fun showPendingState() {
        binding.apply {
            titleText.text = getString(ResourceIds.geolocationPendingTitle)
            primaryButton.visibility = View.VISIBLE
            secondaryButton.buttonType = ButtonStyle.SECONDARY
            secondaryButton.setOnClickListener {
                presenter.onStart()
            }
        }
    }

    override fun showIncompleteState() {
        binding.apply {
            titleText.text = getString(ResourceIds.geolocationIncompleteTitle)
            // GONE removes the primary button from the layout, and the secondary button takes the
            // primary style so it becomes the main action.
            primaryButton.visibility = View.GONE
            secondaryButton.buttonType = ButtonStyle.PRIMARY
            secondaryButton.setOnClickListener {
                presenter.onStart()
            }
        }
    }

    override fun showVerificationRequired() {
        binding.firstImage.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // requireActivity throws if the fragment is detached, while close uses the
                // nullable activity and does nothing in that case.
                requireActivity().finish()
            }
        }
    }

    override fun showGeolocationDone() {
        navController.navigate(ViewIds.actionGeolocationDone)
    }

    override fun close() {
        activity?.finish()
    }

    companion object {
        @MethodMarker
        fun newInstance() = GeolocationFailFragment()
    }
}
