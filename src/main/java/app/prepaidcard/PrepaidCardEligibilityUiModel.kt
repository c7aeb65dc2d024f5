/*
 * Holds a prepaid card eligibility status with the required and available actions, about link and
 * fee, and writes them to an Android Parcel. Enum lists are sent as a count followed by each
 * constant's name, and EligibilityUiModelCreator reads status, counts and names back in the same
 * order that writeToParcel writes them.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import action.ActionType
import app.cards3.CardAction
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardEligibilityResponse

data class PrepaidCardEligibilityUiModel(
    val eligibilityStatus: PrepaidCardEligibilityResponse.EligibilityStatus,
    val requiredActions: List<ActionType>,
    val aboutUrl: String,
    val fee: String,
    val availableActions: List<CardAction>
) : Parcelable {

    override fun toString(): String {
        return "PrepaidCardEligibilityUiModel(" +
                "eligibilityStatus=$eligibilityStatus, " +
                "requiredActions=$requiredActions, " +
                "aboutUrl=$aboutUrl, " +
                "fee=$fee, " +
                "availableActions=$availableActions)"
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The status writes its own fields inline, so the reader must call its CREATOR at this
            // same position.
            eligibilityStatus.writeToParcel(dest, flags)
            // Count first, then names; two actions write 2 and then two strings.
            writeInt(requiredActions.size)
            requiredActions.forEach {
                writeString(it.name)
            }
            writeString(aboutUrl)
            writeString(fee)
            writeInt(availableActions.size)
            availableActions.forEach {
                writeString(it.name)
            }
        }
    }

    class EligibilityUiModelCreator : Parcelable.Creator<PrepaidCardEligibilityUiModel> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardEligibilityUiModel {
            return with(parcel) {
                // parcel and the with receiver are the same object, so this read advances the
                // shared read position.
                val eligibilityStatus = PrepaidCardEligibilityResponse.EligibilityStatus.CREATOR.createFromParcel(parcel)
                val requiredActionsSize = readInt()
                val requiredActions = buildList {
                    repeat(requiredActionsSize) {
                        // valueOf throws IllegalArgumentException if a name matches no ActionType
                        // constant, and !! throws if a null string is read.
                        add(ActionType.valueOf(readString()!!))
                    }
                }
                val aboutUrl = readString()!!
                val fee = readString()!!
                val availableActionsSize = readInt()
                val availableActions = buildList {
                    repeat(availableActionsSize) {
                        add(CardAction.valueOf(readString()!!))
                    }
                }

                PrepaidCardEligibilityUiModel(
                    eligibilityStatus,
                    requiredActions,
                    aboutUrl,
                    fee,
                    availableActions
                )
            }
        }

        override fun newArray(size: Int): Array<PrepaidCardEligibilityUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardEligibilityUiModel> = EligibilityUiModelCreator()
    }
}
