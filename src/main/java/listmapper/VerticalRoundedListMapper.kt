package listmapper

import gartetor.view.RoundedListViewUiModel

/**
 * Maps a text to one row of a vertical rounded list: the text shown, and kept as the row's id.
 */
class VerticalRoundedListMapper {
    fun map(text: String): RoundedListViewUiModel = RoundedListViewUiModel(id = text, text = text)
}
