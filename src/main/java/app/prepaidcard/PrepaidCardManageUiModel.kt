/*
 * Carries a prepaid card's actions, limits, tokens, issued card, delivery details, disclaimer and
 * display values, and serialises them to a Parcel by hand. writeToParcel lays fields down in a
 * fixed sequence, using a size prefix for lists and a 0/1 flag for nullable nested models.
 * CREATOR.createFromParcel reads them back in that same sequence before calling the constructor.
 * Nested models go through their own writeToParcel and CREATOR, while provider and cardType use
 * writeParcelable and readParcelable. Any field that is added, removed or reordered must be
 * changed in both methods together.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.card.types.CardFormat
import app.card.types.LocationSource
import app.cards3.DisclaimerType
import app.cards3.PrepaidCardManageLimit
import app.cards3.PrepaidCardTokenRefId

data class PrepaidCardManageUiModel(
    val availableActions: List<PrepaidCardAvailableActionConfiguration>,
    val cardId: String,
    val cardBrand: String?,
    val provider: LocationSource,
    val program: String,
    val reissueFee: PrepaidCardReissueFeeUiModel?,
    val limits: List<PrepaidCardManageLimit>,
    val configurationUiModel: PrepaidCardConfigurationUiModel,
    val issuedCard: PrepaidCardInfo?,
    val tokenRefIds: List<PrepaidCardTokenRefId>,
    val lastFourDigits: String?,
    val expiryDayMonth: String?,
    val expiryMonthYear: String?,
    val shouldShowReadyToUseTag: Boolean,
    val deliveryDetails: PrepaidCardDeliveryDetails2?,
    val disclaimer: DisclaimerType?,
    @StringRes val pinSetTitle: Int,
    val cardType: CardFormat,
    @StringRes val cancelScreenTitle: Int
): Parcelable {
    /**
     * Returns 0, so no field is flagged as holding a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Lists are written as their size followed by each element
        dest.writeInt(availableActions.size)
        for(action in availableActions){
            action.writeToParcel(dest, flags)
        }

        dest.writeString(cardId)
        dest.writeString(cardBrand)
        // writeParcelable records the object's class before its contents, so the reader needs a
        // class loader to find LocationSource again.
        dest.writeParcelable(provider, flags)
        dest.writeString(program)
        // A leading 0/1 marks whether the nullable value follows
        if(reissueFee == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            reissueFee.writeToParcel(dest, flags)
        }

        // limits and tokenRefIds follow the same size-then-items pattern, and an empty list writes
        // just the 0.
        dest.writeInt(limits.size)
        for(limit in limits){
            limit.writeToParcel(dest, flags)
        }

        configurationUiModel.writeToParcel(dest, flags)

        if(issuedCard == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            issuedCard.writeToParcel(dest, flags)
        }

        dest.writeInt(tokenRefIds.size)
        for(tokenRefId in tokenRefIds){
            tokenRefId.writeToParcel(dest, flags)
        }

        dest.writeString(lastFourDigits)
        dest.writeString(expiryDayMonth)
        dest.writeString(expiryMonthYear)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if(shouldShowReadyToUseTag) 1 else 0)

        if(deliveryDetails == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            deliveryDetails.writeToParcel(dest, flags)
        }

        if(disclaimer == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            disclaimer.writeToParcel(dest, flags)
        }

        dest.writeInt(pinSetTitle)
        dest.writeParcelable(cardType, flags)
        dest.writeInt(cancelScreenTitle)
    }

    companion object CREATOR : Parcelable.Creator<PrepaidCardManageUiModel> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardManageUiModel {
            val actionsSize = parcel.readInt()
            val availableActions = ArrayList<PrepaidCardAvailableActionConfiguration>()
            // For actionsSize 0 the range 0..-1 is empty and nothing is read. For 2 it runs i = 0
            // and 1, consuming exactly two entries.
            for(i in 0..actionsSize - 1){
                availableActions.add(PrepaidCardAvailableActionConfiguration.CREATOR.createFromParcel(parcel))
            }

            // cardId and program came from non-null fields, so a null here means the parcel is out
            // of step and the cast throws.
            val cardId = parcel.readString() as String
            val cardBrand = parcel.readString() as String?
            val provider = parcel.readParcelable<LocationSource>(PrepaidCardManageUiModel::class.java.classLoader) as LocationSource
            val program = parcel.readString() as String
            // The flag decides whether the next bytes belong to a fee model. A 0 moves straight on
            // to the limits size.
            val reissueFee = if(parcel.readInt() == 0) null else PrepaidCardReissueFeeUiModel.CREATOR.createFromParcel(parcel)

            val limitSize = parcel.readInt()
            val limits = ArrayList<PrepaidCardManageLimit>()
            for(i in 0..limitSize - 1){
                limits.add(PrepaidCardManageLimit.CREATOR.createFromParcel(parcel))
            }

            val configurationUiModel = PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(parcel)
            val issuedCard = if (parcel.readInt() == 0) null else PrepaidCardInfo.CREATOR.createFromParcel(parcel)

            val tokenRefIdSize = parcel.readInt()
            val tokenRefIds = ArrayList<PrepaidCardTokenRefId>()
            for(i in 0..tokenRefIdSize - 1){
                tokenRefIds.add(PrepaidCardTokenRefId.CREATOR.createFromParcel(parcel))
            }

            val lastFourDigits = parcel.readString() as String?
            val expiryDayMonth = parcel.readString() as String?
            val expiryMonthYear = parcel.readString() as String?
            val shouldShowReadyToUseTag = parcel.readInt() != 0
            // Two optional models sit back to back, each with its own flag read immediately before
            // its body.
            val deliveryDetails = if(parcel.readInt() == 0) null else PrepaidCardDeliveryDetails2.CREATOR.createFromParcel(parcel)
            val disclaimer =  if(parcel.readInt() == 0) null else DisclaimerType.CREATOR.createFromParcel(parcel)
            val pinSetTitle = parcel.readInt()
            // cardType is read as a generic Parcelable and then cast, so a stored object of
            // another class fails here with a ClassCastException.
            val cardType = parcel.readParcelable<Parcelable>(PrepaidCardManageUiModel::class.java.classLoader) as CardFormat
            val cancelScreenTitle = parcel.readInt()

            // The ArrayLists built above are passed in as the List properties, so the rebuilt
            // model holds mutable lists behind a read-only type.
            return PrepaidCardManageUiModel(
                availableActions = availableActions,
                cardId = cardId,
                cardBrand = cardBrand,
                provider = provider,
                program = program,
                reissueFee = reissueFee,
                limits = limits,
                configurationUiModel = configurationUiModel,
                issuedCard = issuedCard,
                tokenRefIds = tokenRefIds,
                lastFourDigits = lastFourDigits,
                expiryDayMonth =  expiryDayMonth,
                expiryMonthYear = expiryMonthYear,
                shouldShowReadyToUseTag = shouldShowReadyToUseTag,
                deliveryDetails =  deliveryDetails,
                disclaimer = disclaimer,
                pinSetTitle =  pinSetTitle,
                cardType = cardType,
                cancelScreenTitle =  cancelScreenTitle
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardManageUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
