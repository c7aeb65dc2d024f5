/*
 * Fills an Android string resource with values taken from server parameters. getFormattedString
 * picks which parameters to use and in what order, and resolveString passes them to
 * Resources.getString as format arguments. Each value becomes currency text when the parameter
 * carries a currency, percent text when it parses as a number without one, and stays raw text
 * otherwise.
 */
package com.fenretia.wallet.levels.domain.repository.util

import activityresult.formatCurrency
import activityresult.formatPercent
import android.content.res.Resources
import androidx.annotation.StringRes
import com.fenretia.wallet.levels.data.network.model.ParameterResponse
import java.math.BigDecimal

class StringFormatter(
    private val resources: Resources
) {
    fun getFormattedString(
        @StringRes stringResId: Int,
        params: List<ParameterResponse>?,
        paramsToReplace: List<String>? = null
    ): String = when {
        // With no key list, every parameter is used in its given order. With a key list, keys that
        // match no parameter are skipped, so later arguments move up one position.
        stringResId == Resources.ID_NULL -> ""
        paramsToReplace.isNullOrEmpty() -> resolveString(
            params = params,
            stringResId = stringResId
        )
        else -> {
            // Keeps only the parameters whose keys are requested, in the requested order
            val filteredParams = mutableListOf<ParameterResponse>().apply {
                // firstOrNull takes the first parameter with a matching key. A key requested twice
                // adds that parameter twice. Null params leave the list empty, which resolves the
                // string without arguments.
                params?.let { params ->
                    paramsToReplace.forEach { paramKey ->
                        params.firstOrNull { param ->
                            param.key == paramKey
                        }?.let { filteredParam ->
                            add(filteredParam)
                        }
                    }
                }
            }
            resolveString(
                params = filteredParams,
                stringResId = stringResId
            )
        }
    }

    private fun resolveString(
        @StringRes stringResId: Int,
        params: List<ParameterResponse>?
    ): String = params?.let { filteredParams ->
        when {
            // A null or empty list fills no placeholders.
            filteredParams.isEmpty() -> resources.getString(stringResId)
            else -> resources.getString(stringResId, *formatParameters(filteredParams))
        }
    } ?: resources.getString(stringResId)

    private fun formatParameters(parameters: List<ParameterResponse>): Array<String> =
        parameters.map { param ->
            formatParameterValue(parameter = param)
        }.toTypedArray()

    /**
     * For example, "12.5" with currency "EUR" goes to formatCurrency and "12.5" with no currency
     * goes to formatPercent. "abc" makes BigDecimal throw NumberFormatException and is returned
     * unchanged.
     */
    private fun formatParameterValue(parameter: ParameterResponse): String =
        try {
            val decimal = BigDecimal(parameter.value)
            parameter.currency
                ?.let { currency -> formatCurrency(decimal, currency) }
                ?: formatPercent(decimal)
        } catch (_: NumberFormatException) {
            parameter.value
        }

    companion object
}
