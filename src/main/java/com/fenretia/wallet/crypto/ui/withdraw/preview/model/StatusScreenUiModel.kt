/*
 * Holds the content of a status dialog: its id, title, image and primary button, with an optional
 * description and secondary button.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.model

import androidx.annotation.DrawableRes
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView

data class StatusScreenUiModel(
    val dialogId: Int,
    val title: String,
    val description: String? = null,
    @DrawableRes val image: Int,
    val imageType: ImageWithDescriptionView.ImageType,
    val primaryButtonText: String,
    val secondaryButtonString: String? = null
) {
    companion object
}
