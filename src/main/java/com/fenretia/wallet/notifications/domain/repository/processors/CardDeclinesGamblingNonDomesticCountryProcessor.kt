/*
 * Builds a notification from a data map that holds only a merchant country. extractParams returns
 * null without MERCHANT_COUNTRY. buildNotification then loads a fixed title and a text resource,
 * and inserts into the text the name the resolver gives for that country.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import session.CountryResolver
import notifications.templates.CardDeclinesGamblingNonDomesticCountryParams
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

internal class CardDeclinesGamblingNonDomesticCountryProcessor(
    private val res: Resources,
    private val countryNameRepository: CountryResolver
) : NotificationParser<CardDeclinesGamblingNonDomesticCountryParams> {

    override fun extractParams(data: Map<String, String>): CardDeclinesGamblingNonDomesticCountryParams? {
        return data[KEY_MERCHANT_COUNTRY]?.let { country ->
            CardDeclinesGamblingNonDomesticCountryParams(merchantCountry = country)
        }
    }

    override fun buildNotification(params: CardDeclinesGamblingNonDomesticCountryParams): NotificationDetails {
        val title = res.getString(ResourceIds.cardDeclinesGamblingNonDomesticCountryTitle)
        val text = res.getString(
            ResourceIds.cardDeclinesGamblingNonDomesticCountryText,
            countryNameRepository.getCountryName(params.merchantCountry)
        )

        // Only text and title are set, so icon, channel, start screen and actions keep the
        // NotificationDetails defaults. The title gets a space and one character, written as a
        // surrogate pair, appended.
        return NotificationDetails(
            text = text,
            title = "$title \uD83D\uDEAB"
        )
    }

    companion object {
        private const val KEY_MERCHANT_COUNTRY = "MERCHANT_COUNTRY"
    }
}
