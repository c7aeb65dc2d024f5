/*
 * Moves the data for the replacement-information screen through an Android Parcel as a fixed
 * sequence of slots. writeToParcel emits fields in declaration order, and the private constructor,
 * reached through CREATOR, reads them back in that same order, so any field change must be made on
 * both sides. Nested models are written inline and read back with their own CREATOR, which stores
 * no class name for them. Only the ApplyStep entries use writeParcelable and readParcelable.
 */
package app.prepaidcard

import app.prepaidcard.PrepaidCardDeliveryAddress as DeliveryAddressUiModel
import android.os.Parcel
import android.os.Parcelable
import app.cards3.AddressField
import app.cards3.DisclaimerType
import prepaid.apply.ApplyStep

/** Configuration for the prepaid card replacement information */
data class PrepaidCardReplacementInformationConfiguration (
    val cardId: String,
    val program: String,
    val deliveryAddress: DeliveryAddressUiModel,
    val addressValidations: Map<AddressField, PrepaidCardAddressValidationUiModel>,
    val eligibilityUiModel: PrepaidCardEligibilityUiModel,
    val fees: List<PrepaidCardFeeConfiguration>,
    val phoneNumber: String?,
    val configurationUiModel: PrepaidCardConfigurationUiModel,
    val disclaimers: List<DisclaimerType>?,
    val validationFields: List<ApplyStep>,
) : Parcelable {

  private constructor(parcel: Parcel) : this(
    cardId = parcel.readString()!!,
    program = parcel.readString()!!,
    deliveryAddress = DeliveryAddressUiModel.CREATOR.createFromParcel(parcel),
    addressValidations =
      LinkedHashMap<AddressField, PrepaidCardAddressValidationUiModel>().apply {
        // A map is stored as a count followed by name and value pairs, so two entries write 2,
        // name1, model1, name2, model2. LinkedHashMap restores the entries in that same order, and
        // each key is rebuilt with valueOf from the name written by key.name.
        val size = parcel.readInt()
        for (index in 0 until size) {
          this[AddressField.valueOf(parcel.readString()!!)] =
            PrepaidCardAddressValidationUiModel.CREATOR.createFromParcel(parcel)
        }
      },
    eligibilityUiModel = PrepaidCardEligibilityUiModel.CREATOR.createFromParcel(parcel),
    fees =
      ArrayList<PrepaidCardFeeConfiguration>().apply {
        val size = parcel.readInt()
        for (index in 0 until size) {
          this.add(PrepaidCardFeeConfiguration.CREATOR.createFromParcel(parcel))
        }
      },
    phoneNumber = parcel.readString(),
    configurationUiModel = PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(parcel),
    disclaimers =
      if (parcel.readInt() == 0) {
        // A leading 0 means the list was null. An empty list instead writes 1 then 0 and comes
        // back as an empty list, not null.
        null
      } else {
        ArrayList<DisclaimerType>().apply {
          val size = parcel.readInt()
          for (index in 0 until size) {
            add(DisclaimerType.CREATOR.createFromParcel(parcel))
          }
        }
      },
    validationFields =
      ArrayList<ApplyStep>().apply {
        val size = parcel.readInt()
        for (i in 0 until size) {
          // writeParcelable stored each step's class name ahead of its data, so readParcelable
          // needs a class loader that can find the concrete ApplyStep class.
          add(
            parcel.readParcelable<ApplyStep>(
              PrepaidCardReplacementInformationConfiguration::class.java.classLoader)!!)
        }
      })

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(cardId)
    parcel.writeString(program)
    deliveryAddress.writeToParcel(parcel, flags)
    parcel.writeInt(addressValidations.size)
    addressValidations.forEach { (key, value) ->
      parcel.writeString(key.name)
      value.writeToParcel(parcel, flags)
    }
    eligibilityUiModel.writeToParcel(parcel, flags)
    parcel.writeInt(fees.size)
    fees.forEach {
      it.writeToParcel(parcel, flags)
    }
    // Parcel stores a null string directly and readString returns it as null, so phoneNumber needs
    // no presence flag, unlike disclaimers.
    parcel.writeString(phoneNumber)
    configurationUiModel.writeToParcel(parcel, flags)
    if (disclaimers == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(disclaimers.size)
      disclaimers.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
    // The step count goes first so the reader knows how many readParcelable calls to make.
    parcel.writeInt(validationFields.size)
    for (step in validationFields) {
      parcel.writeParcelable(step, flags)
    }
  }

  companion object CREATOR :
    Parcelable.Creator<PrepaidCardReplacementInformationConfiguration> {
    override fun createFromParcel(parcel: Parcel): PrepaidCardReplacementInformationConfiguration {
      return PrepaidCardReplacementInformationConfiguration(parcel)
    }

    override fun newArray(size: Int): Array<PrepaidCardReplacementInformationConfiguration?> {
      return arrayOfNulls(size)
    }
  }
}
