/*
 * Holds the text, images, link, type and optional campaign details that describe one promotion
 * banner.
 */
package app.banner.model

data class PromotionBanner(
    val titleText: String,
    val messageText: String,
    val actionText: String,
    val image: String,
    val darkThemeImage: String,
    val url: String,
    val type: String,
    val campaignName: String?,
    val experienceName: String?,
    val mboxLocation: String?,
    val campaignId: Int?
)
