/*
 * Holds one FAQ category for display, with its nested subcategories, and converts it to and from a
 * Parcel. createFromParcel must read the fields in the same order writeToParcel writes them, and
 * children are written inline one after another, so the whole tree goes as one record.
 */
package helpcenter.faq

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.helpcenter.ui.faq.FaqCategory

data class FaqCategoriesUiModel(
    val id: Long,
    val name: String,
    val children: List<FaqCategoriesUiModel>,
    val sortingId: Int,
    val faqCategoryType: FaqCategory,
    @StringRes val subtitle: Int?,
    @DrawableRes val icon: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(name)
            // The count comes first so the reader knows how many child records to read; two leaf
            // children write 2, then each child's fields, each with a child count of 0.
            writeInt(children.size)
            children.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(sortingId)
            // Stores the enum constant's name; on read, FaqCategory.valueOf throws if the name
            // matches no constant.
            writeString(faqCategoryType.name)
            // A 0 or 1 flag shows whether the resource id follows, since a bare int cannot hold
            // null; icon uses the same scheme.
            if (subtitle == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(subtitle)
            }
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(icon)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqCategoriesUiModel> = object : Parcelable.Creator<FaqCategoriesUiModel> {
            override fun createFromParcel(parcel: Parcel): FaqCategoriesUiModel {
                return with(parcel) {
                    FaqCategoriesUiModel(
                        id = readLong(),
                        name = readString()!!,
                        children = (0 until readInt()).map {
                            (FaqCategoriesUiModel.CREATOR.createFromParcel(this))
                        },
                        sortingId = readInt(),
                        faqCategoryType = FaqCategory.valueOf(parcel.readString()!!),
                        subtitle = if (readInt() == 0) null else readInt(),
                        icon = if (readInt() == 0) null else readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<FaqCategoriesUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
