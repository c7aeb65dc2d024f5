/*
 * Parcelable settings for a prepaid card flow, written as card id, screen state and CardAction,
 * and read back in that same order.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

data class PrepaidCardConfiguration(
    val cardId: String? = null,
    val onTheWayScreenState: OnTheWayScreenState = OnTheWayScreenState.ACTIVATE_CARD,
    val challengeFlow: CardAction = CardAction.Acknowledge,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardConfiguration> = PrepaidCardConfigurationCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(cardId)
        onTheWayScreenState.writeToParcel(dest, flags)
        // writeParcelable records the concrete CardAction class before its fields, which lets
        // readParcelable find that subtype's CREATOR, such as ShowCardDetails or the Acknowledge
        // singleton.
        dest.writeParcelable(challengeFlow, flags)
    }
}

private class PrepaidCardConfigurationCreator : Parcelable.Creator<PrepaidCardConfiguration> {
    override fun createFromParcel(parcel: Parcel): PrepaidCardConfiguration {
        // readParcelable uses this class's class loader to resolve the CardAction subclass, and
        // the !! throws if it returns null.
        return PrepaidCardConfiguration(
            parcel.readString(),
            OnTheWayScreenState.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<CardAction>(PrepaidCardConfiguration::class.java.classLoader)!!,
        )
    }

    override fun newArray(size: Int): Array<out PrepaidCardConfiguration?> {
        return arrayOfNulls(size)
    }
}
