/*
 * Defines the closed set of card actions and their hand-written Parcel encoding, so an action can
 * travel inside a Bundle or another Parcelable such as PrepaidCardConfiguration. Each subtype
 * exposes a static CREATOR whose createFromParcel reads values back in exactly the order
 * writeToParcel wrote them. Acknowledge carries no data and is restored as its single instance,
 * while the two data classes rebuild a fresh copy from their strings.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

sealed class CardAction : Parcelable {
    object Acknowledge : CardAction() {
        @JvmField
        val CREATOR: Parcelable.Creator<Acknowledge> = AcknowledgeCreator
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a marker int even though there is no state, and AcknowledgeCreator reads and
            // discards exactly one int, so both sides consume the same bytes.
            dest.writeInt(1)
        }

        private object AcknowledgeCreator : Parcelable.Creator<Acknowledge> {
            override fun createFromParcel(source: Parcel): Acknowledge {
                source.readInt()
                return Acknowledge
            }

            override fun newArray(size: Int): Array<Acknowledge?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CopyCardPan(
        val cardNumber: String,
    ) : CardAction() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CopyCardPan> = CopyCardPanCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(cardNumber)
        }
    }

    data class ShowCardDetails(
        val cardId: String,
        val pan: String,
        val cvv: String,
        val expiry: String,
        val cardHolderName: String,
    ) : CardAction() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowCardDetails> = ShowCardDetailsCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // This field order is the wire format: ShowCardDetailsCreator feeds five reads
            // positionally into the constructor, so reordering either side silently shuffles pan,
            // cvv and the rest without any error.
            dest.writeString(cardId)
            dest.writeString(pan)
            dest.writeString(cvv)
            dest.writeString(expiry)
            dest.writeString(cardHolderName)
        }
    }
}

private class CopyCardPanCreator : Parcelable.Creator<CardAction.CopyCardPan> {
    override fun createFromParcel(parcel: Parcel): CardAction.CopyCardPan {
        // The cast throws if the parcel yields null; writeToParcel writes the non-null cardNumber,
        // so a matching pair round-trips.
        return CardAction.CopyCardPan(parcel.readString() as String)
    }

    override fun newArray(size: Int): Array<out CardAction.CopyCardPan?> {
        return arrayOfNulls(size)
    }
}

private class ShowCardDetailsCreator : Parcelable.Creator<CardAction.ShowCardDetails> {
    override fun createFromParcel(parcel: Parcel): CardAction.ShowCardDetails {
        return CardAction.ShowCardDetails(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
        )
    }

    override fun newArray(size: Int): Array<out CardAction.ShowCardDetails?> {
        return arrayOfNulls(size)
    }
}
