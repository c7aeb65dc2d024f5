/*
 * Carries rate-alert settings (the allowed base and quote currencies, the default choices and a
 * multibinding key) across Android Parcel boundaries through a hand-written Parcelable.
 */
package ralvilor

import android.os.Parcel
import android.os.Parcelable

data class RateAlertConfiguration(
    val ralviLorRepositoryMultibindingKey: String,
    val baseCurrencies: List<String>,
    val quoteCurrencies: List<String>,
    val defaultBaseCurrency: String?,
    val defaultQuoteCurrency: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Parcel fields are positional, so this write order must match the read order in
     * createFromParcel exactly; reordering either side misreads the data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ralviLorRepositoryMultibindingKey)
        dest.writeStringList(baseCurrencies)
        dest.writeStringList(quoteCurrencies)
        dest.writeString(defaultBaseCurrency)
        dest.writeString(defaultQuoteCurrency)
    }

    companion object CREATOR : Parcelable.Creator<RateAlertConfiguration> {
        /**
         * Every field except defaultBaseCurrency goes through !!, so a null read for any of them
         * throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): RateAlertConfiguration = RateAlertConfiguration(
            ralviLorRepositoryMultibindingKey = parcel.readString()!!,
            baseCurrencies = parcel.createStringArrayList()!!,
            quoteCurrencies = parcel.createStringArrayList()!!,
            defaultBaseCurrency = parcel.readString(),
            defaultQuoteCurrency = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<RateAlertConfiguration?> = arrayOfNulls(size)
    }
}
