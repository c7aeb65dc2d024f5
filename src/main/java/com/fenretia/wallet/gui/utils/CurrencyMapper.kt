package com.fenretia.wallet.gui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.gui.components.R

/**
 * CurrencyMapper provides utility functions to get the appropriate icon or color resource
 * for a given currency code, with a fallback mechanism in case of missing values.
 *
 */
object CurrencyMapper {

  /**
   * Retrieves the [Drawable] icon for the provided currency code.
   * If the currency is missing from the predefined list, the method will handle fallback cases.
   *
   * @param context The context to use for resolving resources.
   * @param currencyCode The currency code (e.g., USD, EUR) to retrieve the icon for.
   * @return The [Drawable] object representing the currency icon.
   * @throws IllegalStateException if the icon is not found (in case of invalid resource mapping).
   */
  @JvmStatic
  fun getIconForCurrency(context: Context, currencyCode: String): Drawable = ContextCompat
    // Get the resource ID based on the currency code.
    .getDrawable(context, getIconResIdForCurrency(currencyCode))
    // If the icon cannot be found (which would be rare), fail.
    ?: error("Should not be null - we would always get a default resource in case the specific currency drawable is not found in the map.")

  /**
   * Retrieves the resource ID for the provided currency code.
   * If the currency is missing from the predefined list, it returns a default resource ID.
   *
   * @param currencyCode The currency code (e.g., USD, EUR) to retrieve the resource ID for.
   * @return The resource ID corresponding to the currency or a default resource if the currency is missing.
   */
  @JvmStatic
  @DrawableRes
  fun getIconResIdForCurrency(currencyCode: String): Int = SupportedCurrencies
    .getCurrencyMap()[currencyCode]
    ?: R.drawable.ic_currency_default

  /**
   * Retrieves the color for the given crypto currency code.
   * Returns the color if the currency is found in the map, otherwise returns a default theme color.
   *
   * @param context The context to use for resolving resources.
   * @param currencyCode The currency code to retrieve the color for.
   * @return The color associated with the currency or a default theme color if the currency is not found.
   */
	@ColorInt
  @JvmStatic
  fun getCryptoColorForCurrency(context: Context, currencyCode: String): Int = SupportedCurrencies
    // Look for the currency code in the cryptoCurrencyColorMap.
    .getCryptoCurrencyColorMap().get(currencyCode)
    // If the currency is found, resolve its color resource.
    ?.let { colorRes -> ContextCompat.getColor(context, colorRes) }
    // If the currency is not found, fallback to a default theme color.
    ?: context.getThemeColor(ColorResources.defaultCurrencyColor)

}
