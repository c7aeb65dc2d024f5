/*
 * Converts raw browser-data text into a BrowserData model: the deserializer parses it, toModel
 * copies the seven fields across, and a null result is logged to the crash tracker along with the
 * raw input before the null is returned to the caller.
 */
package browserdata

import analytics.Logger2
import authentication.BrowserData
import com.fenretia.wallet.threeds.ui.v2.redirection.model.BrowserDataResponse

class BrowserDataReader(
    private val browserDataDeserializer: BrowserDataDeserializer,
    private val crashTracker: Logger2,
) {
    fun parseBrowserData(rawData: String): BrowserData? =
        browserDataDeserializer.deserialize(rawData)
            ?.toModel()
            .runIfNull { logParseError(rawData) }

    private fun BrowserDataResponse.toModel(): BrowserData =
        BrowserData(
            colorDepth = this.colorDepth,
            screenHeight = this.screenHeight,
            screenWidth = this.screenWidth,
            javaEnabled = this.javaEnabled,
            javaScriptEnabled = this.javaScriptEnabled,
            locale = this.locale,
            timeZoneOffset = this.timeZoneOffset,
        )

    /**
     * Hands back the receiver unchanged and runs action only when it is null, so a parsed model
     * passes through untouched.
     */
    private fun <T> T?.runIfNull(action: () -> Unit): T? =
        this.also {
            if (it == null) action()
        }

    private fun logParseError(rawData: String) {
        crashTracker.logError(
            IllegalArgumentException(
                "Failed to parse BrowserData from $rawData",
            ),
        )
    }
}
