package app.betting

/**
 * A sports-corner offer as mapped from the service: texts, images, the link it opens and how the
 * link is opened.
 */
data class Offer(
    val title: String,
    val text: String,
    val imageUrl: String,
    val link: String,
    val buttonText: String,
    val navigationType: NavigationType2,
    val bannerImageUrl: String
)
