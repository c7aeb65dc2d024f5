/*
 * Flattens the whole prepaid card apply flow state into an Android Parcel and rebuilds it, so it
 * can pass between components. writeToParcel writes every property in declaration order. Nested
 * models write themselves inline and are read back through their own CREATOR. LocationSource,
 * CardFormat, StartedScreen and the PrepaidCardFieldState and ApplyStep items go through
 * writeParcelable, which also records the class name. The parcel carries no field tags, so the
 * creator must read in exactly the order written; adding, removing or reordering a value on only
 * one side shifts every later read.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import app.card.types.CardFormat
import app.card.types.LocationSource
import app.cards3.AddressField
import app.cards3.DisclaimerType
import com.fenretia.wallet.prepaid.ui.model.PrepaidCardFieldState
import prepaid.apply.ApplyStep

/**
 * [PrepaidCardApplyInfoModel] holds the data of the prepaid card apply flow
 *
 * Params:
 * - [primaryAddress] - the primary address for user
 * - [prepaidCardEligibilityUiModel] - eligibility data
 * - [cardCurrency] - card currency
 * - [addressValidations] - the data related with validation
 * - [programName] - the program name
 * - [tnc] - terms and conditions
 * - [eDisclosure] - eDisclosure
 * - [provider] - provider of this flow
 * - [configurationUiModel] - configuration ui data
 * - [fees] - list of fees
 * - [personalInfoFields] - list of field which are used by personal information screen
 * - [personalInfoModel] - prepaid card data which will be used in the personal information screen
 * - [billingAddressFields] - the list of fields for user billing address
 * - [deliveryAddressFields] - the list of fields for user delivery address
 * - [billingAddressUiModel] - represent configuration for billing address screen
 * - [startedScreen] - screen which is required to be displayed as the first after user starts apply flow
 */
