/*
 * Wraps GeolocationAndroidHelper so that location refresh and lookup can be overridden through its
 * open members.
 */
package app.risk.repository

import android.Manifest
import androidx.annotation.RequiresPermission
import taldavik.GeolocationAndroidHelper
import taldavik.LocationData

open class GeolocationHelperRepository(
  private val geolocationAndroidHelper: GeolocationAndroidHelper
) {
  open suspend fun refreshGeolocation() {
    geolocationAndroidHelper.checkLocationSettings2()
  }

  /**
   * Android lint expects callers to hold the coarse location permission before calling this.
   */
  @RequiresPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
  open suspend fun getCurrentLocation(): LocationData {
    return geolocationAndroidHelper.getCurrentLocation()
  }
}
