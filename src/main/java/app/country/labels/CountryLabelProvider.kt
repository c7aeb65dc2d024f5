/*
 * Maps each Country2 value to a TimezoneUiModel whose title and description are read from string
 * resources. The single method is a plain lookup: one when branch per country, two getString calls
 * per branch, and a new model built on every call. Nothing is cached, and no state is shared
 * beyond the Resources the class was given.
 */
package app.country.labels

import app.analytics.StringRes2
import app.cashflow.Country2
import app.timezone.TimezoneUiModel
import android.content.res.Resources

/**
 * Provides the [TimezoneUiModel] labels for a [Country2].
 */
class CountryLabelProvider(private val resources: Resources) {
    /**
     * Strings are resolved through the injected Resources on every call, so they follow that
     * Resources' current configuration. If a resource id is missing, getString throws
     * Resources.NotFoundException instead of returning a fallback.
     */
    fun getCountryLabels(timezone: Country2): TimezoneUiModel {
        // The when is used as an expression with no else branch, so it must be exhaustive over
        // Country2. Adding a new Country2 value breaks compilation until a branch with its two
        // string ids is added here.
        return when (timezone) {
            // In every branch the title id is the alphabetically later of its paired StringRes2
            // ids and the description the earlier one. For example, title P pairs with description
            // O, and b0 pairs with a0.
            Country2.ARGENTINA -> {
                val title = resources.getString(StringRes2.P)
                val description = resources.getString(StringRes2.O)
                TimezoneUiModel(title = title, description = description)
            }

            Country2.AUSTRALIA -> {
                val title = resources.getString(StringRes2.R)
                val description = resources.getString(StringRes2.Q)
                TimezoneUiModel(title = title, description = description)
            }

            Country2.BRAZIL -> {
                val title = resources.getString(StringRes2.T)
                val description = resources.getString(StringRes2.S)
                TimezoneUiModel(title = title, description = description)
            }

            Country2.CANADA -> {
                val title = resources.getString(StringRes2.V)
                val description = resources.getString(StringRes2.U)
                TimezoneUiModel(title = title, description = description)
            }

            Country2.CHINA -> {
                val title = resources.getString(StringRes2.X)
                val description = resources.getString(StringRes2.W)
                TimezoneUiModel(title = title, description = description)
            }

            Country2.FRANCE -> {
                val title = resources.getString(StringRes2.Z)
                val description = resources.getString(StringRes2.Y)
                TimezoneUiModel(title = title, description = description)
            }

            Country2.INDIA -> {
                val title = resources.getString(StringRes2.b0)
                val description = resources.getString(StringRes2.a0)
                TimezoneUiModel(title = title, description = description)
            }

            Country2.INDONESIA -> {
                val title = resources.getString(StringRes2.d0)
                val description = resources.getString(StringRes2.c0)
                TimezoneUiModel(title = title, description = description)
            }

            Country2.KAZAKHSTAN -> {
                val title = resources.getString(StringRes2.f0)
                val description = resources.getString(StringRes2.e0)
                TimezoneUiModel(title = title, description = description)
            }

            Country2.MEXICO -> {
                val title = resources.getString(StringRes2.h0)
                val description = resources.getString(StringRes2.g0)
                TimezoneUiModel(title = title, description = description)
            }

            Country2.USA -> {
                val title = resources.getString(StringRes2.j0)
                val description = resources.getString(StringRes2.i0)
                TimezoneUiModel(title = title, description = description)
            }
        }
    }
}
