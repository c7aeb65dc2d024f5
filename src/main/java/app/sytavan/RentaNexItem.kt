/*
 * Display text, images, status and click event for one promo entry.
 */
package app.sytavan

data class RentaNexItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val state: PromoItemStatus,
    val tagText: String,
    val image: String,
    val vectorImage: String,
    val status: PromoProgressStatus,
    val clickPromoItemEvent: RentaNexClickPromoItemEvent,
    val action: RentaNexAction,
)
