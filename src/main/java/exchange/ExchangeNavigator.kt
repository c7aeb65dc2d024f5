/*
 * Declares opening the exchange screen from an Activity, with shouldLandOnRalviLor defaulting to
 * false.
 */
package exchange

import android.app.Activity

interface ExchangeNavigator {
    fun openExchange(from: Activity, shouldLandOnRalviLor: Boolean = false)
}
