/*
 * Reads a brand string into CardBrand, ignoring letter case; a null or unrecognised name gives
 * UNKNOWN.
 */
package deposit.mapper2

import deposit6.CardBrand
import java.util.Locale

class CardBrandMapper {

    fun toCardBrand(brand: String?): CardBrand = try {
        brand?.let { CardBrand.valueOf(it.uppercase(Locale.ROOT)) } ?: CardBrand.UNKNOWN
    } catch (error: Exception) {
        CardBrand.UNKNOWN
    }

}
