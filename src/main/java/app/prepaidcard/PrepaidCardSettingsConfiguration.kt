/*
 * Packs a settings screen's action list, optional title, card identifiers, a nested configuration
 * model and the brand into a Parcel. writeToParcel writes a count followed by each action's own
 * fields, then the strings, with the nested model written between program and cardBrand.
 * createFromParcel reads back exactly that sequence, so adding or reordering a field means
 * changing both methods together.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable

data class PrepaidCardSettingsConfiguration(
    val actions: List<PrepaidCardSettingsUiModel>,
    val title: String?,
    val cardId: String,
    val program: String,
    val configurationUiModel: PrepaidCardConfigurationUiModel,
    val cardBrand: String
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells the reader how many action records follow. An empty list writes
        // 0, and the reader's loop then runs zero times.
        dest.writeInt(actions.size)
        actions.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(title)
        dest.writeString(cardId)
        dest.writeString(program)
        configurationUiModel.writeToParcel(dest, flags)
        dest.writeString(cardBrand)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardSettingsConfiguration> =
            PrepaidCardSettingsConfigurationCreator()
    }

    class PrepaidCardSettingsConfigurationCreator : Parcelable.Creator<PrepaidCardSettingsConfiguration> {

        override fun createFromParcel(parcel: Parcel): PrepaidCardSettingsConfiguration {
            val size = parcel.readInt()
            val actions = ArrayList<PrepaidCardSettingsUiModel>(size)
            for (i in 0 until size) {
                // Each action is decoded by its own creator, which leaves the parcel positioned at
                // the title.
                actions.add(PrepaidCardSettingsUiModel.CREATOR.createFromParcel(parcel))
            }
            val title = parcel.readString()
            val cardId = parcel.readString()
            val program = parcel.readString()
            // The nested model is read at the same position where it was written, between program
            // and cardBrand.
            val configurationUiModel = PrepaidCardConfigurationUiModel.CREATOR.createFromParcel(parcel)
            val cardBrand = parcel.readString()
            // Only title stays nullable. cardId, program and cardBrand throw if a null was read
            // back.
            return PrepaidCardSettingsConfiguration(
                actions = actions,
                title = title,
                cardId = cardId!!,
                program = program!!,
                configurationUiModel = configurationUiModel,
                cardBrand = cardBrand!!
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardSettingsConfiguration?>  = arrayOfNulls(size)

    }
}
