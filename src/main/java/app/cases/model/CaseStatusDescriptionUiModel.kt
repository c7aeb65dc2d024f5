/*
 * Pairs string resource ids for a case status's title and description.
 */
package app.cases.model

import androidx.annotation.StringRes

data class CaseStatusDescriptionUiModel(
    @StringRes
    val title: Int,
    @StringRes
    val description: Int
)
