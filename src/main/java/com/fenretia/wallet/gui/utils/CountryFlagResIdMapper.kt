package com.fenretia.wallet.gui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Country flag drawables, named flag_<iso code in lower case> (for example flag_gbr). A code with
 * no flag drawable gives 0 / null.
 */
object CountryFlagResIdMapper {

    @JvmStatic
    @DrawableRes
    fun getCountryFlagResIdByIsoCode(isoCode: String?): Int {
        if (isoCode.isNullOrBlank()) return 0
        return runCatching {
            com.solvibex.skrillpayments.R.drawable::class.java
                .getField("flag_" + isoCode.lowercase(Locale.ROOT))
                .getInt(null)
        }.getOrDefault(0)
    }

    @JvmStatic
    fun getCountryFlagResId(context: Context, isoCode: String?): Drawable? =
        getCountryFlagResIdByIsoCode(isoCode).takeIf { it != 0 }?.let { ContextCompat.getDrawable(context, it) }
}
