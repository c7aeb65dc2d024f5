/*
 * Resolves country display names from Android string resources and answers fixed checks on
 * three-letter ISO codes.
 */
package com.fenretia.wallet.commons.domain.repository

import android.content.res.Resources
import com.fenretia.wallet.commons.api.model.Country
import app.core.getCountryNameResId
import session.CountryResolver

class CountryNameRepositoryImpl(private val resources: Resources) : CountryResolver {

    override fun getCountryName(isoCode: String): String {
        val stringId = getCountryNameResId(isoCode)
        // Falls back to the ISO code itself when no string resource exists for it.
        return stringId?.let { resources.getString(it) } ?: isoCode
    }

    override fun findCountry(countries: List<Country>, isoCode: String): Country {
        // Falls back to the first country when none matches; an empty list throws
        // NoSuchElementException.
        return countries.find { it.isoCode == isoCode } ?: countries.first()
    }

    /**
     * Both checks compare exactly and are case-sensitive, so "can" is not enabled.
     */
    override fun isCountryEnabled(countryIsoCode: String) = countryIsoCode == "CAN"

    override fun isCountryBlocked(countryIsoCode: String) =
        usTerritoryCodes.contains(countryIsoCode)

    companion object {
        private val usTerritoryCodes = listOf("ASM", "GUM", "MNP", "PRI", "VIR", "USA")
    }
}
