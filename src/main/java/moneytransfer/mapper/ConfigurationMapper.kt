/*
 * Turns the money-transfer configuration response into Configuration2 by mapping the sender and
 * recipient country lists one country at a time. Each country keeps its response fields and has
 * its delivery methods converted by DeliveryMethodMapper. Its display name is looked up by ISO
 * code through CountryResolver.
 */
package moneytransfer.mapper

import app.moneytransfer.model.Configuration2
import app.moneytransfer.model.MoneyTransferCountry
import com.fenretia.wallet.moneytransfer.data.network.model.ConfigurationResponse
import com.fenretia.wallet.moneytransfer.data.network.model.MoneyTransferCountryResponse
import session.CountryResolver

class ConfigurationMapper(
    private val countryNameRepository: CountryResolver,
    private val deliveryMethodMapper: DeliveryMethodMapper,
) {

    fun mapConfiguration(configuration: ConfigurationResponse): Configuration2 {
        return Configuration2(
            configuration.senderCountries.map { mapCountry(it) },
            configuration.recipientCountries.map { mapCountry(it) },
            configuration.shouldIncCustomerAcceptTerms,
        )
    }

    /**
     * A null delivery method list stays null rather than becoming empty.
     */
    private fun mapCountry(country: MoneyTransferCountryResponse): MoneyTransferCountry {
        return MoneyTransferCountry(
            country.isoCode,
            country.currency,
            country.dialPrefix,
            country.paymentOptions,
            country.deliveryMethods?.map { deliveryMethodMapper.mapDeliveryMethod(it) },
            countryNameRepository.getCountryName(country.isoCode),
        )
    }
}
