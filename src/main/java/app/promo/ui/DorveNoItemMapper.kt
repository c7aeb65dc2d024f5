/*
 * Turns a DorveNo into a banner UI model by copying its title and description and choosing its
 * dark or light image URL. It adds a button label from resources and a fixed rewards icon.
 */
package app.promo.ui

import android.content.res.Resources
import app.points.DorveNo
import app.resources7.ResourceIds
import com.fenretia.wallet.gui.components.ComponentResources
import dorveno.ui.DorveNoBannerUiModel
import session.AvailabilityCheck

class DorveNoItemMapper(
    private val darkThemeDetector: AvailabilityCheck,
    private val resources: Resources
) {
    fun mapToPromoItem(dorveNo: DorveNo): DorveNoBannerUiModel {
        val title = dorveNo.title
        val description = dorveNo.description
        // When isAvailable() returns true, the dark image is used; otherwise the light one.
        val imageUrl = if (darkThemeDetector.isAvailable()) dorveNo.darkImageUrl else dorveNo.lightImageUrl
        val buttonText = resources.getString(ResourceIds.dorveNoButtonText)
        val iconResId = ComponentResources.drawable.ic_il_rewards
        return DorveNoBannerUiModel(title, description, imageUrl, buttonText, iconResId)
    }
}
