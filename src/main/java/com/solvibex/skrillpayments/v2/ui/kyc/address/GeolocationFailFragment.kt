/*
 * Shows the screen reached when geolocation fails, offering a retry back to the geolocation
 * screen, a route to the multi-document screen, and a close button whose visibility the presenter
 * picks. onViewCreated stores the NavController first. onActivityCreated, which runs after it,
 * binds the presenter to the layout and calls onViewLoaded, which answers with showCloseButton or
 * hideCloseButton. The navigate methods need navController set, or the lateinit access throws.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.address

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.FragmentGeolocationFailBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment

class GeolocationFailFragment: BaseMvpFragment<GeolocationFailViewContract, GeolocationFailPresenterContract, FragmentGeolocationFailBinding>(), GeolocationFailViewContract {

    companion object

    private lateinit var navController: NavController

    override val layoutId: Int = R.layout.fragment_geolocation_fail

    override val presenterClass: Class<GeolocationFailPresenterContract> = GeolocationFailPresenterContract::class.java

    override fun navigateToGeolocation() {
        navController.navigate(R.id.action_geolocationFailFragment_to_geolocationFragment)
    }

    override fun navigateToMultiDoc() {
        navController.navigate(R.id.action_geolocationFailFragment_to_multiDocFragment)
    }

    override fun showCloseButton() {
        dataBinding.ivClose.visibility = View.VISIBLE
        dataBinding.ivClose.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun hideCloseButton() {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the rest of the
        // screen does not shift.
        dataBinding.ivClose.visibility = View.INVISIBLE
    }

    override fun close() {
        activity?.finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding.presenter = presenter
        presenter.onViewLoaded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }

}
