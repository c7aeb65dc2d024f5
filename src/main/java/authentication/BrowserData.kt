package authentication

/**
 * Browser related data
 */
data class BrowserData(
    val colorDepth: Int,
    val screenHeight: Int,
    val screenWidth: Int,
    val javaEnabled: Boolean,
    val javaScriptEnabled: Boolean,
    val locale: String,
    val timeZoneOffset: String
)
