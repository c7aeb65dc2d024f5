/*
 * Loads the two-factor setup methods from TwoFactorSetupApi.
 */
package com.fenretia.wallet.activation.domain.repository

import activation.api.TwoFactorSetupApi
import com.fenretia.wallet.activation.data.network.model.TwoFactorConfigurationResponse

class TwoFactorConfigurationRepository(
    private val service: TwoFactorSetupApi
) {

    /**
     * Wraps the single include value in a one-element array, the form the service call takes.
     */
    suspend fun fetchConfiguration(include: String): TwoFactorConfigurationResponse =
        service.getTwoFactorSetupMethods(arrayOf(include))

    companion object
}
