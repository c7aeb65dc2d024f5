/*
 * Holds everything the deposit amount screen needs for one funding option: labels, fee text,
 * per-option and per-account limits as BigDecimal values beside their preformatted strings,
 * verification flags and the purpose picker state. It implements Parcelable by hand, so
 * writeToParcel and DepositAmountCreator.createFromParcel must walk the fields in exactly the same
 * sequence. Nested models such as the disclaimer, the instrument type and the purpose picker write
 * themselves inline and are read back through their own CREATOR. Adding, removing or reordering a
 * field means changing both methods together.
 */
package app.deposit.amount

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import deposit.disclaimer.CardDisclaimerUiModel
import deposit6.FundsSourceType
import deposit6.OptionType
import deposit6.UnknownDepositOption
import java.math.BigDecimal

/**
 * The disclaimer has no default, so every construction must supply one. savedAmount is the only
 * var, and because it sits in the primary constructor it still counts in equals, hashCode and
 * copy.
 */
data class DepositAmountUiModel(
    val id: String = "",
    val title: String = "",
    @DrawableRes val drawableId: Int = 0, // drawable id
    val endText: String = "",
    @StringRes val buttonDrawableId: Int = 0,
    val progress: Int = 0,
    val hasProgress: Boolean = false,
    val fee: String = "",
    val disclaimer: CardDisclaimerUiModel,
    val isCardEnabled: Boolean = false,
    val processingTime: String = "",
    val isInstrument: Boolean = false,
    val depositOptionType: OptionType = UnknownDepositOption.UNKNOWN,
    val minAmount: BigDecimal = BigDecimal.ZERO,
    val formattedMinAmount: String = "",
    val maxAmount: BigDecimal = BigDecimal.ZERO,
    val formattedMaxAmount: String = "",
    val instrumentType: FundsSourceType = FundsSourceType.UNKNOWN,
    val isVerificationNeeded: Boolean = false,
    val accountMinAmount: BigDecimal = BigDecimal.ZERO,
    val formattedAccountMinAmount: String = "",
    val accountMaxAmount: BigDecimal = BigDecimal.ZERO,
    val formattedAccountMaxAmount: String = "",
    val isAccountVerified: Boolean = false,
    val requiresUsKycVerification: Boolean = false,
    val isGlobalCollectSupported: Boolean = false,
    val isLastUsedPurposeForGambling: Boolean = false,
    val purposePicker: PurposeInstrumentUiModel = PurposeInstrumentUiModel(),
    val selectedPurpose: String? = null,
    val purposeOptions: List<String>? = null,
    var savedAmount: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write has a matching read at the same position in createFromParcel. If one step is
     * dropped or swapped, every later read shifts and gets the wrong type or value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.title)
        dest.writeInt(this.drawableId)
        dest.writeString(this.endText)
        dest.writeInt(this.buttonDrawableId)
        dest.writeInt(this.progress)
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any nonzero value
        // as true.
        dest.writeInt(if (this.hasProgress) 1 else 0)
        dest.writeString(this.fee)
        // Written inline with no class name or null marker, so the reader must call
        // CardDisclaimerUiModel.CREATOR directly rather than readParcelable.
        this.disclaimer.writeToParcel(dest, flags)
        dest.writeInt(if (this.isCardEnabled) 1 else 0)
        dest.writeString(this.processingTime)
        dest.writeInt(if (this.isInstrument) 1 else 0)
        // Unlike the inline nested models, writeParcelable records the concrete class name, so
        // whichever OptionType implementation is stored comes back as that same type when read
        // with the class loader.
        dest.writeParcelable(this.depositOptionType, flags)
        // Sent as Serializable, so the scale survives: 10.50 comes back as 10.50, not 10.5.
        dest.writeSerializable(this.minAmount)
        dest.writeString(this.formattedMinAmount)
        dest.writeSerializable(this.maxAmount)
        dest.writeString(this.formattedMaxAmount)
        this.instrumentType.writeToParcel(dest, flags)
        dest.writeInt(if (this.isVerificationNeeded) 1 else 0)
        dest.writeSerializable(this.accountMinAmount)
        dest.writeString(this.formattedAccountMinAmount)
        dest.writeSerializable(this.accountMaxAmount)
        dest.writeString(this.formattedAccountMaxAmount)
        dest.writeInt(if (this.isAccountVerified) 1 else 0)
        dest.writeInt(if (this.requiresUsKycVerification) 1 else 0)
        dest.writeInt(if (this.isGlobalCollectSupported) 1 else 0)
        dest.writeInt(if (this.isLastUsedPurposeForGambling) 1 else 0)
        this.purposePicker.writeToParcel(dest, flags)
        // selectedPurpose may be null. writeString accepts null, and the reader leaves this one
        // without a non-null assertion.
        dest.writeString(this.selectedPurpose)
        // A null list is written as a -1 length, and createStringArrayList turns that back into
        // null, so null and empty lists stay distinct.
        dest.writeStringList(this.purposeOptions)
        dest.writeString(this.savedAmount)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositAmountUiModel> = DepositAmountCreator()
    }

    class DepositAmountCreator : Parcelable.Creator<DepositAmountUiModel> {
        override fun createFromParcel(source: Parcel): DepositAmountUiModel {
            // Each non-null String read carries !!, so a parcel that has a null at any of those
            // positions fails with NullPointerException instead of building a model.
            return DepositAmountUiModel(
                id = source.readString()!!,
                title = source.readString()!!,
                drawableId = source.readInt(),
                endText = source.readString()!!,
                buttonDrawableId = source.readInt(),
                progress = source.readInt(),
                hasProgress = source.readInt() != 0,
                fee = source.readString()!!,
                disclaimer = CardDisclaimerUiModel.CREATOR.createFromParcel(source),
                isCardEnabled = source.readInt() != 0,
                processingTime = source.readString()!!,
                isInstrument = source.readInt() != 0,
                depositOptionType = source.readParcelable<OptionType>(DepositAmountUiModel::class.java.classLoader)!!,
                minAmount = source.readSerializable() as BigDecimal,
                formattedMinAmount = source.readString()!!,
                maxAmount = source.readSerializable() as BigDecimal,
                formattedMaxAmount = source.readString()!!,
                instrumentType = FundsSourceType.CREATOR.createFromParcel(source),
                isVerificationNeeded = source.readInt() != 0,
                accountMinAmount = source.readSerializable() as BigDecimal,
                formattedAccountMinAmount = source.readString()!!,
                accountMaxAmount = source.readSerializable() as BigDecimal,
                formattedAccountMaxAmount = source.readString()!!,
                isAccountVerified = source.readInt() != 0,
                requiresUsKycVerification = source.readInt() != 0,
                isGlobalCollectSupported = source.readInt() != 0,
                isLastUsedPurposeForGambling = source.readInt() != 0,
                purposePicker = PurposeInstrumentUiModel.CREATOR.createFromParcel(source),
                selectedPurpose = source.readString(),
                purposeOptions = source.createStringArrayList(),
                savedAmount = source.readString()!!
            )
        }

        /**
         * Returns a null-filled array of the requested size, which Parcel uses when reading arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<DepositAmountUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
