/*
 * Hosts the address step of a KYC flow. It binds the presenter into the layout, has it choose the
 * close view's visibility, and turns its callbacks into navigation or finishing the activity.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.address

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.KycAddressMascotBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment

class KycAddressMascotFragment : BaseMvpFragment<KycAddressView, KycAddressPresenterApi, KycAddressMascotBinding>(), KycAddressView {

	/**
	 * This is set in onViewCreated. Both navigate methods need that to have run first, or the
	 * lateinit access throws.
	 */
	private lateinit var navController: NavController

	override val layoutId: Int = R.layout.fragment_kyc_address_mascot

	override val presenterClass: Class<KycAddressPresenterApi> = KycAddressPresenterApi::class.java

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		dataBinding.setPresenter(presenter)
		presenter.updateYetiVisibility()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		navController = Navigation.findNavController(view)
	}

	override fun hideYetiClose() {
		// INVISIBLE keeps the view's layout space, unlike GONE, so neighbouring views do not
		// shift.
		dataBinding.yetiCloseView.visibility = View.INVISIBLE
	}

	override fun showYetiClose() {
		dataBinding.yetiCloseView.visibility = View.VISIBLE
	}

	override fun navigateToGeolocation() {
		navController.navigate(R.id.action_kycAddressMascotFragment_to_geolocationFragment)
	}

	override fun navigateToMultiDoc() {
		navController.navigate(R.id.action_kycAddressMascotFragment_to_multiDocFragment)
	}

	override fun close() {
		// Does nothing if the fragment is no longer attached to an activity.
		activity?.finish()
	}

	companion object
}
