/*
 * Carries what prepaid card activation needs between Android components as a Parcelable data
 * class: the card id, provider, available actions, disclaimers, and optional expiry and PIN.
 * writeToParcel lays the fields down in a fixed order, and the creator reads them back in that
 * same order, so the two must change together. Each list is stored as its size followed by its
 * elements written inline. The reader rebuilds a list by calling the element CREATOR that many
 * times.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import app.card.types.LocationSource
import app.cards3.DisclaimerType

data class PrepaidCardActivateConfiguration(
    internal val cardId: String,
    internal val provider: LocationSource,
    internal val availableActions: List<PrepaidCardAvailableActionConfiguration> = emptyList(),
    internal val disclaimers: List<DisclaimerType> = emptyList(),
    internal val expiryMonthYear: String? = null,
    internal val cardPin: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        // writeParcelable also records the provider's class name, which is why the reader passes a
        // class loader to resolve it.
        parcel.writeParcelable(provider, flags)
        // The size prefix tells the reader how many inline elements follow. An empty list writes 0
        // and reads back as an empty list, not null.
        parcel.writeInt(availableActions.size)
        availableActions.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(disclaimers.size)
        disclaimers.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Both nullable strings round-trip null as null, so an absent expiry or PIN stays absent
        // after reading.
        parcel.writeString(expiryMonthYear)
        parcel.writeString(cardPin)
    }

    class PrepaidCardActivateConfigurationCreator :
        Parcelable.Creator<PrepaidCardActivateConfiguration> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardActivateConfiguration {
            // A null read here makes the cast throw rather than produce a model with a null
            // cardId.
            val cardId = parcel.readString() as String
            val orchestrator = parcel.readParcelable<LocationSource>(
                PrepaidCardActivateConfiguration::class.java.classLoader
            ) as LocationSource
            val actionsSize = parcel.readInt()
            val actions = arrayListOf<PrepaidCardAvailableActionConfiguration>()
            // Elements are consumed in list order. For a size of 2, exactly two action records are
            // read before the disclaimer count.
            repeat(actionsSize) {
                actions.add(PrepaidCardAvailableActionConfiguration.CREATOR.createFromParcel(parcel))
            }
            val disclaimersSize = parcel.readInt()
            val disclaimers = arrayListOf<DisclaimerType>()
            repeat(disclaimersSize) {
                disclaimers.add(DisclaimerType.CREATOR.createFromParcel(parcel))
            }
            val expiryMonthYear = parcel.readString()
            val cardPin = parcel.readString()
            return PrepaidCardActivateConfiguration(
                cardId, orchestrator, actions, disclaimers, expiryMonthYear, cardPin
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardActivateConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardActivateConfiguration> = PrepaidCardActivateConfigurationCreator()
    }
}
