package belsalor

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.fenretia.wallet.risk.ui.uslimits.data.ValidTypesUiModel

/**
 * Arguments of the ID chooser destination (BelreTorFragment) in us_id_verification_graph:
 * the option passed in by the limits screen (may be null) and the ID types the user may pick,
 * under the keys the activity sets on the graph ("passedOption", "validTypes").
 */
class BelreTorArgs(
    val passedOption: String?,
    val validTypes: Array<ValidTypesUiModel>
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString(PASSED_OPTION, passedOption)
        putParcelableArray(VALID_TYPES, validTypes)
    }

    companion object {
        private const val PASSED_OPTION = "passedOption"
        private const val VALID_TYPES = "validTypes"

        /** Read by navArgs() through reflection; a missing list reads as empty. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BelreTorArgs {
            bundle.classLoader = BelreTorArgs::class.java.classLoader
            val validTypes = BundleCompat.getParcelableArray(bundle, VALID_TYPES, ValidTypesUiModel::class.java)
                ?.map { it as ValidTypesUiModel }
                ?.toTypedArray()
                ?: emptyArray()
            return BelreTorArgs(bundle.getString(PASSED_OPTION), validTypes)
        }
    }
}
