/*
 * Builds the network browser-data request from collected BrowserData. Screen height and width are
 * turned into strings with toString, and the other five fields are copied unchanged.
 */
package deposit.mapper2

import authentication.BrowserData
import com.fenretia.wallet.deposit.data.network.model.BrowserDataRequest

class BrowserDataRequestMapper {

    fun toRequest(browserData: BrowserData) = BrowserDataRequest(
        screenHeight = browserData.screenHeight.toString(),
        screenWidth = browserData.screenWidth.toString(),
        colorDepth = browserData.colorDepth,
        timeZoneOffset = browserData.timeZoneOffset,
        locale = browserData.locale,
        javaEnabled = browserData.javaEnabled,
        javaScriptEnabled = browserData.javaScriptEnabled
    )

}
