/*
 * Turns a raw string map into a card product name and a formatted date. It then puts them into two
 * resource strings to make a notification's text, and a title that ends in an hourglass.
 * buildNotification needs the non-null result of extractParams.
 */
package notifications.templates

import android.content.res.Resources
import activityresult.formatLongDate
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class CardExpirationAndAnnualFeeNotPaidMapper(private val resources: Resources) : NotificationParser<CardExpirationAndAnnualFeeNotPaidParams> {

    override fun buildNotification(params: CardExpirationAndAnnualFeeNotPaidParams) = NotificationDetails(
        text = this.resources.getString(ResourceIds.cardExpirationAnnualFeeText, params.feeCoverLastDate),
        title = "${this.resources.getString(ResourceIds.cardExpirationAnnualFeeTitle, params.cardProductName)} ⌛"
    )

    /**
     * Gives null when CARD_PRODUCT_NAME is missing or when formatLongDate returns null for
     * FEE_COVER_LAST_DATE. Params are made only when both values are present.
     */
    override fun extractParams(data: Map<String, String>) = data["CARD_PRODUCT_NAME"]?.let { cardProductName ->
        formatLongDate(data["FEE_COVER_LAST_DATE"])?.let { feeCoverLastDate ->
            CardExpirationAndAnnualFeeNotPaidParams(
                cardProductName = cardProductName,
                feeCoverLastDate = feeCoverLastDate
            )
        }
    }
}
