package host

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host shim for Robolectric: the emulated device has Google Play services, as the phones the app runs on do.
 * Robolectric's package manager has no Play services package, so the availability check would report it missing.
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesDevice {

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
