/*
 * Builds network models either from a withdraw API response, taking its source icon URL, or
 * directly from separate code, name and image URL values.
 */
package app.withdraw.mapping

import app.crypto3.Network as Network2
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.NetworkResponse

class NetworkMapper {
    fun fromResponse(network: NetworkResponse): Network2 {
        return Network2(
            code = network.code,
            name = network.name,
            imageUrl = network.iconUrls.source,
        )
    }

    fun createNetworkInfo(code: String, name: String, imageUrl: String?): Network2 {
        return Network2(
            code = code,
            name = name,
            imageUrl = imageUrl,
        )
    }
}
