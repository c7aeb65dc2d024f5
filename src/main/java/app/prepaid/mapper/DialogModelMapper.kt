/*
 * Builds the prompt model for a cancel confirmation: the title comes from the caller's string
 * resource and the negative button from the shared cancel string.
 */
package app.prepaid.mapper

import android.content.res.Resources
import androidx.annotation.StringRes
import com.fenretia.wallet.gui.components.ComponentResources
import biometricprompt.BiometricPromptUiModel

class DialogModelMapper(
    private val res: Resources
) {
    fun createCancelDialog(@StringRes title: Int) = BiometricPromptUiModel(
        title = res.getString(title),
        subtitle = "",
        negativeButtonText = res.getString(ComponentResources.string.cancel)
    )
}
