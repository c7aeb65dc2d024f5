/*
 * Picks a conversion channel from whether any processing currencies exist and whether the customer
 * and provider currencies match.
 */
package app.conversion

class ConversionChannelResolver {

    fun resolveChannel(
        processingCurrencies: List<String>?,
        customerCurrency: String?,
        providerCurrency: String?,
    ): ConversionChannel {

        val conversionIsRequired = !processingCurrencies.isNullOrEmpty()
        // Two null currencies compare equal, so both missing counts as the same currency.
        val sameCurrency = customerCurrency == providerCurrency

        return when {
            conversionIsRequired && !sameCurrency -> ConversionChannel.OUR_CHANNEL
            conversionIsRequired && sameCurrency -> ConversionChannel.PROVIDER
            // Reached only when the list is null or empty and the currencies differ, giving
            // NOT_SUPPORTED.
            !conversionIsRequired && sameCurrency -> ConversionChannel.NO_CONVERSION
            else -> ConversionChannel.NOT_SUPPORTED
        }
    }
}
