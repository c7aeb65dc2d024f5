package com.fenretia.wallet.activation.ui.login

import com.fenretia.wallet.activation.domain.CustomerSharedPreferences
import app.auth.CustomerRepository
import app.activation.repository.UserAccountRepository

class CustomerSharedApiImpl(
    private val userAccountRepository: UserAccountRepository,
    private val customerSharedPreferences: CustomerSharedPreferences
) : CustomerRepository {

    override fun setCustomerId(id: Long) = customerSharedPreferences.setDefaultAccountId(id)

    override fun getCustomerId(): Long = customerSharedPreferences.getDefaultAccountId()

    override suspend fun getInteractedCampaigns(customerId: Long): String? = userAccountRepository.getUserAccount(customerId)?.getInteractedCampaigns()

    override suspend fun getViewedCampaigns(customerId: Long): String? = userAccountRepository.getUserAccount(customerId)?.getViewedCampaigns()
}
