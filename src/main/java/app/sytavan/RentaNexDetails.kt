/*
 * Immutable model of one promo item, bundling display text, a disclaimer link, a status, points
 * info, analytics data and the button action.
 */
package app.sytavan

data class RentaNexDetails(
    val id: String,
    val image: String,
    val tagText: String,
    val title: String,
    val description: String,
    val remarks: String,
    val disclaimer: RentaNexDetailsDisclaimer,
    val state: PromoItemStatus,
    val buttonText: String,
    val knectInfo: RentaNexDetailsKnectInfo,
    val analytics: RentaNexDetailsAnalytics,
    val action: RentaNexDetailsAction,
)
