/*
 * Describes a screen for choosing an amount: header texts, a redeemable flag and the list of
 * purchase options, all Parcelable so the whole model can be passed between components.
 * writeToParcel emits the fields in a fixed order, using TextUtils for the two CharSequence
 * headers, then writes a count followed by each option inline. CREATOR reads the same sequence
 * back, so changing the order or adding a field means editing both methods together.
 */
package app.rewards.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.StringRes

class SelectAmountUiModel(
    val headerImageUrl: String,
    val headerTitle: CharSequence,
    @StringRes val headerTemplateResId: Int,
    val headerPoints: CharSequence,
    val headerSubtitle: String,
    val redeemable: Boolean,
    val purchaseOptions: List<PurchaseOptionUiModel>
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectAmountUiModel) return false

        if (headerImageUrl != other.headerImageUrl) return false
        // headerTitle and headerPoints are CharSequence values, so a String never equals a spanned
        // value with the same characters.
        if (headerTitle != other.headerTitle) return false
        if (headerTemplateResId != other.headerTemplateResId) return false
        if (headerPoints != other.headerPoints) return false
        if (headerSubtitle != other.headerSubtitle) return false
        if (redeemable != other.redeemable) return false
        if (purchaseOptions != other.purchaseOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = headerImageUrl.hashCode()
        result = 31 * result + headerTitle.hashCode()
        result = 31 * result + headerTemplateResId.hashCode()
        result = 31 * result + headerPoints.hashCode()
        result = 31 * result + headerSubtitle.hashCode()
        result = 31 * result + redeemable.hashCode()
        result = 31 * result + purchaseOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectAmountUiModel(headerImageUrl=$headerImageUrl, headerTitle=$headerTitle, headerTemplateResId=$headerTemplateResId, headerPoints=$headerPoints, headerSubtitle=$headerSubtitle, redeemable=$redeemable, purchaseOptions=$purchaseOptions)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerImageUrl)
        // TextUtils.writeToParcel writes any ParcelableSpan spans along with the text, which a
        // plain writeString would drop.
        TextUtils.writeToParcel(headerTitle, parcel, flags)
        parcel.writeInt(headerTemplateResId)
        TextUtils.writeToParcel(headerPoints, parcel, flags)
        parcel.writeString(headerSubtitle)
        parcel.writeInt(if (redeemable) 1 else 0)
        // The count comes first so the reader knows how many option blocks follow. Two options
        // give the int 2 followed by two inline option blocks, and an empty list writes just 0.
        parcel.writeInt(purchaseOptions.size)
        purchaseOptions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectAmountUiModel> {
        override fun createFromParcel(parcel: Parcel): SelectAmountUiModel {
            return SelectAmountUiModel(
                parcel.readString()!!,
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                mutableListOf<PurchaseOptionUiModel>().apply {
                    // repeat reads the count once, then each iteration consumes one option block
                    // in sequence. A count of 0 leaves the mutable list empty.
                    repeat(parcel.readInt()) {
                        add(PurchaseOptionUiModel.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SelectAmountUiModel?> {
            return arrayOfNulls(size)
        }
    }

}
