/*
 * Implements DynamicDescriptorProvider by delegation: IDs resolve through the mapper's sign-in
 * table, codes through its sign-up table, and the config is UsLimitsRepository's available limits.
 */
package kyc4

import app.limits.available.AvailableLimit
import app.risk.repository.UsLimitsRepository
import obrovia.callbacks.DynamicDescriptorProvider

class RiskProviderErrorHandler(
    private val riskProviderErrorMapper: RiskErrorCodeMapper,
    private val usLimitsRepository: UsLimitsRepository
) : DynamicDescriptorProvider {

    override fun lookupDescriptorId(dynamicDescriptor: String): Int? = riskProviderErrorMapper.getSignInErrorCode(dynamicDescriptor)

    override fun lookupDescriptorCode(dynamicDescriptor: String): Int? = riskProviderErrorMapper.getSignUpErrorCode(dynamicDescriptor)

    override suspend fun fetchDescriptorConfig(): AvailableLimit = usLimitsRepository.getAvailableLimits()
}
