/*
 * Fragment view for the geolocation check. It shows a pulsing prompt, requests fine and coarse
 * location permission, launches location-settings resolutions, and reports the outcome either as a
 * success dialog or by navigating to a status screen. Each user or system result is forwarded to
 * the presenter: permission results, resolution result codes, retry clicks and dialog buttons.
 * Both result launchers are registered as property initializers, as the Activity Result API
 * requires before the fragment is started. navController is only set in onViewCreated, so
 * navigation can only work after the view exists.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.navigation.NavController
import androidx.navigation.Navigation
import annotations.MethodMarker
import app.resources3.ResourceIds
import app.resources3.ViewIds
import app.viewbinding3.ImageTextBinding
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.risk.ui.kyc.model.GeoVerificationStatus
import dialog.listener.DialogCancelListener

class GeolocationFragment :
    BaseGeolocationFragment<LocationSettingsView, GeolocationPresenterActions, ImageTextBinding>(),
    LocationSettingsView,
    DialogCancelListener {

    private lateinit var navController: NavController

    private var pulseAnimator: ObjectAnimator? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ImageTextBinding =
        ImageTextBinding::inflate

    override val presenterClass: Class<GeolocationPresenterActions> = GeolocationPresenterActions::class.java

    /**
     * Passes the result map plus whether Android would now show a rationale for coarse location.
     * After a denial, false usually means the user chose not to be asked again.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        presenter.onPermissionsResult(permissions, shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    private val intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        presenter.onActivityResult(result.resultCode)
    }

    private fun launchPermissionRequest() {
        permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    override fun showLocationPermissionRequest() {
        // Endless pulsing scale animation
        pulseAnimator?.cancel()
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            viewBinding.firstImage,
            PropertyValuesHolder.ofFloat("scaleX", 1.5f),
            PropertyValuesHolder.ofFloat("scaleY", 1.5f)
        ).apply {
            // Each run lasts 850 ms. With REVERSE the image grows to 1.5x and then shrinks back,
            // so one full pulse takes 1700 ms.
            duration = 850
            interpolator = FastOutSlowInInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        animator.start()
        pulseAnimator = animator
    }

    override fun showLocationSettingsRequest() {
        // If coarse permission is already granted, control goes back to the presenter and the user
        // is not prompted again. Otherwise the system permission dialog is shown.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            presenter.requestLocationPermission()
        } else {
            launchPermissionRequest()
        }
    }

    override fun launchSettingsResolution(intentSenderRequest: IntentSenderRequest) {
        intentSenderLauncher.launch(intentSenderRequest)
    }

    override fun showCheckingLocation() {
        launchPermissionRequest()
    }

    override fun showGeolocationSuccess() {
        MessageDialogFragment.Builder(332)
            .withImageId(ComponentResources.drawable.ic_il_success)
            .withTitle(getString(ResourceIds.geolocation_success_title))
            .withDescription(getString(ResourceIds.geolocation_success_description))
            .withPrimaryButtonText(getString(ComponentResources.string.continue_button))
            .withPrimaryListenerFragment(this)
            .build()
            .show(childFragmentManager, "MessageDialogFragment")
    }

    override fun showGeolocationFailed(geoVerificationStatus: GeoVerificationStatus) {
        // The failure status is sent to the status destination as a navigation argument bundle.
        val geoArgs = GeolocationFragmentArgs.Builder(geoVerificationStatus).build()
        navController.navigate(ViewIds.action_to_geo_verification_status, geoArgs.buildBundle())
    }

    override fun showPermissionRationale() {
        val dialogHandler = ConfigurableDialogFragment.newConfirmationDialogInstance(requireActivity(),
            ResourceIds.location_permission_title,
            ResourceIds.location_permission_message,
            { presenter.onOpenSettingsClicked() }, { presenter.onCancelClicked() })
        dialogHandler.show(childFragmentManager, "ok_dialog")
    }

    /**
     * Cancelling the dialog finishes the whole activity and reports RESULT_OK to its caller.
     */
    override fun onCancelled(dialogId: Int) {
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before presenter.init so that navController is ready if a view callback
        // navigates. Reading the lateinit field before this throws
        // UninitializedPropertyAccessException.
        navController = Navigation.findNavController(view)
        // Click listener registered through the AppDynamics runtime
        c_2.C(viewBinding.primaryButton) { presenter.onRetryClicked() }
        presenter.init()
    }

    override fun onDestroyView() {
        // The animator repeats forever and holds the image view, so it is stopped and released
        // when the view goes away.
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroyView()
    }

    companion object {
        @MethodMarker
        fun newInstance() = GeolocationFragment()
    }
}
