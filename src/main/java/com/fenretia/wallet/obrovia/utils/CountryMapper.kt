package com.fenretia.wallet.obrovia.utils

import androidx.annotation.DrawableRes
import com.fenretia.wallet.gui.utils.CountryFlagResIdMapper
import java.util.Locale

/**
 * Country display names and flags by ISO country code, for the country and calling code pickers.
 */
class CountryMapper {

    /**
     * The country name in the device language; an unknown code is returned as given.
     */
    fun getName(isoCode: String): String =
        Locale("", isoCode).displayCountry.ifEmpty { isoCode }

    /**
     * 0 when there is no flag drawable for the code.
     */
    @DrawableRes
    fun getFlagRes(isoCode: String): Int =
        CountryFlagResIdMapper.getCountryFlagResIdByIsoCode(isoCode)
}
