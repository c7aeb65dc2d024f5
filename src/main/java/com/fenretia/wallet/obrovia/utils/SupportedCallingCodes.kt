/*
 * Removes a "CALLING_CODE." prefix from a key and looks up the name and flag for the rest through
 * CountryMapper.
 */
package com.fenretia.wallet.obrovia.utils

import androidx.annotation.DrawableRes

class SupportedCallingCodes(private val countryMapper: CountryMapper) {
    /**
     * substringAfter returns the whole string when the prefix is missing, so "CALLING_CODE.GB" and
     * "GB" both become "GB".
     */
    private fun toCallingCodeKey(key: String) = key.substringAfter("CALLING_CODE.")

    fun getCallingCodeName(key: String): String = countryMapper.getName(toCallingCodeKey(key))

    @DrawableRes
    fun getCallingCodeFlag(key: String): Int = countryMapper.getFlagRes(toCallingCodeKey(key))

    companion object
}
