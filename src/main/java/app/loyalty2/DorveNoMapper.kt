/*
 * Copies a DorveNo network response into the domain DorveNo. Text fields pass through unchanged,
 * and the PNG variant is taken from both the light and the dark icon.
 */
package app.loyalty2

import app.points.DorveNo
import com.fenretia.wallet.loyalty.data.network.model.dorveno.DorveNoResponse

class DorveNoMapper {

    fun toDorveNo(dorveNoResponse: DorveNoResponse): DorveNo {
        return DorveNo(
            title = dorveNoResponse.title,
            description = dorveNoResponse.description,
            link = dorveNoResponse.link,
            lightImageUrl = dorveNoResponse.lightIconUrl.png,
            darkImageUrl = dorveNoResponse.darkIconUrl.png
        )
    }
}
