/*
 * Describes where the add-card flow starts from: a new card with its form options, or an existing
 * card with its number and brand. Both are passed as Parcelables. Each subclass writes its fields
 * in a fixed order, and its creator reads them back in exactly that order, so adding or reordering
 * a field means changing both sides together. Card types reuse CardType's own name-based parcel
 * format, while booleans and the nullable disclaimer type are encoded as ints.
 */
package com.fenretia.wallet.cardmanagement.addcard.ui

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.components.disclaimer.DisclaimerView.DisclaimerType

sealed class AddCardSource : Parcelable {
    /**
     * This is shared by both subclasses and is nullable; writeString and readString carry a null
     * through unchanged.
     */
    abstract val ctaText: String?

    data class NewCard(
        override val ctaText: String? = null,
        val acceptedCards: List<CardType> = emptyList(),
        val excludeCvv: Boolean = false,
        val forceSaveCardConsent: Boolean = false,
        val isNicknameAllowed: Boolean = false,
        val disclaimerText: String? = null,
        val disclaimerType: DisclaimerType? = null
    ) : AddCardSource() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ctaText)
            // The count comes first so the reader knows how many CardType names follow; an empty
            // list writes only 0.
            dest.writeInt(acceptedCards.size)
            acceptedCards.forEach { cardType ->
                cardType.writeToParcel(dest, flags)
            }
            // Each boolean is written as 1 or 0, and the reader treats any non-zero value as true.
            dest.writeInt(if (excludeCvv) 1 else 0)
            dest.writeInt(if (forceSaveCardConsent) 1 else 0)
            dest.writeInt(if (isNicknameAllowed) 1 else 0)
            dest.writeString(disclaimerText)
            // A presence flag precedes the nullable enum: a null writes 0 alone, and a set value
            // writes 1 followed by its constant name.
            if (disclaimerType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(disclaimerType.name)
            }
        }

        class NewCardCreator : Parcelable.Creator<NewCard> {
            override fun createFromParcel(parcel: Parcel): NewCard {
                val ctaText = parcel.readString()
                val listSize = parcel.readInt()
                val acceptedCards = ArrayList<CardType>(listSize)
                // Reads exactly listSize entries, each one consuming a single name written by
                // CardType.writeToParcel.
                repeat(listSize) {
                    acceptedCards.add(CardType.CREATOR.createFromParcel(parcel))
                }
                val excludeCvv = parcel.readInt() != 0
                val forceSaveCardConsent = parcel.readInt() != 0
                val isNicknameAllowed = parcel.readInt() != 0
                val disclaimerText = parcel.readString()
                // The flag decides whether a name follows. Reading a name when the flag is 0 would
                // shift every later read.
                val disclaimerType = if (parcel.readInt() == 0) null else DisclaimerType.valueOf(parcel.readString()!!)
                return NewCard(ctaText, acceptedCards, excludeCvv, forceSaveCardConsent, isNicknameAllowed, disclaimerText, disclaimerType)
            }

            override fun newArray(size: Int): Array<NewCard?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewCard> = NewCardCreator()
        }
    }

    data class ExistingCard(
        override val ctaText: String? = null,
        val cardNumber: String,
        val cardType: CardType
    ) : AddCardSource() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ctaText)
            dest.writeString(cardNumber)
            cardType.writeToParcel(dest, flags)
        }

        class ExistingCardCreator : Parcelable.Creator<ExistingCard> {
            override fun createFromParcel(parcel: Parcel): ExistingCard {
                // Arguments are evaluated left to right, matching the write order of ctaText,
                // cardNumber and then cardType. A null cardNumber fails the !!.
                return ExistingCard(parcel.readString(), parcel.readString()!!, CardType.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ExistingCard?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExistingCard> = ExistingCardCreator()
        }
    }
}
