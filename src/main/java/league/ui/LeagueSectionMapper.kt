/*
 * Converts league sections into UI models and applies any expansion state stored in the
 * repository.
 */
package league.ui

import app.league.model.LeagueSection
import app.lorrilio.LeagueSectionUiModel
import elsato.LeagueRepository

class LeagueSectionMapper(
    private val leagueRepository: LeagueRepository
) {

    fun mapSections(sections: List<LeagueSection>): List<LeagueSectionUiModel> {
        return sections.map { section ->
            val (title, content) = section.run { title to section.text }
            LeagueSectionUiModel(
                isExpanded = leagueRepository.isSectionExpanded(section.title)
                    ?: section.expanded,
                title = title,
                content = content
            )
        }
    }
}
