/*
 * Declares suspending lookups of the state and of one merchant's status, either of which may be
 * null.
 */
package payment

import java.math.BigDecimal
import merchants.RenneNix
import merchants.RenneNixGroup

interface PaymentService {
    suspend fun fetchState(): RenneNixGroup?
    suspend fun fetchMerchantStatus(merchantId: BigDecimal): RenneNix?
}
