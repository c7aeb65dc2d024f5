/*
 * Converts allowed-value responses into domain values one for one, keeping the input order.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.DepositAllowedValueResponse
import deposit6.DepositAllowedValue

class AllowedValuesMapper() {
    /**
     * A missing display name or code becomes an empty string, so the result never holds null for
     * either.
     */
    private fun mapValue(response: DepositAllowedValueResponse): DepositAllowedValue {
        return DepositAllowedValue(
            displayName = response.displayName.orEmpty(),
            code = response.code.orEmpty()
        )
    }

    /**
     * A null list returns an empty list, not null.
     */
    fun map(depositRequiredFieldsResponse: List<DepositAllowedValueResponse>?): List<DepositAllowedValue> {
        return depositRequiredFieldsResponse?.map { allowedValueResponse ->
            mapValue(allowedValueResponse)
        }.orEmpty()
    }
}
