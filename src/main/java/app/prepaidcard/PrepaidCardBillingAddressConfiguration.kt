/*
 * Holds the currency, the program name, the address field models, fees, eligibility, validation
 * settings and other values for a prepaid card billing address step, and writes them to a Parcel
 * field by field. writeToParcel and createFromParcel form one wire format, in which each field is
 * read in exactly the order it is written. Most nested models write their own contents and are
 * read back through their own CREATOR. Lists are prefixed by their size, nullable lists also get a
 * presence flag, and map keys are written as enum names. Adding, removing or reordering a field
 * needs the same change on both sides.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import app.card.types.CardFormat
import app.card.types.LocationSource
import app.cards3.AddressField
import app.cards3.DisclaimerType

data class PrepaidCardBillingAddressConfiguration(
    val cardCurrency: String,
    val programName: String,
    val disclaimers: List<DisclaimerType>?,
    val personalInfoModel: PrepaidCardPersonalInfoUiModel,
    val billingAddressFields: List<PrepaidCardAddressFieldUiModel>,
    val deliveryAddressFields: List<PrepaidCardAddressFieldUiModel>?,
    val prepaidCardEligibilityUiModel: PrepaidCardEligibilityUiModel,
    val configurationUiModel: PrepaidCardConfigurationUiModel,
    val fees: List<PrepaidCardFeeConfiguration>,
    val provider: LocationSource,
    val tnc: String,
    val primaryAddress: PrepaidCardDeliveryAddress,
    val addressValidations: Map<AddressField, PrepaidCardAddressValidationUiModel>,
    val eDisclosure: String?,
    val cardType: CardFormat,
    val personalDataSharingUrl: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardCurrency)
        dest.writeString(programName)
        // As with deliveryAddressFields below, 0 means null and 1 is followed by the size, so an
        // empty list comes back empty rather than null.
        if (disclaimers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val disclaimersSize = disclaimers.size
            dest.writeInt(disclaimersSize)
            disclaimers.forEach {
                // Each element writes only its own contents with no class tag, so the reader has
                // to rebuild it with DisclaimerType.CREATOR rather than readParcelable.
                it.writeToParcel(dest, flags)
            }
        }
        personalInfoModel.writeToParcel(dest, flags)

        dest.writeInt(billingAddressFields.size)
        billingAddressFields.forEach {
            it.writeToParcel(dest, flags)
        }
        if (deliveryAddressFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliveryAddressFields.size)
            deliveryAddressFields.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        prepaidCardEligibilityUiModel.writeToParcel(dest, flags)
        configurationUiModel.writeToParcel(dest, flags)

        dest.writeInt(fees.size)
        fees.forEach {
            it.writeToParcel(dest, flags)
        }

        // writeParcelable records the object's class name before its contents, so the reader must
        // pass a class loader to find the matching creator; cardType below is written the same
        // way.
        dest.writeParcelable(provider, flags)
        dest.writeString(tnc)
        primaryAddress.writeToParcel(dest, flags)

        dest.writeInt(addressValidations.size)
        addressValidations.forEach {
            // The key is written as its enum name and parsed back with AddressField.valueOf,
            // followed directly by the value's own contents.
            dest.writeString(it.key.name)
            it.value.writeToParcel(dest, flags)
        }

        // writeString accepts null and readString gives it back, so these nullable strings need no
        // presence flag.
        dest.writeString(eDisclosure)
        dest.writeParcelable(cardType, flags)
        dest.writeString(personalDataSharingUrl)
    }

    class BillingAddressConfigurationCreator : Parcelable.Creator<PrepaidCardBillingAddressConfiguration> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardBillingAddressConfiguration {
            // The !! assertions turn a missing required string into a NullPointerException instead
            // of a null inside a non-null property.
            val cardCurrency = parcel.readString()!!
            val programName = parcel.readString()!!
            val disclaimers = if (parcel.readInt() == 0) {
                null
            } else {
                val disclaimersSize = parcel.readInt()
                val disclaimersList = ArrayList<DisclaimerType>(disclaimersSize)
                for (index in 0 until disclaimersSize) {
                    disclaimersList.add(DisclaimerType.CREATOR.createFromParcel(parcel))
                }
                disclaimersList
            }
            val personalInfoModel = PrepaidCardPersonalInfoUiModel.CREATOR.createFromParcel(parcel)
            val billingAddressFieldsSize = parcel.readInt()
            val billingAddressFields = ArrayList<PrepaidCardAddressFieldUiModel>(billingAddressFieldsSize)
            for (index in 0 until billingAddressFieldsSize) {
                billingAddressFields.add(PrepaidCardAddressFieldUiModel.CREATOR.createFromParcel(parcel))
            }

            val deliveryAddressFields = if (parcel.readInt() == 0) {
                null
            } else {
                val deliveryAddressFieldsSize = parcel.readInt()
                val deliveryAddressFieldsList = ArrayList<PrepaidCardAddressFieldUiModel>(deliveryAddressFieldsSize)
                for (index in 0 until deliveryAddressFieldsSize) {
                    deliveryAddressFieldsList.add(PrepaidCardAddressFieldUiModel.CREATOR.createFromParcel(parcel))
                }
                deliveryAddressFieldsList
            }

            val eligibilityUiModel = PrepaidCardEligibilityUiModel.CREATOR.createFromParcel(parcel)
            val configurationUiModel = PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(parcel)

            val feesSize = parcel.readInt()
            val fees = ArrayList<PrepaidCardFeeConfiguration>(feesSize)
            for (index in 0 until feesSize) {
                fees.add(PrepaidCardFeeConfiguration.CREATOR.createFromParcel(parcel))
            }
            // This class's loader resolves the stored class name; a null entry comes back as null
            // and is rejected by !!.
            val provider = parcel.readParcelable<LocationSource>(PrepaidCardBillingAddressConfiguration::class.java.classLoader)!!
            val tnc = parcel.readString()!!
            val primaryAddress = PrepaidCardDeliveryAddress.CREATOR.createFromParcel(parcel)
            val addressValidationsSize = parcel.readInt()

            // LinkedHashMap keeps the validations in the order they were written.
            val addressValidations = LinkedHashMap<AddressField, PrepaidCardAddressValidationUiModel>(
                addressValidationsSize
            )
            for (index in 0 until addressValidationsSize) {
                val key = AddressField.valueOf(parcel.readString()!!)
                addressValidations[key] = PrepaidCardAddressValidationUiModel.CREATOR.createFromParcel(parcel)
            }
            val eDisclosure = parcel.readString()

            val cardType = parcel.readParcelable<CardFormat>(PrepaidCardBillingAddressConfiguration::class.java.classLoader)!!
            val personalDataSharingUrl = parcel.readString()
            // The arguments follow the constructor's parameter order, which here matches the read
            // order.
            return PrepaidCardBillingAddressConfiguration(
                cardCurrency,
                programName,
                disclaimers,
                personalInfoModel,
                billingAddressFields,
                deliveryAddressFields,
                eligibilityUiModel,
                configurationUiModel,
                fees,
                provider,
                tnc,
                primaryAddress,
                addressValidations,
                eDisclosure,
                cardType,
                personalDataSharingUrl
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardBillingAddressConfiguration?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardBillingAddressConfiguration> =
            BillingAddressConfigurationCreator()
    }

}
