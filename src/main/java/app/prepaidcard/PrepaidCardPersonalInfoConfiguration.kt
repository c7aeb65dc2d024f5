/*
 * Carries the settings for the prepaid card personal-info step and lets them cross process or
 * component boundaries as a Parcelable. writeToParcel writes each field in constructor order, and
 * the nested creator reads them back in exactly that order, so the two methods must be changed
 * together. Nullable lists are preceded by a 1/0 presence flag, and lists and the map by their
 * size. Nested models either write their contents inline or go through writeParcelable with a
 * class name. The CREATOR field in the companion is what the Parcel machinery looks up to rebuild
 * instances.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import app.card.types.CardFormat
import app.card.types.LocationSource
import app.cards3.AddressField
import app.cards3.DisclaimerType
import com.fenretia.wallet.prepaid.ui.model.PrepaidCardFieldState

data class PrepaidCardPersonalInfoConfiguration(
    val cardCurrency: String,
    val programName: String,
    val disclaimers: List<DisclaimerType>?,
    val personalInfoFields: List<PrepaidCardFieldState>,
    val billingAddressFields: List<PrepaidCardAddressFieldUiModel>?,
    val deliveryAddressFields: List<PrepaidCardAddressFieldUiModel>?,
    val shouldShowBillingAddress: Boolean,
    val prepaidCardEligibilityUiModel: PrepaidCardEligibilityUiModel,
    val configurationUiModel: PrepaidCardConfigurationUiModel,
    val fees: List<PrepaidCardFeeConfiguration>,
    val provider: LocationSource,
    val tnc: String,
    val primaryAddress: PrepaidCardDeliveryAddress,
    val eDisclosure: String?,
    val addressValidations: Map<AddressField, PrepaidCardAddressValidationUiModel>,
    val cardType: CardFormat,
    val personalDataSharingUrl: String?
) : Parcelable {
    /**
     * Reports no special contents such as file descriptors; 0 is the usual value for plain data.
     */
    override fun describeContents(): Int = 0

    /**
     * Write order is the whole wire layout: if a write is added, removed or moved without the
     * matching read in createFromParcel, every later read lands on the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardCurrency)
        dest.writeString(programName)
        // Nullable list encoding is a presence flag, then the size, then each element inline. A
        // null list writes just 0, and a list of two disclaimers writes 1, 2, then both elements.
        // An empty list writes 1, 0, so empty and null stay distinct after reading.
        if (disclaimers != null) {
            dest.writeInt(1)
            dest.writeInt(disclaimers.size)
            for (element in disclaimers) {
                element.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        // This list is non-null, so only the size precedes the elements and there is no presence
        // flag.
        dest.writeInt(personalInfoFields.size)
        for (element in personalInfoFields) {
            // Unlike the inline writeToParcel calls, writeParcelable records the element's class
            // name before its data, so the read side must pass a class loader.
            dest.writeParcelable(element, flags)
        }
        // Uses the same flag, size and elements scheme as disclaimers.
        if (billingAddressFields != null) {
            dest.writeInt(1)
            dest.writeInt(billingAddressFields.size)
            for (element in billingAddressFields) {
                element.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        if (deliveryAddressFields != null) {
            dest.writeInt(1)
            dest.writeInt(deliveryAddressFields.size)
            for (element in deliveryAddressFields) {
                element.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        // Stored as int 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(if (shouldShowBillingAddress) 1 else 0)
        // Nested models write inline with no type tag, so the reader must call the matching
        // CREATOR at this same position.
        prepaidCardEligibilityUiModel.writeToParcel(dest, flags)
        configurationUiModel.writeToParcel(dest, flags)
        dest.writeInt(fees.size)
        for (element in fees) {
            element.writeToParcel(dest, flags)
        }
        dest.writeParcelable(provider, flags)
        dest.writeString(tnc)
        primaryAddress.writeToParcel(dest, flags)
        // This value may be null; writeString accepts null and readString returns it, which is why
        // its read has no !!.
        dest.writeString(eDisclosure)
        // Writes the entry count, then each key's enum name followed by its value. The reader
        // rebuilds keys with AddressField.valueOf, so a name with no matching constant on the
        // reading side makes it throw.
        dest.writeInt(addressValidations.size)
        for (entry in addressValidations) {
            dest.writeString(entry.key.name)
            entry.value.writeToParcel(dest, flags)
        }
        dest.writeParcelable(cardType, flags)
        dest.writeString(personalDataSharingUrl)
    }

    /**
     * Passes the reads straight in as constructor arguments. Kotlin evaluates arguments left to
     * right, which keeps the reads in the same order as writeToParcel.
     */
    class PrepaidCardPersonalInfoConfigurationCreator :
        Parcelable.Creator<PrepaidCardPersonalInfoConfiguration> {

        override fun createFromParcel(parcel: Parcel): PrepaidCardPersonalInfoConfiguration {
            val prepaidCardPersonalInfoConfiguration = PrepaidCardPersonalInfoConfiguration(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    // A non-zero flag means a size and that many disclaimers follow; a flag of 0
                    // yields null without reading a size.
                    kotlin.collections.buildList {
                        val n = parcel.readInt()
                        repeat(n) { add(DisclaimerType.CREATOR.createFromParcel(parcel)) }
                    }
                } else {
                    null
                },
                kotlin.collections.buildList {
                    // This list is required, so the size comes first with no flag, and a size of 0
                    // gives an empty list.
                    val n = parcel.readInt()
                    repeat(n) {
                        // The class loader of this class resolves each element's recorded class
                        // name, and !! throws if a null element is read back.
                        add(
                            parcel.readParcelable<PrepaidCardFieldState>(
                                PrepaidCardPersonalInfoConfiguration::class.java.classLoader
                            )!!
                        )
                    }
                },
                if (parcel.readInt() != 0) {
                    kotlin.collections.buildList {
                        val n = parcel.readInt()
                        repeat(n) {
                            add(
                                PrepaidCardAddressFieldUiModel.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    kotlin.collections.buildList {
                        val n = parcel.readInt()
                        repeat(n) {
                            add(
                                PrepaidCardAddressFieldUiModel.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }
                } else {
                    null
                },
                parcel.readInt() != 0,
                PrepaidCardEligibilityUiModel.CREATOR.createFromParcel(parcel),
                PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(parcel),
                kotlin.collections.buildList {
                    // Fees come back in the same count-then-elements form that the fees loop
                    // wrote.
                    val n = parcel.readInt()
                    repeat(n) {
                        add(
                            PrepaidCardFeeConfiguration.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                parcel.readParcelable<LocationSource>(
                    PrepaidCardPersonalInfoConfiguration::class.java.classLoader
                )!!,
                parcel.readString()!!,
                PrepaidCardDeliveryAddress.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                kotlin.collections.buildMap {
                    val n = parcel.readInt()
                    repeat(n) {
                        // put would keep the later value if a key repeated, but the keys come from
                        // a Map, so they are unique and the count equals the map's final size.
                        put(
                            AddressField.valueOf(
                                parcel.readString()!!
                            ),
                            PrepaidCardAddressValidationUiModel.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                parcel.readParcelable<CardFormat>(
                    PrepaidCardPersonalInfoConfiguration::class.java.classLoader
                )!!,
                parcel.readString()
            )
            return prepaidCardPersonalInfoConfiguration
        }

        /**
         * The framework calls this to allocate typed arrays when unparcelling arrays of this type;
         * every slot starts as null.
         */
        override fun newArray(size: Int): Array<PrepaidCardPersonalInfoConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardPersonalInfoConfiguration> = PrepaidCardPersonalInfoConfigurationCreator()
    }
}
