package app.elrotia

/**
 * The promo-game dashboard tile: icon and Lottie animation URLs (read from string resources), and
 * the tile's title and subtitle, empty unless given.
 */
data class PromoWidgetConfig(
    val icon: String,
    val lottieAnimation: String,
    val title: String = "",
    val subtitle: String = ""
)
