/*
 * Holds the nullable inputs of a recurring-order setup screen and writes them into a Parcel.
 * CREATOR reads the fields back in exactly the order writeToParcel writes them, so the two must
 * change together. The currency list and the fees each carry a leading 0/1 presence flag, while
 * the other fields rely on Parcel's own null handling.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import android.os.Parcel
import android.os.Parcelable
import app.crypto2.FeesUiModel
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

data class CryptoSolsaTiaState(
    val minAmount: BigDecimal?,
    val baseCurrencies: List<Currency>?,
    val selectedBaseCurrency: Currency?,
    val selectedQuoteCurrency: Currency?,
    val feeFactor: BigDecimal?,
    val fees: FeesUiModel?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(minAmount)
        // The list is written as a flag, then its size, then each element, so two currencies
        // produce 1, 2, currency, currency, and null produces only 0.
        if (baseCurrencies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(baseCurrencies.size)
            for (currency in baseCurrencies) {
                dest.writeParcelable(currency, flags)
            }
        }
        dest.writeParcelable(selectedBaseCurrency, flags)
        dest.writeParcelable(selectedQuoteCurrency, flags)
        dest.writeSerializable(feeFactor)
        // Fees are written inline through their own writeToParcel and not as a parcelable, so the
        // reader must call FeesUiModel.CREATOR directly after the flag.
        if (fees == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fees.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoSolsaTiaState> = object : Parcelable.Creator<CryptoSolsaTiaState> {
            override fun createFromParcel(parcel: Parcel) = CryptoSolsaTiaState(
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readParcelable(CryptoSolsaTiaState::class.java.classLoader)!! },
                parcel.readParcelable(CryptoSolsaTiaState::class.java.classLoader),
                parcel.readParcelable(CryptoSolsaTiaState::class.java.classLoader),
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else FeesUiModel.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<CryptoSolsaTiaState>(size)
        }
    }
}
