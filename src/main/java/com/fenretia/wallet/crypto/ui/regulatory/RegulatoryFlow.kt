/*
 * Models which regulatory flow is requested, as a sealed set of Parcelable variants that can
 * travel in intents and saved state. Variants without state are Kotlin objects that write one
 * placeholder int. Their creators read that int back and return the same singleton, so equality
 * checks and when-branches still match after a round trip. Variants with data write their fields
 * in declaration order and read them back in that order. Each variant exposes a static CREATOR,
 * either as a @JvmField property or as a companion object named CREATOR, which is what
 * Parcel.readParcelable looks up.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.commons.api.model.Currency

/**
 * The sealed parent lets callers branch over every flow exhaustively with when.
 */
sealed class RegulatoryFlow : Parcelable {

    object Welcome : RegulatoryFlow() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The object has no state; a placeholder int is written
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Welcome> = object : Parcelable.Creator<Welcome> {

            // Reading the int keeps the parcel position in step with writeToParcel. The existing
            // singleton is returned, not a new instance.
            override fun createFromParcel(parcel: Parcel): Welcome = Welcome.also { parcel.readInt() }
            override fun newArray(size: Int): Array<Welcome?> = arrayOfNulls(size)
        }
    }

    object Intro : RegulatoryFlow() {
        override fun describeContents(): Int = 0
        /**
         * Intro uses the same placeholder scheme as Welcome, so its creator must read exactly one
         * int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Intro> = object : Parcelable.Creator<Intro> {
            override fun createFromParcel(parcel: Parcel): Intro = Intro.also { parcel.readInt() }
            override fun newArray(size: Int): Array<Intro?> = arrayOfNulls(size)
        }
    }

    data class CurrencyPair(
        val baseCurrency: String,
        val quoteCurrency: String
    ) : RegulatoryFlow() {

        override fun describeContents(): Int = 0
        /**
         * Writes base, then quote. createFromParcel must read in that same order, or the two
         * currencies would swap.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(baseCurrency)
            parcel.writeString(quoteCurrency)
        }

        /**
         * Logs under the label Details rather than the class name.
         */
        override fun toString(): String =
            "Details(baseCurrency=$baseCurrency, quoteCurrency=$quoteCurrency)"

        companion object CREATOR : Parcelable.Creator<CurrencyPair> {

            /**
             * Each !! throws if a string reads as null, which writeToParcel cannot produce from
             * these non-null fields.
             */
            override fun createFromParcel(parcel: Parcel): CurrencyPair =
                CurrencyPair(
                    baseCurrency = parcel.readString()!!,
                    quoteCurrency = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<CurrencyPair?> = arrayOfNulls(size)
        }
    }

    object Confirmation : RegulatoryFlow() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Confirmation> = object : Parcelable.Creator<Confirmation> {

            // Consumes the placeholder int before returning the singleton, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel): Confirmation {
                parcel.readInt()
                return Confirmation
            }

            override fun newArray(size: Int): Array<Confirmation?> = arrayOfNulls(size)
        }
    }

    data class PriceAlert(
        val currencyId: String?
    ) : RegulatoryFlow() {

        override fun describeContents(): Int = 0
        /**
         * writeString accepts null, so a missing currencyId round-trips as null with no extra
         * marker.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currencyId)
        }

        /**
         * Logs under the label PriceAlerts.
         */
        override fun toString(): String = "PriceAlerts(currencyId=$currencyId)"

        companion object CREATOR : Parcelable.Creator<PriceAlert> {

            /**
             * There is no !! here, because readString may return null and currencyId is nullable.
             */
            override fun createFromParcel(parcel: Parcel): PriceAlert =
                PriceAlert(
                    currencyId = parcel.readString()
                )

            override fun newArray(size: Int): Array<PriceAlert?> = arrayOfNulls(size)
        }
    }

    object Review : RegulatoryFlow() {
        override fun describeContents(): Int = 0
        /**
         * The expression body yields the Unit from writeInt, so it behaves the same as the block
         * form used by other variants.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeInt(1)

        @JvmField
        val CREATOR: Parcelable.Creator<Review> = object : Parcelable.Creator<Review> {

            override fun createFromParcel(parcel: Parcel): Review = Review.also { parcel.readInt() }
            override fun newArray(size: Int): Array<Review?> = arrayOfNulls(size)
        }
    }

    object Completed : RegulatoryFlow() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeInt(1)

        @JvmField
        val CREATOR: Parcelable.Creator<Completed> = object : Parcelable.Creator<Completed> {

            override fun createFromParcel(parcel: Parcel): Completed = Completed.also { parcel.readInt() }
            override fun newArray(size: Int): Array<Completed?> = arrayOfNulls(size)
        }
    }

    data class CryptoSend(
        val currency: Currency
    ) : RegulatoryFlow() {

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the Currency as a nested Parcelable, including its class name, so
            // readParcelable can find its creator.
            parcel.writeParcelable(currency, flags)
        }

        /**
         * Logs under the label SendCrypto.
         */
        override fun toString(): String = "SendCrypto(currency=$currency)"

        companion object CREATOR : Parcelable.Creator<CryptoSend> {

            /**
             * Uses CryptoSend's class loader to resolve Currency. The !! throws if the nested
             * value reads as null.
             */
            override fun createFromParcel(parcel: Parcel): CryptoSend = CryptoSend(
                currency = parcel.readParcelable(CryptoSend::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<CryptoSend?> = arrayOfNulls(size)
        }
    }

    object Rejected : RegulatoryFlow() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeInt(1)

        @JvmField
        val CREATOR: Parcelable.Creator<Rejected> = object : Parcelable.Creator<Rejected> {

            override fun createFromParcel(parcel: Parcel): Rejected {
                // Reads the placeholder so the parcel stays aligned, then hands back the shared
                // instance.
                parcel.readInt()
                return Rejected
            }

            override fun newArray(size: Int): Array<Rejected?> = arrayOfNulls(size)
        }
    }

    object Cancelled : RegulatoryFlow() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeInt(1)

        @JvmField
        val CREATOR: Parcelable.Creator<Cancelled> = object : Parcelable.Creator<Cancelled> {

            override fun createFromParcel(parcel: Parcel): Cancelled {
                parcel.readInt()
                return Cancelled
            }

            override fun newArray(size: Int): Array<Cancelled?> = arrayOfNulls(size)
        }
    }
}
