/*
 * Converts delivery time responses into the app model, mapping the optional upper and lower bounds
 * through mapBound. A type or unit name that is missing or unrecognised becomes UNKNOWN instead of
 * failing.
 */
package moneytransfer.mapper

import app.moneytransfer.model.DeliveryBound
import app.moneytransfer.model.DeliveryTime
import app.moneytransfer.model.DeliveryTimeType
import app.moneytransfer.model.DeliveryTimeUnit
import com.fenretia.wallet.moneytransfer.data.network.model.DeliveryBoundResponse
import com.fenretia.wallet.moneytransfer.data.network.model.DeliveryTimeResponse

internal class DeliveryTimeMapper {

    /**
     * A null bound stays null; the model receives the upper bound before the lower one.
     */
    fun mapTime(response: DeliveryTimeResponse): DeliveryTime {
        return DeliveryTime(
            response.type?.resolveTimeType() ?: DeliveryTimeType.UNKNOWN,
            response.upperBound?.let { mapBound(it) },
            response.lowerBound?.let { mapBound(it) },
        )
    }

    fun mapBound(response: DeliveryBoundResponse): DeliveryBound {
        return DeliveryBound(
            response.amount,
            response.timeUnit?.resolveUnit() ?: DeliveryTimeUnit.UNKNOWN,
        )
    }

    /**
     * Both resolvers catch the exception valueOf throws for an unmatched name and return UNKNOWN.
     */
    private fun String.resolveTimeType(): DeliveryTimeType =
        runCatching { DeliveryTimeType.valueOf(this) }.getOrDefault(DeliveryTimeType.UNKNOWN)

    private fun String.resolveUnit(): DeliveryTimeUnit =
        runCatching { DeliveryTimeUnit.valueOf(this) }.getOrDefault(DeliveryTimeUnit.UNKNOWN)
}