data class PrepaidCardApplyInfoModel(
    val primaryAddress: PrepaidCardDeliveryAddress,
    val prepaidCardEligibilityUiModel: PrepaidCardEligibilityUiModel,
    val cardCurrency: String,
    val addressValidations: Map<AddressField, PrepaidCardAddressValidationUiModel> = emptyMap(),
    val programName: String,
    val tnc: String,
    val eDisclosure: String? = null,
    val provider: LocationSource,
    val configurationUiModel: PrepaidCardConfigurationUiModel,
    val fees: List<PrepaidCardFeeConfiguration>,
    val disclaimers: List<DisclaimerType>? = null,
    val personalInfoFields: List<PrepaidCardFieldState>? = null,
    val personalInfoModel: PrepaidCardPersonalInfoUiModel? = null,
    val billingAddressFields: List<PrepaidCardAddressFieldUiModel>? = null,
    val deliveryAddressFields: List<PrepaidCardAddressFieldUiModel>? = null,
    val billingAddressUiModel: PrepaidCardBillingAddressUiModel? = null,
    val applyValidationFields: List<ApplyStep> = emptyList(),
    val cardType: CardFormat,
    val startedScreen: StartedScreen = StartedScreen.Welcome,
    val personalDataSharingUrl: String? = null,
) : Parcelable
{
    // Nested models are written with no type header, so only the matching CREATOR on the read side
    // can consume their bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        primaryAddress.writeToParcel(parcel, flags)
        prepaidCardEligibilityUiModel.writeToParcel(parcel, flags)
        parcel.writeString(cardCurrency)
        with(parcel) {
            // The map is written as a count followed by key/value pairs, with each key stored as
            // its enum name so that valueOf can restore it. Two entries give 2, name, value, name,
            // value; an empty map writes only 0.
            writeInt(addressValidations.size)
            addressValidations.forEach {
                writeString(it.key.name)
                it.value.writeToParcel(this, flags)
            }
        }
        parcel.writeString(programName)
        parcel.writeString(tnc)
        // writeString accepts null and readString returns it, so this optional string needs no
        // presence flag.
        parcel.writeString(eDisclosure)
        // writeParcelable stores the concrete class name before the data, which is why the read
        // side passes a class loader.
        parcel.writeParcelable(provider, flags)
        configurationUiModel.writeToParcel(parcel, flags)

        // fees is non-null, so only a count precedes the items; an empty list writes just 0.
        parcel.writeInt(fees.size)
        for (fee in fees) {
            fee.writeToParcel(parcel, flags)
        }

        // Nullable lists get a flag first: 0 means null, 1 is followed by the size and the items.
        // This keeps null apart from empty: null writes [0], an empty list [1, 0], and two items
        // [1, 2, a, b].
        if (disclaimers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(disclaimers.size)
            for (disclromer in disclaimers) {
                disclromer.writeToParcel(parcel, flags)
            }
        }
        if (personalInfoFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(personalInfoFields.size)
            for (personalInfoField in personalInfoFields) {
                // Unlike disclaimers, these items go through writeParcelable, so each one carries
                // its class name and is read with readParcelable.
                parcel.writeParcelable(personalInfoField, flags)
            }
        }

        // A nullable model is written as a flag, and after a 1 its content follows inline with no
        // count.
        if (personalInfoModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            personalInfoModel.writeToParcel(parcel, flags)
        }
        if (billingAddressFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(billingAddressFields.size)
            for (billingAddressField in billingAddressFields) {
                billingAddressField.writeToParcel(parcel, flags)
            }
        }

        if (deliveryAddressFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryAddressFields.size)
            for (deliveryAddressField in deliveryAddressFields) {
                deliveryAddressField.writeToParcel(parcel, flags)
            }
        }
        if (billingAddressUiModel== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billingAddressUiModel.writeToParcel(parcel, flags)
        }
        // applyValidationFields is non-null, so there is no presence flag, only the count and then
        // one writeParcelable per step.
        parcel.writeInt(applyValidationFields.size)
        for (applyValidationField in applyValidationFields) {
            parcel.writeParcelable(applyValidationField, flags)
        }
        parcel.writeParcelable(cardType, flags)
        // The recorded class name picks Welcome or Summary on read, because each object has its
        // own CREATOR.
        parcel.writeParcelable(startedScreen, flags)
        // This is the last value in the stream; any new field must be written after it and read
        // after personalDataSharingUrl.
        parcel.writeString(personalDataSharingUrl)
    }

    // 0 declares that the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardApplyInfoModel> = PrepaidCardApplyInfoModelCreator()
    }

    class PrepaidCardApplyInfoModelCreator: Parcelable.Creator<PrepaidCardApplyInfoModel> {
        /**
         * Each read below mirrors one write in writeToParcel, in the same order.
         */
        override fun createFromParcel(parcel: Parcel): PrepaidCardApplyInfoModel {
            val primaryAddress = PrepaidCardDeliveryAddress.CREATOR.createFromParcel(parcel)
            val prepaidCardEligibilityUiModel = PrepaidCardEligibilityUiModel.CREATOR.createFromParcel(parcel)
            // The writer stores a non-null cardCurrency, so the !! only throws if the stream is
            // misaligned or was written differently.
            val cardCurrency = parcel.readString()!!
            val addressValidationsSize = parcel.readInt()
            val addressValidations = mutableMapOf<AddressField, PrepaidCardAddressValidationUiModel>()

            repeat(addressValidationsSize) {
                // valueOf throws IllegalArgumentException if the stored name is not a constant of
                // AddressField.
                val key = AddressField.valueOf(parcel.readString()!!)
                val value = PrepaidCardAddressValidationUiModel.CREATOR.createFromParcel(parcel)
                addressValidations[key] = value
            }

            val programName = parcel.readString()!!
            val tnc = parcel.readString()!!
            val eDisclosure = parcel.readString()
            // The class loader resolves the class name that writeParcelable recorded. A null
            // result makes !! throw.
            val provider: LocationSource = parcel.readParcelable(PrepaidCardApplyInfoModel::class.java.classLoader)!!
            val configurationUiModel = PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(parcel)
            val feesSize = parcel.readInt()
            val fees = mutableListOf<PrepaidCardFeeConfiguration>()
            for (i in 0 until feesSize) {
                fees.add(PrepaidCardFeeConfiguration.CREATOR.createFromParcel(parcel))
            }
            // The first int is the presence flag. 0 yields null; any other value leads to reading
            // a count and then that many items.
            val disclaimersSize: List<DisclaimerType>? =
                if (parcel.readInt() == 0)
                    null
                else {
                    val disclaimersSizeValue = parcel.readInt()
                    val disclaimers = mutableListOf<DisclaimerType>()
                    for (i in 0 until disclaimersSizeValue) {
                        disclaimers.add(DisclaimerType.CREATOR.createFromParcel(parcel))
                    }
                    disclaimers
                }
            val personalInfoFieldsSize: List<PrepaidCardFieldState>? =
                if (parcel.readInt() == 0)
                    null
                else{
                    val personalInfoFieldsSizeParcelValue = parcel.readInt()
                    val personalInfoFields = mutableListOf<PrepaidCardFieldState>()
                    for (i in 0 until personalInfoFieldsSizeParcelValue) {
                        // Each element is read with readParcelable to match the writer. A null
                        // element makes !! throw NullPointerException.
                        personalInfoFields.add((parcel.readParcelable(PrepaidCardApplyInfoModel::class.java.classLoader))!!)
                    }
                    personalInfoFields
                }

            val personalInfoModel: PrepaidCardPersonalInfoUiModel? =
                if (parcel.readInt() == 0)
                    null
                else PrepaidCardPersonalInfoUiModel.CREATOR.createFromParcel(parcel)
            val billingAddressFieldsSize: List<PrepaidCardAddressFieldUiModel>? =
                if (parcel.readInt() == 0)
                    null
                else{
                    val billingAddressFieldsSizeParcelValue = parcel.readInt()
                    val billingAddressFields = mutableListOf<PrepaidCardAddressFieldUiModel>()
                    for (i in 0 until billingAddressFieldsSizeParcelValue) {
                        billingAddressFields.add((PrepaidCardAddressFieldUiModel.CREATOR.createFromParcel(parcel)))
                    }
                    billingAddressFields
                }

            val deliveryAddressFieldsSize: List<PrepaidCardAddressFieldUiModel>? =
                if (parcel.readInt() == 0)
                    null
                else{
                    val deliveryAddressFieldsSizeParcelValue = parcel.readInt()
                    val deliveryAddressFields = mutableListOf<PrepaidCardAddressFieldUiModel>()
                    for (i in 0 until deliveryAddressFieldsSizeParcelValue) {
                        deliveryAddressFields.add(PrepaidCardAddressFieldUiModel.CREATOR.createFromParcel(parcel))
                    }
                    deliveryAddressFields
                }
            val billingAddressUiModel: PrepaidCardBillingAddressUiModel? =
                if (parcel.readInt() == 0)
                    null
                else PrepaidCardBillingAddressUiModel.CREATOR.createFromParcel(parcel)
            // let only scopes the block. A count is always read with no flag first, because the
            // writer never writes null here.
            val applyValidationFieldsSize: List<ApplyStep> =
                parcel.let {
                    val applyValidationsSize = it.readInt()
                    val applyValidations = mutableListOf<ApplyStep>()
                    for (i in 0 until applyValidationsSize) {
                        applyValidations.add(it.readParcelable(PrepaidCardApplyInfoModel::class.java.classLoader)!!)
                    }
                    applyValidations
                }

            val cardType: CardFormat = parcel.readParcelable(PrepaidCardApplyInfoModel::class.java.classLoader)!!
            // readParcelable delegates to the subclass CREATOR, so the result is the existing
            // Welcome or Summary object.
            val startedScreen: StartedScreen = parcel.readParcelable(PrepaidCardApplyInfoModel::class.java.classLoader)!!
            val personalDataSharingUrl: String? = parcel.readString()
            // The collected values are passed by name, so their order here does not need to match
            // the parcel order.
            return PrepaidCardApplyInfoModel(
                primaryAddress = primaryAddress,
                prepaidCardEligibilityUiModel = prepaidCardEligibilityUiModel,
                cardCurrency = cardCurrency,
                addressValidations = addressValidations,
                programName = programName,
                tnc = tnc,
                eDisclosure = eDisclosure,
                provider = provider,
                configurationUiModel = configurationUiModel,
                fees = fees,
                disclaimers = disclaimersSize,
                personalInfoFields = personalInfoFieldsSize,
                personalInfoModel = personalInfoModel,
                billingAddressFields = billingAddressFieldsSize,
                deliveryAddressFields = deliveryAddressFieldsSize,
                billingAddressUiModel = billingAddressUiModel,
                applyValidationFields = applyValidationFieldsSize,
                cardType = cardType,
                startedScreen = startedScreen,
                personalDataSharingUrl = personalDataSharingUrl,
            )
        }

        /**
         * The framework uses this to allocate arrays of the model; every slot starts as null.
         */
        override fun newArray(size: Int): Array<PrepaidCardApplyInfoModel?> {
            return arrayOfNulls(size)
        }

    }
}
