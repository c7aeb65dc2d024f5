/*
 * Wraps the raster source in a PromotionImage; a null response or source gives an empty string.
 */
package app.loyalty2

import app.points.PromotionImage
import com.fenretia.wallet.loyalty.data.network.model.PromotionImageResponse

class PromotionImageMapper {

    fun toPromotionImage(response: PromotionImageResponse?): PromotionImage {
        return PromotionImage(response?.rasterSource ?: "")
    }
}
