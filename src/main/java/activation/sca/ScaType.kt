/*
 * Sealed Parcelable hierarchy with a PIN variant holding no data and event variants that each
 * carry a ScaEvent.
 */
package activation.sca

import android.os.Parcelable
import com.fenretia.wallet.activation.api.model.ScaEvent
import kotlinx.parcelize.Parcelize

sealed interface ScaType : Parcelable {

    sealed class PinType : ScaType {

        @Parcelize
        data object Pin : PinType()
    }

    sealed class ScaEventType : ScaType {
        /**
         * Each event subtype must supply this, so callers can read the event without checking the
         * concrete subtype.
         */
        abstract val scaEvent: ScaEvent

        @Parcelize
        data class Pin(
            override val scaEvent: ScaEvent,
        ) : ScaEventType()

        /**
         * Carries an email beside the event, which the plain Pin event variant lacks.
         */
        @Parcelize
        data class BiometricsOrPin(
            override val scaEvent: ScaEvent,
            val email: String,
        ) : ScaEventType()
    }
}
