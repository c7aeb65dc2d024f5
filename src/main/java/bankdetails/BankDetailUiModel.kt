/*
 * Holds the bank transfer details and disclaimers for display, and makes them Parcelable for
 * passing between Android components. writeToParcel writes eleven strings, then the disclaimer
 * count, then each disclaimer. The private constructor reads them back in that same order.
 */
package bankdetails

import android.os.Parcel
import android.os.Parcelable
import deposit.disclaimer.DisclaimerUiModel

data class BankDetailUiModel(
    val referenceNumber: String,
    val recipient: String,
    val bankCode: String,
    val accountNumber: String,
    val iban: String,
    val swift: String,
    val bank: String,
    val currency: String,
    val country: String,
    val city: String,
    val amount: String,
    val disclaimers: List<DisclaimerUiModel>
) : Parcelable {
    /**
     * The arguments are positional, so they follow the property order. Each !! throws if a null
     * string is read, but writeToParcel only ever writes the non-null properties.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<DisclaimerUiModel>(size).apply {
                repeat(size) { add(DisclaimerUiModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referenceNumber)
        parcel.writeString(recipient)
        parcel.writeString(bankCode)
        parcel.writeString(accountNumber)
        parcel.writeString(iban)
        parcel.writeString(swift)
        parcel.writeString(bank)
        parcel.writeString(currency)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(amount)
        parcel.writeInt(disclaimers.size)
        // Disclaimers are written inline without class information, so the reader must use
        // DisclaimerUiModel.CREATOR for each one.
        disclaimers.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BankDetailUiModel> {
        override fun createFromParcel(parcel: Parcel): BankDetailUiModel = BankDetailUiModel(parcel)

        override fun newArray(size: Int): Array<BankDetailUiModel?> = arrayOfNulls(size)
    }
}
