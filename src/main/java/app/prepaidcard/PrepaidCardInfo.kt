/*
 * Holds everything the prepaid card screens know about one card, including an optional nested
 * issued card of the same type, and moves it between Android components as a Parcel. writeToParcel
 * flattens the fields in a fixed sequence, and CREATOR.createFromParcel rebuilds them by reading
 * that same sequence back, so the two must change together. Nullable values travel behind an int
 * flag of 0 or 1, lists travel behind their size, and booleans travel as ints. equals, hashCode
 * and toString are written out by hand over all 29 constructor properties and take the place of
 * the versions the data class would generate.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import app.card.types.CardFormat
import app.card.types.CardStatus
import app.card.types.LocationSource
import app.cards3.CardFeature
import app.cards3.CardReissueReason
import app.cards3.DisclaimerType
import app.cards3.PrepaidCardManageLimit
import app.cards3.PrepaidCardTokenRefId

/**
 * issuedCard holds another PrepaidCardInfo, so parcelling, equality, hashing and toString all
 * recurse into it; the chain stops at the first card whose issuedCard is null.
 */
data class PrepaidCardInfo(
        val program: String,
        val provider: LocationSource,
        val cardType: CardFormat,
        val configurationUiModel: PrepaidCardConfigurationUiModel,
        val status: CardStatus,
        val issueCardFee: PrepaidCardReissueFeeUiModel?,
        val createdDate: String,
        val deliveryDate: String,
        val daysBetweenCreateDeliveryDate: Float,
        val cardDeliveryProgress: Float,
        val cardBrand: String,
        val deliveryAddress: PrepaidCardDeliveryAddress?,
        val availableActions: List<PrepaidCardAvailableActionConfiguration>?,
        val cardId: String?,
        val reissueFee: PrepaidCardReissueFeeUiModel?,
        val limits: List<PrepaidCardManageLimit>,
        val issuedCard: PrepaidCardInfo?,
        val obfuscatedCardNumber: String?,
        val tokenRefIds: List<PrepaidCardTokenRefId>,
        val disclaimers: List<DisclaimerType>,
        val lastFourDigits: String?,
        val reissueType: CardReissueReason,
        val expiryDayMonth: String?,
        val expiryMonthYear: String?,
        val deliveryDetails: PrepaidCardDeliveryDetails2?,
        val isPinSet: Boolean,
        val benefits: List<CardFeature>,
        val isDigital: Boolean,
        val cardPurpose: PrepaidCardPurposeUiModel
) : Parcelable {

    /**
     * Writes in exactly the order createFromParcel reads. Inserting, removing or reordering a
     * write without the matching read shifts every later value, and the rest of the parcel is then
     * misread. Nested models write their own fields inline with no type header, so the reader must
     * call the right CREATOR at each position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(program)
        dest.writeParcelable(provider, flags)
        dest.writeParcelable(cardType, flags)
        // configurationUiModel is non-null, so it is written without a presence flag and read back
        // directly by PrepaidCardConfigurationUiModel.CREATOR.
        configurationUiModel.writeToParcel(dest, flags)
        // The status goes as its enum constant name and comes back through CardStatus.valueOf, so
        // renaming a constant breaks reading parcels written with the old name; valueOf throws
        // IllegalArgumentException for a name it does not know.
        dest.writeString(status.name)
        // Presence flag: 0 means null and nothing else follows, while 1 means the fee's own fields
        // follow immediately.
        if (issueCardFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            issueCardFee.writeToParcel(dest, flags)
        }
        dest.writeString(createdDate)
        dest.writeString(deliveryDate)
        // Both floats are written raw with no flag, and they are read back in this same pair
        // order.
        dest.writeFloat(daysBetweenCreateDeliveryDate)
        dest.writeFloat(cardDeliveryProgress)
        dest.writeString(cardBrand)
        if (deliveryAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryAddress.writeToParcel(dest, flags)
        }
        // A null list writes just 0, while an empty list writes 1 and then a size of 0, so the
        // reader can tell null from empty. With two actions the stream holds 1, 2 and then the two
        // entries.
        if (availableActions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availableActions.size)
            availableActions.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(cardId)
        if (reissueFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reissueFee.writeToParcel(dest, flags)
        }
        // limits can't be null, so only its size comes before the entries; an empty list writes a
        // single 0.
        dest.writeInt(limits.size)
        limits.forEach { it.writeToParcel(dest, flags) }
        if (issuedCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The issued card writes its whole field sequence here, including its own issuedCard
            // flag, before the next field of this card follows.
            issuedCard.writeToParcel(dest, flags)
        }
        dest.writeString(obfuscatedCardNumber)
        dest.writeInt(tokenRefIds.size)
        tokenRefIds.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(disclaimers.size)
        disclaimers.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(lastFourDigits)
        // reissueType is non-null and is written with no flag, so the reader calls
        // CardReissueReason.CREATOR unconditionally at this position.
        reissueType.writeToParcel(dest, flags)
        dest.writeString(expiryDayMonth)
        dest.writeString(expiryMonthYear)
        if (deliveryDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryDetails.writeToParcel(dest, flags)
        }

        // Booleans go as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isPinSet) 1 else 0)

        dest.writeInt(benefits.size)
        benefits.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(if (isDigital) 1 else 0)

        // This is the final write, and cardPurpose is likewise the last value createFromParcel
        // reads.
        cardPurpose.writeToParcel(dest, flags)
    }

    /**
     * Nothing written here is a file descriptor, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Checks every property in turn and returns false at the first difference. Lists are compared
     * by their own equals, so element order matters, and a null list differs from an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidCardInfo) return false
        if (program != other.program) return false
        if (provider != other.provider) return false
        if (cardType != other.cardType) return false
        if (configurationUiModel != other.configurationUiModel) return false
        if (status != other.status) return false
        if (issueCardFee != other.issueCardFee) return false
        if (createdDate != other.createdDate) return false
        if (deliveryDate != other.deliveryDate) return false
        // The floats are compared with compareTo rather than ==, so NaN equals NaN and 0.0f
        // differs from -0.0f; this matches how Float.hashCode treats them below.
        if (daysBetweenCreateDeliveryDate.compareTo(other.daysBetweenCreateDeliveryDate) != 0) return false
        if (cardDeliveryProgress.compareTo(other.cardDeliveryProgress) != 0) return false
        if (cardBrand != other.cardBrand) return false
        if (deliveryAddress != other.deliveryAddress) return false
        if (availableActions != other.availableActions) return false
        if (cardId != other.cardId) return false
        if (reissueFee != other.reissueFee) return false
        if (limits != other.limits) return false
        if (issuedCard != other.issuedCard) return false
        if (obfuscatedCardNumber != other.obfuscatedCardNumber) return false
        if (tokenRefIds != other.tokenRefIds) return false
        if (disclaimers != other.disclaimers) return false
        if (lastFourDigits != other.lastFourDigits) return false
        if (reissueType != other.reissueType) return false
        if (expiryDayMonth != other.expiryDayMonth) return false
        if (expiryMonthYear != other.expiryMonthYear) return false
        if (deliveryDetails != other.deliveryDetails) return false
        if (isPinSet != other.isPinSet) return false
        if (benefits != other.benefits) return false
        if (isDigital != other.isDigital) return false
        if (cardPurpose != other.cardPurpose) return false
        return true
    }

    /**
     * Folds each property's hash into a running result with multiplier 31, in the same property
     * order as equals, and a null contributes 0. For example, if program hashes to 5 and provider
     * to 7, the result after the second step is 31 * 5 + 7 = 162. Overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = program.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + configurationUiModel.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (issueCardFee?.hashCode() ?: 0)
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + deliveryDate.hashCode()
        result = 31 * result + daysBetweenCreateDeliveryDate.hashCode()
        result = 31 * result + cardDeliveryProgress.hashCode()
        result = 31 * result + cardBrand.hashCode()
        result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
        result = 31 * result + (availableActions?.hashCode() ?: 0)
        result = 31 * result + (cardId?.hashCode() ?: 0)
        result = 31 * result + (reissueFee?.hashCode() ?: 0)
        result = 31 * result + limits.hashCode()
        result = 31 * result + (issuedCard?.hashCode() ?: 0)
        result = 31 * result + (obfuscatedCardNumber?.hashCode() ?: 0)
        result = 31 * result + tokenRefIds.hashCode()
        result = 31 * result + disclaimers.hashCode()
        result = 31 * result + (lastFourDigits?.hashCode() ?: 0)
        result = 31 * result + reissueType.hashCode()
        result = 31 * result + (expiryDayMonth?.hashCode() ?: 0)
        result = 31 * result + (expiryMonthYear?.hashCode() ?: 0)
        result = 31 * result + (deliveryDetails?.hashCode() ?: 0)
        result = 31 * result + isPinSet.hashCode()
        result = 31 * result + benefits.hashCode()
        result = 31 * result + isDigital.hashCode()
        result = 31 * result + cardPurpose.hashCode()
        return result
    }

    /**
     * Prints every property by name, recursing into issuedCard. The label at the front is fixed
     * text and isn't derived from the class name.
     */
    override fun toString(): String {
        return "PrepaidCardInfoModel(program=$program, provider=$provider, cardType=$cardType, configurationUiModel=$configurationUiModel, status=$status, issueCardFee=$issueCardFee, createdDate=$createdDate, deliveryDate=$deliveryDate, daysBetweenCreateDeliveryDate=$daysBetweenCreateDeliveryDate, cardDeliveryProgress=$cardDeliveryProgress, cardBrand=$cardBrand, deliveryAddress=$deliveryAddress, availableActions=$availableActions, cardId=$cardId, reissueFee=$reissueFee, limits=$limits, issuedCard=$issuedCard, obfuscatedCardNumber=$obfuscatedCardNumber, tokenRefIds=$tokenRefIds, disclaimers=$disclaimers, lastFourDigits=$lastFourDigits, reissueType=$reissueType, expiryDayMonth=$expiryDayMonth, expiryMonthYear=$expiryMonthYear, deliveryDetails=$deliveryDetails, isPinSet=$isPinSet, benefits=$benefits, isDigital=$isDigital, cardPurpose=$cardPurpose)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardInfo> = object : Parcelable.Creator<PrepaidCardInfo> {
            override fun createFromParcel(parcel: Parcel): PrepaidCardInfo {
                // Named arguments are evaluated in the order written here, so this list is the
                // read sequence and must match writeToParcel. The !! reads throw
                // NullPointerException when the parcel holds null for a required string or
                // parcelable. Each nullable block reads its flag int first and calls the nested
                // CREATOR only when the flag is non-zero.
                return PrepaidCardInfo(
                        program = parcel.readString()!!,
                        provider = parcel.readParcelable(PrepaidCardInfo::class.java.classLoader)!!,
                        cardType = parcel.readParcelable(PrepaidCardInfo::class.java.classLoader)!!,
                        configurationUiModel = PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(parcel),
                        status = CardStatus.valueOf(parcel.readString()!!),
                        issueCardFee = if (parcel.readInt() == 0) null
                        else PrepaidCardReissueFeeUiModel.CREATOR.createFromParcel(parcel),
                        createdDate = parcel.readString()!!,
                        deliveryDate = parcel.readString()!!,
                        daysBetweenCreateDeliveryDate = parcel.readFloat(),
                        cardDeliveryProgress = parcel.readFloat(),
                        cardBrand = parcel.readString()!!,
                        deliveryAddress = if (parcel.readInt() == 0) null
                        else PrepaidCardDeliveryAddress.CREATOR.createFromParcel(parcel),
                        availableActions = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                            // The presence flag is read before the size, mirroring the two ints
                            // writeToParcel emits for a non-null list.
                            PrepaidCardAvailableActionConfiguration.CREATOR.createFromParcel(parcel)
                        },
                        cardId = parcel.readString(),
                        reissueFee = if (parcel.readInt() == 0) null
                        else PrepaidCardReissueFeeUiModel.CREATOR.createFromParcel(parcel),
                        limits = (0 until parcel.readInt()).map { PrepaidCardManageLimit.CREATOR.createFromParcel(parcel) },
                        issuedCard = if (parcel.readInt() == 0) null else PrepaidCardInfo.CREATOR.createFromParcel(parcel),
                        obfuscatedCardNumber = parcel.readString(),
                        tokenRefIds = (0 until parcel.readInt()).map {
                            // Each of these maps reads its count once and then one entry per
                            // index, so entries come back in the order they were written.
                            PrepaidCardTokenRefId.CREATOR.createFromParcel(parcel)
                        },
                        disclaimers = (0 until parcel.readInt()).map {
                            DisclaimerType.CREATOR.createFromParcel(parcel)
                        },
                        lastFourDigits = parcel.readString(),
                        reissueType = CardReissueReason.CREATOR.createFromParcel(parcel),
                        expiryDayMonth = parcel.readString(),
                        expiryMonthYear = parcel.readString(),
                        deliveryDetails = if (parcel.readInt() == 0) null else PrepaidCardDeliveryDetails2.CREATOR.createFromParcel(parcel),
                        isPinSet = parcel.readInt() != 0,
                        benefits = (0 until parcel.readInt()).map {
                            CardFeature.CREATOR.createFromParcel(parcel)
                        },
                        isDigital = parcel.readInt() != 0,
                        cardPurpose = PrepaidCardPurposeUiModel.CREATOR.createFromParcel(parcel)
                )
            }

            // Returns an array of nulls with the requested length for the framework to fill.
            override fun newArray(size: Int): Array<PrepaidCardInfo?> = arrayOfNulls(size)
        }
    }
}
