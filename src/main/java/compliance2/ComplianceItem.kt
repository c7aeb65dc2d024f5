/*
 * Models compliance data as a closed set of variants that can travel through an Android Parcel.
 * One object stands for no data, and three data classes each wrap a list of selector items. Each
 * variant has its own static creator, so a value written with writeParcelable on the base type is
 * read back as the same concrete variant. Every list variant writes its size and then each
 * element, and its creator reads them back in that order.
 */
package compliance2

import android.os.Parcel
import android.os.Parcelable
import app.purpose.SelectorItem

/**
 * The sealed modifier fixes the set of subtypes, so a when over ComplianceItem can cover every
 * case without an else branch.
 */
sealed class ComplianceItem : Parcelable {

    object Unspecified : ComplianceItem() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Unspecified> {
            override fun createFromParcel(parcel: Parcel): Unspecified {
                // The marker int from writeToParcel is read only to keep the parcel position
                // aligned; its value is never checked.
                parcel.readInt()
                return Unspecified
            }

            override fun newArray(size: Int): Array<Unspecified?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class SourceOfWealth(val sourceOfWealthItemsList: List<SelectorItem>) : ComplianceItem() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SourceOfWealth> {
                override fun createFromParcel(parcel: Parcel): SourceOfWealth {
                    // Reads the count first, then exactly that many elements, so a list of three
                    // items is stored as 3 followed by three parcelables.
                    val size = parcel.readInt()
                    val list = ArrayList<SelectorItem?>(size)
                    repeat(size) {
                        // The element's class name, recorded by writeParcelable, is resolved
                        // through this class's loader.
                        list.add(parcel.readParcelable(SourceOfWealth::class.java.classLoader))
                    }
                    // The list is built as nullable because readParcelable returns a nullable
                    // type, and it is then cast to the non-null element type.
                    @Suppress("UNCHECKED_CAST")
                    return SourceOfWealth(list as List<SelectorItem>)
                }

                override fun newArray(size: Int): Array<SourceOfWealth?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The size must come before the elements to match the order in which the creator reads
            // them.
            dest.writeInt(sourceOfWealthItemsList.size)
            sourceOfWealthItemsList.forEach { dest.writeParcelable(it, flags) }
        }
    }

    data class IntentOfUse(val intentOfUseItemsList: List<SelectorItem>) : ComplianceItem() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<IntentOfUse> {
                override fun createFromParcel(parcel: Parcel): IntentOfUse {
                    // Uses the same size-then-elements layout as SourceOfWealth; changing the
                    // writer without the reader misaligns every later read.
                    val size = parcel.readInt()
                    val list = ArrayList<SelectorItem?>(size)
                    repeat(size) {
                        list.add(parcel.readParcelable(IntentOfUse::class.java.classLoader))
                    }
                    @Suppress("UNCHECKED_CAST")
                    return IntentOfUse(list as List<SelectorItem>)
                }

                override fun newArray(size: Int): Array<IntentOfUse?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(intentOfUseItemsList.size)
            intentOfUseItemsList.forEach { dest.writeParcelable(it, flags) }
        }
    }

    data class Occupation(val occupationItemsList: List<SelectorItem>) : ComplianceItem() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Occupation> {
                override fun createFromParcel(parcel: Parcel): Occupation {
                    // Mirrors the other list variants: the size comes first, then each item is
                    // read with this class's loader.
                    val size = parcel.readInt()
                    val list = ArrayList<SelectorItem?>(size)
                    repeat(size) {
                        list.add(parcel.readParcelable(Occupation::class.java.classLoader))
                    }
                    @Suppress("UNCHECKED_CAST")
                    return Occupation(list as List<SelectorItem>)
                }

                override fun newArray(size: Int): Array<Occupation?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(occupationItemsList.size)
            occupationItemsList.forEach { dest.writeParcelable(it, flags) }
        }
    }
}
