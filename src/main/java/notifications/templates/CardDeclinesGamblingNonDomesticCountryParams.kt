/*
 * Holds one merchant country string for a single notification template.
 */
package notifications.templates

data class CardDeclinesGamblingNonDomesticCountryParams(
    val merchantCountry: String
)
