/*
 * Turns Play services location Tasks into suspend calls. checkLocationSettings2 asks
 * SettingsClient whether the device settings meet a high-accuracy request, and getCurrentLocation
 * asks FusedLocationProviderClient for a single fix and maps it to LocationData. Both go through
 * awaitTask, which resumes the coroutine from the task's success or failure listener. A
 * ResolvableApiException is rethrown as IntentSenderException holding an IntentSenderRequest, so a
 * caller can launch the system dialog that changes the settings.
 */
package taldavik

import android.Manifest
import android.location.Location
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.RequiresPermission
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * A class that makes it easier to use the location services.
 *
 * @constructor
 * @param fusedLocationProviderClient The [FusedLocationProviderClient] used to get the current location
 * @param settingsClient The [SettingsClient] for asserting the location settings.
 *
 */
class GeolocationAndroidHelper(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient
) {

    /**
     * A new value is assigned on each getCurrentLocation call; because it is lateinit, reading it
     * before the first call throws.
     */
    private lateinit var cancellationTokenSource: CancellationTokenSource

    /**
     * Built once per instance and used only for the settings check: high accuracy with a 5000 ms
     * interval.
     */
    private val settingsRequest: LocationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(
            LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                5000L
            ).apply {
                // Granularity follows whichever location permission the app holds, and the request
                // waits for an accurate fix.
                setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
                setWaitForAccurateLocation(true)
            }.build()

        )
        .build()

    /**
     * Check the device for proper location settings configured.
     *
     * @throws Exception
     */
    suspend fun checkLocationSettings2() {
        val locationSettingsResponseTask = settingsClient.checkLocationSettings(settingsRequest)
        // The response value is discarded. Returning normally means the settings are adequate;
        // otherwise the failure is thrown.
        awaitTask(locationSettingsResponseTask)
    }

    /**
     * Get the current location.
     *
     * @return the [LocationData] acquired.
     */
    @RequiresPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    suspend fun getCurrentLocation(): LocationData {
        // Each call creates its own token, so one request's token is not reused by the next.
        cancellationTokenSource = CancellationTokenSource()
        val task: Task<Location?> = fusedLocationProviderClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            cancellationTokenSource.token
        ).addOnCanceledListener {
            cancellationTokenSource.cancel()
        }
        // The task can succeed with a null Location when no fix is found; that case becomes an
        // IllegalStateException.
        return toLocationData(awaitTask(task) ?: throw IllegalStateException("No current location available"))
    }

    private suspend fun <T> awaitTask(task: Task<T>): T =
        suspendCoroutine { continuation ->
            task.addOnSuccessListener { continuation.resumeWith(Result.success(it)) }
            task.addOnFailureListener { resumeWithError(continuation, it) }
        }

    /**
     * Only resolvable errors are converted; every other exception reaches the caller unchanged.
     */
    private fun <T> resumeWithError(continuation: Continuation<T>, error: Exception) {

        // Resolvable settings errors are wrapped together with the request that resolves them
        if (error is ResolvableApiException) {
            continuation.resumeWith(Result.failure(error.toResolutionException()))
        } else {
            // When the task has failed
            continuation.resumeWith(Result.failure(error))
        }
    }

    private fun toLocationData(location: Location): LocationData =
        LocationData(latitude = location.latitude, longitude = location.longitude, accuracy = location.accuracy)

    /**
     * Wraps the pending resolution intent so that callers can launch it through an
     * IntentSenderRequest-based contract.
     */
    private fun ResolvableApiException.toResolutionException(): IntentSenderException =
        IntentSenderRequest.Builder(this.resolution).build()
            .let { IntentSenderException(it) }
}
