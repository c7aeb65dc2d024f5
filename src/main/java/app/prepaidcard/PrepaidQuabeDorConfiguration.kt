/*
 * Bundles the data behind a card "on the way" screen into a Parcelable so it can be passed between
 * Android components. That data covers dates, delivery progress, status, brand, optional address
 * and delivery details, reissue reason, screen state, provider, configuration, actions,
 * disclaimers and expiry. writeToParcel writes the fields in a fixed sequence, and the creator
 * reads them back in exactly that sequence. Nullable nested models are preceded by a 0/1 flag,
 * while nullable strings rely on writeString and readString carrying null themselves. Lists are
 * written as a count followed by their items.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import app.card.types.CardStatus
import app.card.types.LocationSource
import app.cards3.CardReissueReason
import app.cards3.DisclaimerType
import app.model5.OnTheWayScreenState

data class PrepaidQuabeDorConfiguration(
    val createdDate: String,
    val deliveryDate: String,
    val daysBetweenCreateDeliveryDate: Float,
    val cardDeliveryProgress: Float,
    val status: CardStatus,
    val cardBrand: String,
    val deliveryAddressUiModel: PrepaidCardDeliveryAddress?,
    val cardId: String?,
    val deliveryDetails: PrepaidCardDeliveryDetails2?,
    val reissueType: CardReissueReason,
    val screenState: OnTheWayScreenState,
    val provider: LocationSource,
    val configurationUiModel: PrepaidCardConfigurationUiModel,
    var availableActions: List<PrepaidCardAvailableActionConfiguration>,
    val disclaimers: List<DisclaimerType>,
    val expiryMonthYear: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(createdDate)
            writeString(deliveryDate)
            writeFloat(daysBetweenCreateDeliveryDate)
            writeFloat(cardDeliveryProgress)
            // The status is stored by name. On reading, valueOf throws if that name is no longer a
            // CardStatus constant.
            writeString(status.name)
            writeString(cardBrand)
            // Optional values are preceded by a presence flag: 0 when absent, 1 when present
            if (deliveryAddressUiModel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                deliveryAddressUiModel.writeToParcel(this, flags)
            }
            // A null cardId needs no flag because writeString records null directly.
            writeString(cardId)
            if (deliveryDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                deliveryDetails.writeToParcel(this, flags)
            }
            // The reissue reason is written inline with no class name, so the reader must call
            // CardReissueReason.CREATOR directly at the same position.
            reissueType.writeToParcel(this, flags)
            // writeParcelable records the concrete class name before the contents, which is why
            // the reader needs a class loader.
            writeParcelable(screenState, flags)
            writeParcelable(provider, flags)
            configurationUiModel.writeToParcel(this, flags)
            // The count comes first so the reader knows how many items follow, for example 3
            // followed by three action entries.
            writeInt(availableActions.size)
            availableActions.forEach { it.writeToParcel(this, flags) }
            writeInt(disclaimers.size)
            disclaimers.forEach { it.writeToParcel(this, flags) }
            writeString(expiryMonthYear)
        }
    }

    class OnTheWayConfigurationCreator : Parcelable.Creator<PrepaidQuabeDorConfiguration> {

        override fun createFromParcel(parcel: Parcel): PrepaidQuabeDorConfiguration =
            parcel.run {
                PrepaidQuabeDorConfiguration(
                    createdDate = readString()!!,
                    deliveryDate = readString()!!,
                    daysBetweenCreateDeliveryDate = readFloat(),
                    cardDeliveryProgress = readFloat(),
                    status = CardStatus.valueOf(readString()!!),
                    cardBrand = readString()!!,
                    deliveryAddressUiModel = if (readInt() == 0) {
                        null
                    } else PrepaidCardDeliveryAddress.CREATOR.createFromParcel(this),
                    cardId = readString(),
                    deliveryDetails = if (readInt() == 0) {
                        null
                    } else PrepaidCardDeliveryDetails2.CREATOR.createFromParcel(this),
                    reissueType = CardReissueReason.CREATOR.createFromParcel(parcel),
                    screenState = readParcelable(
                        PrepaidQuabeDorConfiguration::class.java.classLoader
                    )!!,
                    provider = readParcelable(
                        PrepaidQuabeDorConfiguration::class.java.classLoader
                    )!!,
                    configurationUiModel = PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(
                        this
                    ),
                    availableActions = buildList {
                        // readInt is evaluated once to get the count, then that many items are
                        // read. buildList returns a read-only list.
                        repeat(readInt()) {
                            add(PrepaidCardAvailableActionConfiguration.CREATOR.createFromParcel(this@run))
                        }
                    },
                    disclaimers = buildList {
                        // Disclaimers use the same count-then-items layout as the actions.
                        repeat(readInt()) {
                            add(DisclaimerType.CREATOR.createFromParcel(this@run))
                        }
                    },
                    expiryMonthYear = readString()
                )
            }

        override fun newArray(size: Int): Array<PrepaidQuabeDorConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which the Android runtime requires to
         * recreate this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidQuabeDorConfiguration> =
            OnTheWayConfigurationCreator()
    }
}
