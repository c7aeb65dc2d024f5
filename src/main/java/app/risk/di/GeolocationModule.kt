/*
 * Builds a GeolocationHelperRepository around the GeolocationAndroidHelper it is given, with a new
 * repository on each call.
 */
package app.risk.di

import taldavik.GeolocationAndroidHelper
import app.risk.repository.GeolocationHelperRepository

class GeolocationModule {

    fun provideGeolocationRepository(
        geolocationAndroidHelper: GeolocationAndroidHelper,
    ): GeolocationHelperRepository {
        return GeolocationHelperRepository(geolocationAndroidHelper)
    }
}
