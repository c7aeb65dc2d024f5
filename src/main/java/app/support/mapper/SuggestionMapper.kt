/*
 * Maps FAQ search suggestions to auto-complete UI models in the same order, converting each id
 * with toString and keeping the title and click tracking code.
 */
package app.support.mapper

import app.helpcenter4.FaqSuggestion
import app.ui.search.FaqAutoCompleteUiModel

class SuggestionMapper {
    fun mapSuggestions(suggestions: List<FaqSuggestion>): List<FaqAutoCompleteUiModel> = suggestions.map {
        FaqAutoCompleteUiModel(
            id = it.id.toString(),
            title = it.title,
            trackingClickCode = it.tracking.clickCode
        )
    }
}
