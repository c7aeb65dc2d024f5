/*
 * Maps each result-screen icon shape to an image type: SQUARE to ILLUSTRATION and RECTANGLE to
 * MASCOT.
 */
package feedback

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.customerfeedback.ResultScreenIconConfig.IconShape

class IconTypeMapper {

    fun toImageType(iconType: IconShape): ImageWithDescriptionView.ImageType =
        when (iconType) {
            IconShape.SQUARE -> ImageWithDescriptionView.ImageType.ILLUSTRATION
            IconShape.RECTANGLE -> ImageWithDescriptionView.ImageType.MASCOT
        }
}
