/*
 * Carries the settings of a prepaid card education screen, from fee and card format to benefit
 * items, and flattens them into an Android Parcel. writeToParcel emits the fields in a fixed
 * sequence, and EducationConfigurationCreator reads them back in exactly that sequence, so any
 * added, removed or reordered field must change both sides together. Booleans travel as 0/1 ints,
 * the optional disclaimer behind a presence flag, and the benefit list behind its size.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.card.types.CardFormat
import app.card.types.LocationSource
import app.cards3.DisclaimerType
import benefit.BenefitItem

data class PrepaidCardEducationConfiguration(
    val isZeroFee: Boolean,
    val fee: String,
    val cardType: CardFormat,
    val disclaimer: DisclaimerType?,
    val isDigital: Boolean,
    val program: String,
    val provider: LocationSource,
    val configurationUiModel: PrepaidCardConfigurationUiModel,
    @StringRes val checkListAboutCardButtonName: Int,
    val educationUiModels: List<BenefitItem>,
    val hasWalletBenefit: Boolean
) : Parcelable {

    override fun toString(): String {
        return "PrepaidCardEducationConfiguration(" +
                "isZeroFee=$isZeroFee, " +
                "fee=$fee, " +
                "cardType=$cardType, " +
                "disclaimer=$disclaimer, " +
                "isDigital=$isDigital, " +
                "program=$program, " +
                "provider=$provider, " +
                "configurationUiModel=$configurationUiModel, " +
                "checkListAboutCardButtonName=$checkListAboutCardButtonName, " +
                "educationUiModels=$educationUiModels, " +
                "hasWalletBenefit=$hasWalletBenefit)"
    }

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (isZeroFee) 1 else 0)
            writeString(fee)
            writeParcelable(cardType, flags)

            // A 0 or 1 marker comes before the disclaimer so the reader knows whether disclaimer
            // data follows; a null disclaimer writes only the 0.
            when (disclaimer) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    disclaimer.writeToParcel(dest, flags)
                }
            }

            writeInt(if (isDigital) 1 else 0)
            writeString(program)
            writeParcelable(provider, flags)
            // Written inline with no type header, so the reader must call
            // PrepaidCardConfigurationUiModel.CREATOR at this same position.
            configurationUiModel.writeToParcel(dest, flags)
            writeInt(checkListAboutCardButtonName)
            // The size goes first so the reader knows how many items to rebuild; two benefit items
            // write 2 followed by each item's own fields.
            writeInt(educationUiModels.size)
            educationUiModels.forEach { it.writeToParcel(dest, flags) }
            writeInt(if (hasWalletBenefit) 1 else 0)
        }
    }

    class EducationConfigurationCreator : Parcelable.Creator<PrepaidCardEducationConfiguration> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardEducationConfiguration {
            return with(parcel) {
                // Any non-zero int reads as true, matching the 1 written for true.
                val isZeroFee = readInt() != 0
                val fee = readString()!!
                // The class loader lets the parcel find the concrete class, and the !! throws
                // NullPointerException if null is read here.
                val cardType = readParcelable<CardFormat>(PrepaidCardEducationConfiguration::class.java.classLoader)!!
                val disclaimer = when {
                    readInt() == 0 -> null
                    else -> DisclaimerType.CREATOR.createFromParcel(this)
                }
                val isDigital = readInt() != 0
                val program = readString()!!
                val provider = readParcelable<LocationSource>(PrepaidCardEducationConfiguration::class.java.classLoader)!!
                val configurationUiModel = PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(this)
                val checkList = readInt()
                val educationUiModelsSize = readInt()
                // this@with targets the parcel, because inside buildList a plain this is the list
                // being built.
                val models = buildList { repeat(educationUiModelsSize) { add(BenefitItem.CREATOR.createFromParcel(this@with)) } }
                val hasWalletBenefit = readInt() != 0

                PrepaidCardEducationConfiguration(
                    isZeroFee,
                    fee,
                    cardType,
                    disclaimer,
                    isDigital,
                    program,
                    provider,
                    configurationUiModel,
                    checkList,
                    models,
                    hasWalletBenefit
                )
            }
        }

        override fun newArray(size: Int): Array<PrepaidCardEducationConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardEducationConfiguration> = EducationConfigurationCreator()
    }
}
