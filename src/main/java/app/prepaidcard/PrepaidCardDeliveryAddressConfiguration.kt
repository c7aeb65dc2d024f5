/*
 * Bundles the values used for card delivery-address setup and moves them across a Parcel. These
 * include currency, program name, optional disclaimers, personal and billing data, address fields,
 * eligibility, card face, fees, provider, terms, primary address and per-field validations.
 * writeToParcel writes each nested model through that model's own writeToParcel.
 * DeliveryAddressConfigurationCreator rebuilds each one with its type's CREATOR in the same
 * sequence. Nullable nested objects are preceded by a presence int, lists and the map by a count,
 * and map keys by their enum name. Reordering one side without the other corrupts every later
 * read.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import app.card.types.CardFormat
import app.card.types.LocationSource
import app.cards3.AddressField
import app.cards3.DisclaimerType

data class PrepaidCardDeliveryAddressConfiguration(
    val cardCurrency: String,
    val programName: String,
    val disclaimers: List<DisclaimerType>? = null,
    val personalInfoModel: PrepaidCardPersonalInfoUiModel? = null,
    val billingAddressModel: PrepaidCardBillingAddressUiModel? = null,
    val deliveryAddressFields: List<PrepaidCardAddressFieldUiModel>,
    val prepaidCardEligibilityUiModel: PrepaidCardEligibilityUiModel,
    val configurationUiModel: PrepaidCardConfigurationUiModel,
    val fees: List<PrepaidCardFeeConfiguration>,
    val provider: LocationSource,
    val tnc: String,
    val primaryAddress: PrepaidCardDeliveryAddress,
    val addressValidations: Map<AddressField, PrepaidCardAddressValidationUiModel> = emptyMap(),
    val eDisclosure: String? = null,
    val cardType: CardFormat,
    val personalDataSharingUrl: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardCurrency)
        dest.writeString(programName)
        // Nullable values are preceded by a flag: 0 when absent, 1 when present
        if (disclaimers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // When the list is present, its size follows the flag. For example, two disclaimers
            // write 1, then 2, then two records.
            dest.writeInt(disclaimers.size)
            disclaimers.forEach { it.writeToParcel(dest, flags) }
        }
        if (personalInfoModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            personalInfoModel.writeToParcel(dest, flags)
        }
        if (billingAddressModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            billingAddressModel.writeToParcel(dest, flags)
        }
        // Non-null lists get only a count and no flag. An empty list writes 0 and reads back as an
        // empty list.
        dest.writeInt(deliveryAddressFields.size)
        deliveryAddressFields.forEach { it.writeToParcel(dest, flags) }
        prepaidCardEligibilityUiModel.writeToParcel(dest, flags)
        configurationUiModel.writeToParcel(dest, flags)
        dest.writeInt(fees.size)
        fees.forEach { it.writeToParcel(dest, flags) }
        // writeParcelable also records the object's class, so readParcelable can locate the
        // matching creator through the given class loader.
        dest.writeParcelable(provider, flags)
        dest.writeString(tnc)
        primaryAddress.writeToParcel(dest, flags)
        dest.writeInt(addressValidations.size)
        // Each pair is written as the key's enum name followed by the validation record. The count
        // written just before it tells the reader how many pairs follow.
        addressValidations.entries.forEach { entry ->
            dest.writeString(entry.key.name)
            entry.value.writeToParcel(dest, flags)
        }
        // eDisclosure and personalDataSharingUrl rely on writeString's own null handling, so no
        // flag is written for them.
        dest.writeString(eDisclosure)
        dest.writeParcelable(cardType, flags)
        dest.writeString(personalDataSharingUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardDeliveryAddressConfiguration> = DeliveryAddressConfigurationCreator()
    }

    class DeliveryAddressConfigurationCreator : Parcelable.Creator<PrepaidCardDeliveryAddressConfiguration> {

        override fun createFromParcel(parcel: Parcel) = PrepaidCardDeliveryAddressConfiguration(
            cardCurrency = parcel.readString()!!,
            programName = parcel.readString()!!,
            disclaimers = if (parcel.readInt() == 0) {
                null
            } else {
                List(parcel.readInt()) {
                    DisclaimerType.CREATOR.createFromParcel(parcel)
                }
            },
            personalInfoModel = if (parcel.readInt() == 0) {
                null
            } else {
                PrepaidCardPersonalInfoUiModel.CREATOR.createFromParcel(parcel)
            },
            billingAddressModel = if (parcel.readInt() != 0) {
                PrepaidCardBillingAddressUiModel.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            deliveryAddressFields = List(parcel.readInt()) {
                PrepaidCardAddressFieldUiModel.CREATOR.createFromParcel(parcel)
            },
            prepaidCardEligibilityUiModel = PrepaidCardEligibilityUiModel.CREATOR.createFromParcel(parcel),
            configurationUiModel = PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(parcel),
            fees = List(parcel.readInt()) {
                PrepaidCardFeeConfiguration.CREATOR.createFromParcel(parcel)
            },
            provider = parcel.readParcelable(PrepaidCardDeliveryAddressConfiguration::class.java.classLoader)!!,
            tnc = parcel.readString()!!,
            primaryAddress = PrepaidCardDeliveryAddress.CREATOR.createFromParcel(parcel),
            addressValidations = parcel.readInt().let { size ->
                LinkedHashMap<AddressField, PrepaidCardAddressValidationUiModel>(size).apply {
                    repeat(size) {
                        put(
                            AddressField.valueOf(parcel.readString()!!),
                            PrepaidCardAddressValidationUiModel.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            },
            eDisclosure = parcel.readString(),
            cardType = parcel.readParcelable(PrepaidCardDeliveryAddressConfiguration::class.java.classLoader)!!,
            personalDataSharingUrl = parcel.readString(),
        )

        override fun newArray(size: Int): Array<PrepaidCardDeliveryAddressConfiguration?> = arrayOfNulls(size)
    }
}
