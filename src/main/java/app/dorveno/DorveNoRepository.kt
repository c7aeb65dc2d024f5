/*
 * Fetches the relevant game from the API and maps the response into a DorveNo.
 */
package app.dorveno

import app.loyalty2.DorveNoMapper
import app.points.DorveNo
import app.promo.network.DorveNoApi

internal class DorveNoRepository(
    private val dorveNoService: DorveNoApi,
    private val dorveNoResponseMapper: DorveNoMapper
) {

    suspend fun fetchDorveNo(): DorveNo {
        // The `!!` makes a null API response throw NullPointerException instead of returning.
        return dorveNoService.getRelevantGame()!!.let { dorveNoResponseMapper.toDorveNo(it) }
    }
}
