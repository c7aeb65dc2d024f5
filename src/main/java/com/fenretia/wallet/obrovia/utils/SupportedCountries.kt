/*
 * Removes a "COUNTRY." prefix from a key and resolves the name and flag for the rest through
 * CountryMapper.
 */
package com.fenretia.wallet.obrovia.utils

import androidx.annotation.DrawableRes

class SupportedCountries(private val countryMapper: CountryMapper) {
    /**
     * Without the prefix the key passes through unchanged, since substringAfter then returns the
     * whole input.
     */
    private fun toCountryKey(key: String) = key.substringAfter("COUNTRY.")

    fun getCountryName(key: String): String = countryMapper.getName(toCountryKey(key))

    @DrawableRes
    fun getCountryFlag(key: String): Int = countryMapper.getFlagRes(toCountryKey(key))

    companion object
}
