/*
 * Bundles a campaign's running profit state into a Parcelable for passing between Android
 * components. That state covers the days left, the exact profit amount, the crypto currency codes,
 * the rate at grant and several preformatted amounts. Apart from remainingDays and profitAmount,
 * every value is a string already prepared for display. writeToParcel and the creator share one
 * fixed field order that both must keep.
 */
package app.crypto.bonus

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CryptoBonusProfitConfig(
    val campaignId: String,
    val remainingDays: Int,
    val profitAmount: BigDecimal,
    val formattedProfitAmount: String,
    val cryptoCurrency: String,
    val cryptoCurrencyDisplayCode: String,
    val cryptoRateOnGrant: String,
    val formattedGrantedAmount: String,
    val formattedProfitCapAmount: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoBonusProfitConfig> = ProfitConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(campaignId)
        dest.writeInt(remainingDays)
        // Parcel has no BigDecimal method, so the amount is written through Java serialization;
        // the creator reads it back with readSerializable and a cast.
        dest.writeSerializable(profitAmount)
        dest.writeString(formattedProfitAmount)
        dest.writeString(cryptoCurrency)
        dest.writeString(cryptoCurrencyDisplayCode)
        dest.writeString(cryptoRateOnGrant)
        dest.writeString(formattedGrantedAmount)
        dest.writeString(formattedProfitCapAmount)
    }

    class ProfitConfigCreator : Parcelable.Creator<CryptoBonusProfitConfig> {
        override fun createFromParcel(source: Parcel): CryptoBonusProfitConfig {
            // The reads run in argument order, which matches writeToParcel; any null string makes
            // its !! throw.
            return CryptoBonusProfitConfig(
                campaignId = source.readString()!!,
                remainingDays = source.readInt(),
                profitAmount = source.readSerializable() as BigDecimal,
                formattedProfitAmount = source.readString()!!,
                cryptoCurrency = source.readString()!!,
                cryptoCurrencyDisplayCode = source.readString()!!,
                cryptoRateOnGrant = source.readString()!!,
                formattedGrantedAmount = source.readString()!!,
                formattedProfitCapAmount = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CryptoBonusProfitConfig?> {
            return arrayOfNulls(size)
        }
    }
}
