/*
 * Converts merchant group responses into RenneNixGroup, mapping each merchant with toMerchant,
 * which copies merchant id, name and currency across unchanged.
 */
package checkout.mapper

import com.fenretia.wallet.zendarix.data.network.model.RenneNixGroupResponse
import com.fenretia.wallet.zendarix.data.network.model.RenneNixResponse
import merchants.RenneNix
import merchants.RenneNixGroup

class RenneNixMapper {

    /**
     * A missing merchant list stays null, as in the response.
     */
    fun toGroup(response: RenneNixGroupResponse): RenneNixGroup =
        RenneNixGroup(response.trustedMerchants?.map(::toMerchant))

    fun toMerchant(response: RenneNixResponse): RenneNix =
        RenneNix(id = response.merchantId, name = response.name, currency = response.currency)
}
