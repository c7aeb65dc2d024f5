/*
 * Parses and formats card product names for the CardExpirationParams-based mappers.
 */
package notifications.templates

import android.content.res.Resources
import androidx.annotation.StringRes

class CardProductParamsParser {
    fun formatPrimaryText(
        params: CardExpirationParams,
        res: Resources,
        @StringRes primaryTextResId: Int
    ): String = res.getString(primaryTextResId, params.productName)

    companion object {
        private const val ARG_CARD_PRODUCT_NAME = "CARD_PRODUCT_NAME"
    }

    fun parseCardProductParams(data: Map<String, String>): CardExpirationParams? {
        // A missing key makes the elvis operator return null from the whole function, so no params
        // object is built.
        return CardExpirationParams(data[ARG_CARD_PRODUCT_NAME] ?: return null)
    }
}
