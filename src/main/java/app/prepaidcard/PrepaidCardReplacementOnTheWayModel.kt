/*
 * Moves the card-on-the-way screen state through an Android Parcel. writeToParcel and the private
 * constructor behind CREATOR walk the fields in the same fixed order. The optional nested address
 * uses a 0/1 presence flag, while nullable strings rely on Parcel storing null directly. Lists are
 * a count followed by each item written inline, and the LocationSource provider alone travels with
 * its class name through writeParcelable.
 */
package app.prepaidcard

import app.prepaidcard.PrepaidCardDeliveryAddress as DeliveryAddressUiModel
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.card.types.LocationSource
import app.cards3.CardReissueReason
import app.cards3.DisclaimerType

/** Replacement card on the way model */
data class PrepaidCardReplacementOnTheWayModel(
  val deliveryAddressUiModel: DeliveryAddressUiModel?,
  val daysBetweenCreateDeliveryDate: Float,
  val createdDate: String,
  val deliveryDate: String,
  val cardDeliveryProgress: Float,
  val configurationUiModel: PrepaidCardConfigurationUiModel,
  val cardBrand: String,
  val cardId: String?,
  val provider: LocationSource,
  val availableActions: List<PrepaidCardAvailableActionConfiguration>,
  val expiryMonthYear: String?,
  val disclaimers: List<DisclaimerType>,
  @StringRes val screenTitle: Int,
  val reissueType: CardReissueReason
  ) : Parcelable {

  private constructor(parcel: Parcel) : this(
    deliveryAddressUiModel =
      if (parcel.readInt() == 0) {
        // A flag of 0 means no address was written, so nothing more is read for this field.
        null
      } else {
        DeliveryAddressUiModel.CREATOR.createFromParcel(parcel)
      },
    daysBetweenCreateDeliveryDate = parcel.readFloat(),
    createdDate = parcel.readString()!!,
    deliveryDate = parcel.readString()!!,
    cardDeliveryProgress = parcel.readFloat(),
    configurationUiModel = PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(parcel),
    cardBrand = parcel.readString()!!,
    cardId = parcel.readString(),
    provider = parcel.readParcelable(PrepaidCardReplacementOnTheWayModel::class.java.classLoader)!!,
    availableActions =
      ArrayList<PrepaidCardAvailableActionConfiguration>().apply {
        // This count must be the one written from availableActions.size, or every later read
        // shifts onto the wrong bytes.
        val size = parcel.readInt()
        for (index in 0 until size) {
          add(PrepaidCardAvailableActionConfiguration.CREATOR.createFromParcel(parcel))
        }
      },
    expiryMonthYear = parcel.readString(),
    disclaimers =
      ArrayList<DisclaimerType>().apply {
        // This disclaimers list is non-null and carries no presence flag, so an empty list writes
        // just 0 and reads back as empty.
        val size = parcel.readInt()
        for (i in 0 until size) {
          add(DisclaimerType.CREATOR.createFromParcel(parcel))
        }
      },
    screenTitle = parcel.readInt(),
    reissueType = CardReissueReason.CREATOR.createFromParcel(parcel)
  )

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (deliveryAddressUiModel == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      deliveryAddressUiModel.writeToParcel(parcel, flags)
    }
    parcel.writeFloat(daysBetweenCreateDeliveryDate)
    parcel.writeString(createdDate)
    parcel.writeString(deliveryDate)
    parcel.writeFloat(cardDeliveryProgress)
    configurationUiModel.writeToParcel(parcel, flags)
    parcel.writeString(cardBrand)
    parcel.writeString(cardId)
    // provider is written with its class name. The reader resolves that name with this class's
    // class loader, and then !! asserts that a value came back.
    parcel.writeParcelable(provider, flags)
    parcel.writeInt(availableActions.size)
    availableActions.forEach {
      it.writeToParcel(parcel, flags)
    }
    parcel.writeString(expiryMonthYear)
    parcel.writeInt(disclaimers.size)
    disclaimers.forEach {
      it.writeToParcel(parcel, flags)
    }
    // screenTitle goes out as a plain int and reissueType is written inline, matching the last two
    // reads in the constructor.
    parcel.writeInt(screenTitle)
    reissueType.writeToParcel(parcel, flags)
  }

  companion object CREATOR : Parcelable.Creator<PrepaidCardReplacementOnTheWayModel> {
    override fun createFromParcel(parcel: Parcel): PrepaidCardReplacementOnTheWayModel {
      return PrepaidCardReplacementOnTheWayModel(parcel)
    }

    override fun newArray(size: Int): Array<PrepaidCardReplacementOnTheWayModel?> {
      return arrayOfNulls(size)
    }
  }
}
