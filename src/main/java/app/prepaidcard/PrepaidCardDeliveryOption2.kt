/*
 * Bundles everything shown for one prepaid card delivery choice and parcels it: address, required
 * actions, currency, program, configuration, fees, PIN and disclaimers. Nested parcelables write
 * themselves into the same Parcel. Each list is framed by its size, followed by its elements.
 * OptionCreator must read in exactly the write order, because the stream holds only values and no
 * field names.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import action.ActionType
import app.cards3.DisclaimerType

data class PrepaidCardDeliveryOption2(
  val deliveryAddressUiModel: PrepaidCardDeliveryAddress,
  val requiredActions: List<ActionType>,
  val cardCurrency: String,
  val programName: String,
  val configurationUiModel: PrepaidCardConfigurationUiModel,
  val fees: List<PrepaidCardFeeConfiguration>,
  val cardPin: String?,
  val disclaimers: List<DisclaimerType>
) : Parcelable {
  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<PrepaidCardDeliveryOption2> = OptionCreator()
  }

  // The string form carries the configuration name, not the class name.
  override fun toString(): String {
    return "PrepaidCardDeliveryOptionConfiguration(" +
      "deliveryAddressUiModel=$deliveryAddressUiModel, " +
      "requiredActions=$requiredActions, " +
      "cardCurrency=$cardCurrency, " +
      "programName=$programName, " +
      "configurationUiModel=$configurationUiModel, " +
      "fees=$fees, " +
      "cardPin=$cardPin, " +
      "disclaimers=$disclaimers" +
      ")"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    deliveryAddressUiModel.writeToParcel(dest, flags)
    dest.writeInt(requiredActions.size)
    // Actions are written as their constant names rather than ordinals and are rebuilt with
    // valueOf, which throws if a name has no matching constant.
    requiredActions.forEach { dest.writeString(it.name) }
    dest.writeString(cardCurrency)
    dest.writeString(programName)
    configurationUiModel.writeToParcel(dest, flags)
    // The count goes first so the reader knows how many fee records to pull. For example, two fees
    // write 2 and then both records.
    dest.writeInt(fees.size)
    fees.forEach { it.writeToParcel(dest, flags) }
    // cardPin is the only nullable field in this class. writeString keeps the null, and readString
    // returns it.
    dest.writeString(cardPin)
    dest.writeInt(disclaimers.size)
    disclaimers.forEach { it.writeToParcel(dest, flags) }
  }

  class OptionCreator : Parcelable.Creator<PrepaidCardDeliveryOption2> {
    override fun createFromParcel(parcel: Parcel): PrepaidCardDeliveryOption2 {
      return PrepaidCardDeliveryOption2(
        deliveryAddressUiModel = PrepaidCardDeliveryAddress.CREATOR.createFromParcel(parcel),
        requiredActions = arrayListOf<ActionType>().apply {
          // repeat reads the count once and runs that many times, so a count of 0 yields an empty
          // list.
          repeat(parcel.readInt()) { add(ActionType.valueOf(parcel.readString()!!)) }
        },
        cardCurrency = parcel.readString()!!,
        programName = parcel.readString()!!,
        configurationUiModel = PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(parcel),
        fees = arrayListOf<PrepaidCardFeeConfiguration>().apply {
          repeat(parcel.readInt()) { add(PrepaidCardFeeConfiguration.CREATOR.createFromParcel(parcel)) }
        },
        cardPin = parcel.readString(),
        disclaimers = arrayListOf<DisclaimerType>().apply {
          repeat(parcel.readInt()) { add(DisclaimerType.CREATOR.createFromParcel(parcel)) }
        }
      )
    }

    override fun newArray(size: Int): Array<PrepaidCardDeliveryOption2?> {
      return arrayOfNulls(size)
    }
  }
}
