package com.fenretia.wallet.taldaria.domain.repository

import taldaria.CustomerContextApi

/**
 * The customer attributes that feature decisions are made on, as the feature-management service
 * gives them: before login without a customer, after login with the customer's hashed id.
 */
class CustomerAttributesProvider(private val customerContextApi: CustomerContextApi) {

    suspend fun provideUnauthenticatedCustomerAttributes(): Map<String, Any> =
        customerContextApi.getUnauthenticatedCustomerContext().customerAttributeData

    suspend fun provideCustomerIdAndAttributes(): Pair<String, Map<String, Any>> =
        customerContextApi.getCustomerContext().let { it.customerId to it.customerAttributeData }
}
