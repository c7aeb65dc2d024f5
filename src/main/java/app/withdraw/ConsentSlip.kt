/*
 * A sealed set of slip kinds, each holding a slipId and a fixed type string, with parcel code
 * generated by @Parcelize.
 */
package app.withdraw

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConsentSlip : Parcelable {
    abstract val type: String
    abstract val slipId: String

    @Parcelize
    data class ConsentWarning(
            override val slipId: String,
    ) : ConsentSlip() {

        /**
         * Because type sits in the body, Parcelize does not write it; it is simply the constant
         * again after reading.
         */
        override val type = "CONSENT"
    }

    @Parcelize
    data class ScaChallenge(
            override val slipId: String,
    ) : ConsentSlip() {

        override val type = "PIN"
    }
}
