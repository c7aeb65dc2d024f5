/*
 * Merchant row data made Parcelable by hand. writeToParcel writes the fields in a fixed order and
 * CREATOR reads them back in that same order, so adding or reordering a field means changing both
 * sides together. The nullable bonus texts and the icon list each start with an int that frames
 * them. The nested BonusDescription and MerchantAnalyticsUiModel write and read their own parts
 * inline in the same stream.
 */
package app.analytics.merchant

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class MerchantUiModel(val imageUrl: String,
                           val name: String,
                           val hasPromotion: Boolean,
                           val bonusTypeTexts: BonusDescription?,
                           val redirectUrl: String,
                           val paymentMethodIcons: List<Int>,
                           val analytics: MerchantAnalyticsUiModel): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(name)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (hasPromotion) 1 else 0)
        // presence flag, followed by the bonus texts when there are any
        when (bonusTypeTexts) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                bonusTypeTexts.writeToParcel(dest, flags)
            }
        }
        dest.writeString(redirectUrl)
        // size, followed by each icon
        dest.writeInt(paymentMethodIcons.size)
        for (icon in paymentMethodIcons) {
            dest.writeInt(icon)
        }
        analytics.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<MerchantUiModel> {
            override fun createFromParcel(`in`: Parcel): MerchantUiModel {
                // Named arguments are evaluated in the order written, matching the write order;
                // the !! calls throw if a string slot held null, and an icon count of 0 reads back
                // as an empty list.
                return MerchantUiModel(
                    imageUrl = `in`.readString()!!,
                    name = `in`.readString()!!,
                    hasPromotion = `in`.readInt() != 0,
                    bonusTypeTexts = if (`in`.readInt() == 0) null else parcelableCreator<BonusDescription>().createFromParcel(`in`),
                    redirectUrl = `in`.readString()!!,
                    paymentMethodIcons = List(`in`.readInt()) { `in`.readInt() },
                    analytics = parcelableCreator<MerchantAnalyticsUiModel>().createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<MerchantUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }
}
