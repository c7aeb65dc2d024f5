/*
 * Reports the device zone's UTC offset in whole seconds at the current instant, daylight saving
 * included; tests can swap the zone supplier.
 */
package app.matches

import androidx.annotation.VisibleForTesting
import java.util.Date
import java.util.TimeZone

class DeviceTimeZoneProvider @VisibleForTesting constructor(
    private val deviceTimeZone: () -> TimeZone
) {
    constructor() : this(
        deviceTimeZone = { TimeZone.getDefault() }
    )

    fun utcOffsetSeconds(): Int {
        val timeZone = deviceTimeZone()
        // getOffset gives milliseconds, so 3600000 becomes 3600.
        return timeZone.getOffset(Date().time) / 1000
    }
}
