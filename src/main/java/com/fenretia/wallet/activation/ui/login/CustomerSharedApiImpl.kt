/*
 * Implements CustomerRepository. The customer id is kept in CustomerSharedPreferences, and name
 * and email lookups go to UserAccountRepository.
 */
package com.fenretia.wallet.activation.ui.login

import com.fenretia.wallet.activation.domain.CustomerSharedPreferences
import app.auth.CustomerRepository
import app.activation.repository.UserAccountRepository

class CustomerSharedApiImpl(
    private val userAccountRepository: UserAccountRepository,
    private val customerSharedPreferences: CustomerSharedPreferences
) : CustomerRepository {

    override fun setCustomerId(id: Long) {
        // Stored as the default account id, which getCustomerId reads back.
        customerSharedPreferences.defaultAccountId = id
    }

    override fun getCustomerId(): Long = customerSharedPreferences.defaultAccountId

    /**
     * Yields null when no user account is found for the id.
     */
    override suspend fun fetchCustomerName(customerId: Long): String? = userAccountRepository.getUserAccount(customerId)?.interactedCampaigns

    override suspend fun fetchCustomerEmail(customerId: Long): String? = userAccountRepository.getUserAccount(customerId)?.viewedCampaigns
}
