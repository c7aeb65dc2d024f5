/*
 * Enum of card brands that crosses Android component boundaries as a Parcelable by writing only
 * its constant name, and is rebuilt by CREATOR, which looks that name up with valueOf. displayName
 * gives a label for each brand: three brands use fixed strings, JCB keeps its constant name, and
 * every other constant is capitalised from its name.
 */
package com.fenretia.wallet.cardmanagement.addcard.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import java.util.Locale

enum class CardType : Parcelable {
    AMEX,
    CARTEBLEUE,
    DINERS,
    JCB,
    MAESTRO,
    MASTERCARD,
    MC,
    NETELLER,
    SKRILL_CARD,
    VISA,
    DISCOVER,
    SKRILL_CARD_POS,
    SKRILL_CARD_ATM,
    NET_PLUS_CARD,
    VISA_E,
    LASER,
    UNKNOWN;

    val displayName: String
        get() = when (this) {
            AMEX -> AMEX_DISPLAY_NAME
            SKRILL_CARD -> SKRILL_CARD_DISPLAY_NAME
            NET_PLUS_CARD -> NET_PLUS_CARD_DISPLAY_NAME
            JCB -> this.name
            else -> name[0].uppercaseChar() + name.substring(1).lowercase(Locale.getDefault())
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object {
        @VisibleForTesting
        const val AMEX_DISPLAY_NAME = "American Express"
        @VisibleForTesting
        const val SKRILL_CARD_DISPLAY_NAME = "Skrill Card"
        @VisibleForTesting
        const val NET_PLUS_CARD_DISPLAY_NAME = "Net+ Card"
        @JvmField
        val CREATOR: Parcelable.Creator<CardType> = object : Parcelable.Creator<CardType> {
            override fun createFromParcel(source: Parcel): CardType {
                // Reads the name that writeToParcel wrote. A null string fails the !!, and a name
                // that matches no constant makes valueOf throw, so renaming a constant breaks
                // reading names written under the old one.
                return valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<CardType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
