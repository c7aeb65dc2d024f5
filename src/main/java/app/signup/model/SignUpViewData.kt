/*
 * Groups the data for the sign-up screen: the available countries, the currencies, a default
 * country code and the selected country. Equality and hashing use all four fields, including the
 * private ones, so instances differ even when only the hidden list or default code differs.
 */
package app.signup.model

import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

class SignUpViewData(
    private val countries: List<Country>,
    val currencies: List<EvraRel>,
    private val defaultCountryIsoCode: String,
    val selectedCountry: Country,
) {
    /**
     * List equality compares elements in order, so lists rebuilt with the same contents still
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpViewData) return false

        if (countries != other.countries) return false
        if (currencies != other.currencies) return false
        if (defaultCountryIsoCode != other.defaultCountryIsoCode) return false
        if (selectedCountry != other.selectedCountry) return false

        return true
    }

    override fun hashCode(): Int {
        var result = countries.hashCode()
        result = 31 * result + currencies.hashCode()
        result = 31 * result + defaultCountryIsoCode.hashCode()
        result = 31 * result + selectedCountry.hashCode()
        return result
    }

    override fun toString(): String {
        return "SignUpViewData(countries=$countries, currencies=$currencies, defaultCountryIsoCode=$defaultCountryIsoCode, selectedCountry=$selectedCountry)"
    }
}
