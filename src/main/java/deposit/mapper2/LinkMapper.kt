/*
 * Builds a Link2 from a link response's rel and href.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.LinkResponse
import deposit6.Link2

class LinkMapper {

    fun mapLink(response: LinkResponse) = Link2(response.rel, response.href)
}
