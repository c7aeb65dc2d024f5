/*
 * Carries the outcome of an address form through a Parcel in one of two shapes: an old-style
 * configuration, or a list of field models together with a delivery address. Each subtype writes
 * its own payload and exposes a CREATOR whose createFromParcel reads the same items back in the
 * same order. writeToParcel and the matching creator therefore have to change together. No marker
 * of which subtype wrote the data is put into the parcel, so the reader must already know which
 * CREATOR to use.
 */
package app.address.result

import android.os.Parcel
import android.os.Parcelable
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import app.prepaidcard.PrepaidCardDeliveryAddress
import app.prepaidcard.PrepaidCardOldDeliveryAddressConfiguration

sealed class AddressFormResult : Parcelable {
    data class OldAddressForm(val config: PrepaidCardOldDeliveryAddressConfiguration) : AddressFormResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the config's own payload is written, with no length or tag, so
            // OldAddressFormCreator must read exactly one configuration back.
            config.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String {
            return "Old(config=$config)"
        }

        class OldAddressFormCreator : Parcelable.Creator<OldAddressForm> {
            override fun createFromParcel(parcel: Parcel): OldAddressForm {
                return OldAddressForm(
                    config = PrepaidCardOldDeliveryAddressConfiguration.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OldAddressForm?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OldAddressForm> = OldAddressFormCreator()
        }
    }

    data class NewAddressForm(
        val fields: List<PrepaidCardAddressFieldUiModel>,
        val uiModel: PrepaidCardDeliveryAddress,
    ) : AddressFormResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so the reader knows how many field models follow. For example,
            // three fields are written as the int 3, then three field payloads, then the address.
            dest.writeInt(fields.size)
            fields.forEach { it.writeToParcel(dest, flags) }
            uiModel.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int = 0

        class NewAddressFormCreator : Parcelable.Creator<NewAddressForm> {
            override fun createFromParcel(parcel: Parcel): NewAddressForm {
                // The read order must mirror writeToParcel: count, each field, then the address. A
                // count of 0 reads no fields and goes straight to the address.
                val fieldsSize = parcel.readInt()
                // Sizing the list up front fits the known count. A negative count read from a
                // corrupted parcel makes the ArrayList constructor throw IllegalArgumentException.
                val fields = ArrayList<PrepaidCardAddressFieldUiModel>(fieldsSize)
                for (i in 0 until fieldsSize) {
                    fields.add(PrepaidCardAddressFieldUiModel.CREATOR.createFromParcel(parcel))
                }

                val uiModel = PrepaidCardDeliveryAddress.CREATOR.createFromParcel(parcel)
                return NewAddressForm(fields = fields, uiModel = uiModel)
            }

            override fun newArray(size: Int): Array<NewAddressForm?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "New(fields=$fields, uiModel=$uiModel)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewAddressForm> = NewAddressFormCreator()
        }
    }
}
