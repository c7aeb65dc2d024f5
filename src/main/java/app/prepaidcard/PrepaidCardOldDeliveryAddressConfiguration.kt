/*
 * Carries a delivery address, per-field address validations, required actions and address field
 * models between Android components as a Parcelable. writeToParcel writes the address first, then
 * each collection as a count followed by its entries. The creator reads the same sequence back, so
 * the two sides must change together or later values will be read from the wrong position. Enum
 * keys and actions travel as their names and are restored with valueOf, which throws if a name has
 * no matching constant.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import action.ActionType
import app.cards3.AddressField

data class PrepaidCardOldDeliveryAddressConfiguration(
    var deliveryAddressUiModel: PrepaidCardDeliveryAddress,
    var addressValidations: Map<AddressField, PrepaidCardAddressValidationUiModel>,
    val requiredActions: List<ActionType>,
    val deliveryAddressFields: List<PrepaidCardAddressFieldUiModel>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The address is written with no presence flag, so the reader always parses an address
            // object here.
            deliveryAddressUiModel.writeToParcel(this, flags)
            writeInt(addressValidations.size)
            // Each map entry is written as the field name followed by its validation model, in the
            // map's iteration order.
            addressValidations.forEach { (key, value) ->
                writeString(key.name)
                value.writeToParcel(this, flags)
            }
            writeInt(requiredActions.size)
            requiredActions.forEach { writeString(it.name) }
            writeInt(deliveryAddressFields.size)
            deliveryAddressFields.forEach { it.writeToParcel(this, flags) }
        }
    }

    class OldDeliveryAddressConfigurationCreator :
        Parcelable.Creator<PrepaidCardOldDeliveryAddressConfiguration> {

        override fun createFromParcel(parcel: Parcel): PrepaidCardOldDeliveryAddressConfiguration =
            parcel.run {
                PrepaidCardOldDeliveryAddressConfiguration(
                    deliveryAddressUiModel = PrepaidCardDeliveryAddress.CREATOR.createFromParcel(this),
                    addressValidations = mutableMapOf<AddressField, PrepaidCardAddressValidationUiModel>().apply {
                        // This reads the count written before the map entries, so a value of 2
                        // makes it read two name-and-model pairs. A null name fails at the
                        // non-null assertion, and an unknown name fails in valueOf.
                        val size = readInt()
                        repeat(size) {
                            put(
                                AddressField.valueOf(readString()!!),
                                PrepaidCardAddressValidationUiModel.CREATOR.createFromParcel(this@run)
                            )
                        }
                    },
                    requiredActions = mutableListOf<ActionType>().apply {
                        val size = readInt()
                        repeat(size) {
                            // Actions are stored by name only, and the list keeps the order they
                            // were written in.
                            add(ActionType.valueOf(readString()!!))
                        }
                    },
                    deliveryAddressFields = mutableListOf<PrepaidCardAddressFieldUiModel>().apply {
                        val size = readInt()
                        repeat(size) {
                            // Each field model reads its own bytes from the shared parcel,
                            // continuing from where the previous model stopped.
                            add(PrepaidCardAddressFieldUiModel.CREATOR.createFromParcel(this@run))
                        }
                    }
                )
            }

        override fun newArray(size: Int): Array<PrepaidCardOldDeliveryAddressConfiguration?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android runtime looks for
         * the creator of a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardOldDeliveryAddressConfiguration> =
            OldDeliveryAddressConfigurationCreator()
    }
}
