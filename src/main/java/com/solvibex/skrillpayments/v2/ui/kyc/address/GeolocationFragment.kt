/*
 * Runs the location check screen as the presenter directs. The presenter asks for the
 * fine-location permission or a Play services resolution using its own request codes. The answers
 * come back through onRequestPermissionsResult and onActivityResult, which pass them on unchanged.
 * The presenter can also start a pulse on ivPulse, open a success dialog whose listener leads to
 * finishWithResult, or navigate to the failure screen.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.address

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.gms.common.api.ResolvableApiException
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.FragmentGeolocationBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import com.solvibex.skrillpayments.v2.ui.verification.VerificationResult
import com.fenretia.wallet.gui.components.dialogs.ConfirmationDialogFragment
import com.fenretia.wallet.gui.components.dialogs.InfoDialogListener
import com.fenretia.wallet.gui.components.dialogs.info.InfoDialogBuilder

class GeolocationFragment : BaseMvpFragment<GeolocationViewContract, GeolocationView, FragmentGeolocationBinding>(), GeolocationViewContract, InfoDialogListener {

    private lateinit var navController: NavController

    private var pulseAnimator: ObjectAnimator? = null

    companion object

    override val layoutId: Int = R.layout.fragment_geolocation

    override val presenterClass: Class<GeolocationView> = GeolocationView::class.java

    /**
     * There are three outcomes. If the permission is already held, the presenter is told at once
     * with no system prompt. If Android says a rationale is due, the app's own dialog is shown
     * instead. Otherwise the system prompt opens, and its answer returns under requestCode through
     * onRequestPermissionsResult.
     */
    override fun requestLocationPermission(requestCode: Int) {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            presenter.onLocationPermissionGranted()
        } else {
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION))
            {
                showLocationPermissionDialog()
            } else {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
            }
        }
    }

    override fun startResolution(ex: ResolvableApiException, requestCode: Int) {
        ex.resolution.intentSender.let {
            // Launched from the fragment, so the resolution's result reaches this fragment's
            // onActivityResult under requestCode; the null fill-in intent and zero flags send the
            // resolution intent unchanged.
            startIntentSenderForResult(it, requestCode, null, 0, 0, 0, null)
        }
    }

    override fun showSuccessDialog() {
        // 332 is the dialog id handed back to finishWithResult
        InfoDialogBuilder(332).apply {
            setHeaderImage(R.drawable.ic_onboarding_background_v2)
            setIllustration(R.drawable.ic_illustration_pay_online)
            setTitle(getString(R.string.kyc_address_verification_success))
            setMessage(getString(R.string.location_now_verified))
            setButtonText(getString(R.string.continue_button))
            setListener(this@GeolocationFragment)
        }.let {
            it.build().show(childFragmentManager, "InfoDialogFragment")
        }
    }

    override fun finishWithResult(dialogId: Int) {
        // Hands the caller VERIFICATION_IN_PROGRESS as the activity result and closes the
        // activity; dialogId has no effect on either.
        requireActivity().apply {
            setResult(VerificationResult.VERIFICATION_IN_PROGRESS.code)
            finish()
        }
    }

    override fun startPulseAnimation() {
        // Cancels any earlier animator first, so a second call does not leave an infinite
        // animation running with no reference left to stop it.
        pulseAnimator?.cancel()
        // Each property goes from its current value to 1.5 over 850 ms and back in reverse,
        // forever; from scale 1.0, one full grow-and-shrink cycle takes 1700 ms.
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
            dataBinding.ivPulse,
            PropertyValuesHolder.ofFloat("scaleX", 1.5f),
            PropertyValuesHolder.ofFloat("scaleY", 1.5f)
        ).apply {
            duration = 850L
            interpolator = FastOutSlowInInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.also { it.start() }
    }

    override fun navigateToFailScreen() {
        navController.navigate(R.id.action_geolocationFragment_to_geolocationFailFragment)
    }

    private fun showLocationPermissionDialog() {
        // Both buttons report to the presenter, so this dialog itself neither requests the
        // permission nor gives up.
        ConfirmationDialogFragment.create(
            requireActivity(),
            R.string.allow_location,
            R.string.allow_location_reason,
            object : ConfirmationDialogFragment.OnButtonClickListener {
                override fun onClick() {
                    presenter.onAllowLocationClicked()
                }
            },
            object : ConfirmationDialogFragment.OnButtonClickListener {
                override fun onClick() {
                    presenter.onDenyLocationClicked()
                }
            }
        ).show(childFragmentManager, "ok_dialog")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so navController and the close listener exist before the
        // presenter can ask for navigation.
        presenter.onViewLoaded()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        dataBinding.ivClose.setOnClickListener {
            presenter.onCloseClicked()
        }
    }

    override fun onDestroyView() {
        // The infinite animator would otherwise keep running on the destroyed view's ImageView;
        // clearing the field lets startPulseAnimation start fresh once the view is recreated.
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroyView()
    }
}
