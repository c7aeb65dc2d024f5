package deposit.disclaimer

import android.os.Parcel
import android.os.Parcelable

import com.fenretia.wallet.components.disclaimer.CardDisclaimerView.CardDisclaimerType

/**
 * Data container for storing disclaimer details.
 *
 * @param disclaimerAction represents disclaimer action.
 * @param isEmpty indicates that the disclaimer is empty.
 * @param disclaimerMessage disclaimer message.
 * @param disclaimerLink disclaimer link.
 * @param disclaimerType disclaimer type.
 * */
data class CardDisclaimerUiModel(
    val disclaimerMessage: String,
    val disclaimerLink: String,
    val disclaimerType: CardDisclaimerType,
    val disclaimerAction: CardDisclaimerAction,
    val isEmpty: Boolean
) : Parcelable {
    /**
     * Represents possible disclaimer actions.
     * */
    enum class CardDisclaimerAction {
        /**
         * Constants are parcelled by name, so renaming one breaks restoring parcels that hold the
         * old name.
         */
        MASTERCARD_ONLY_ALLOWED_ON_GAMBLING, REQUIRES_KYC, VERIFY_INSTRUMENT_TO_INCREASE_LIMIT,
        ACH_BANK_VERIFICATION_REQUIRED, EFT_PAD_AGREEMENT_NOT_ACCEPTED, EFT_BANK_VERIFICATION_REQUIRED,
        EFT_MANUAL_VERIFICATION_REQUIRED, MASTERCARD_GAMBLING_EEA, MASTERCARD_ALLOWED_CERTAIN_WEBSITES,
        INSTRUMENT_NOT_VERIFIED_WARN, MASTERCARD_GAMBLING_LTD, MASTERCARD_NON_GAMBLING_EEA,
        MASTERCARD_NON_GAMBLING_LTD, NONE, UNKNOWN
    }

    /**
     * No file descriptors are written, so no content flags apply.
     */
    override fun describeContents() = 0

    /**
     * Fields must be written in the same order the creator reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(disclaimerMessage)
        dest.writeString(disclaimerLink)
        dest.writeString(disclaimerType.name)
        dest.writeString(disclaimerAction.name)
        // Parcel has no boolean write here, so 1 means true; any nonzero int reads back as true.
        dest.writeInt(if (isEmpty) 1 else 0)
    }

    /**
     * Parcelable.Creator that restores a [CardDisclaimerUiModel] from a Parcel.
     * */
    class CardDisclaimerUiModelCreator : Parcelable.Creator<CardDisclaimerUiModel> {
        /**
         * Creates CardDisclaimerUiModel from Parcel.
         * */
        override fun createFromParcel(parcel: Parcel) = CardDisclaimerUiModel(
            parcel.readString(),
            parcel.readString(),
            CardDisclaimerType.valueOf(parcel.readString()),
            CardDisclaimerAction.valueOf(parcel.readString()),
            parcel.readInt() != 0
        )

        /**
         * Creates an array of CardDisclaimerUiModel.
         * */
        override fun newArray(size: Int): Array<CardDisclaimerUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardDisclaimerUiModel> = CardDisclaimerUiModelCreator()
    }
}
