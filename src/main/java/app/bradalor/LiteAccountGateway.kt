/*
 * Passes a lite customer straight to LiteAccountService and returns its customer composite; it
 * suspends for the call and adds no mapping.
 */
package app.bradalor

import com.solvibex.skrillpayments.v2.data.model.me.LiteCustomer
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import liteaccount.LiteAccountService

class LiteAccountGateway(private val liteAccountService: LiteAccountService) {

    suspend fun createLiteAccount(liteCustomer: LiteCustomer): CustomerComposite {
        return liteAccountService.createLiteAccount(liteCustomer)
    }
}
