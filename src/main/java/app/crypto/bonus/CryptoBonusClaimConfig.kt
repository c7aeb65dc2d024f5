/*
 * Carries a campaign's claimable profit across Android parcels, both as an exact BigDecimal and as
 * preformatted text. writeToParcel and the nested creator must handle the fields in the same
 * order: the creator reads them back exactly as they were written.
 */
package app.crypto.bonus

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CryptoBonusClaimConfig(
    val campaignId: String,
    val profitAmount: BigDecimal,
    val formattedProfitAmount: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoBonusClaimConfig> = ClaimConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(campaignId)
        // Parcel has no dedicated BigDecimal writer, so the amount goes through Java
        // serialization, and the creator casts it back.
        dest.writeSerializable(profitAmount)
        dest.writeString(formattedProfitAmount)
    }

    class ClaimConfigCreator : Parcelable.Creator<CryptoBonusClaimConfig> {
        override fun createFromParcel(src: Parcel) = CryptoBonusClaimConfig(
            campaignId = src.readString()!!,
            profitAmount = src.readSerializable() as BigDecimal,
            formattedProfitAmount = src.readString()!!
        )

        override fun newArray(size: Int): Array<CryptoBonusClaimConfig?> = arrayOfNulls(size)

    }
}
