/*
 * Converts province network responses into Province models, keeping each id and name and the list
 * order.
 */
package app.province

import com.fenretia.wallet.commons.data.network.model.ProvinceResponse
import wallet.model.Province

class ProvinceMapper {
    fun mapToItems(provincesResponse: List<ProvinceResponse>): List<Province> {
        return provincesResponse.map { Province(it.id, it.name) }
    }
}
