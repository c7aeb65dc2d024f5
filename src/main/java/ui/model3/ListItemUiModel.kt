/*
 * Sealed base that lets a when over list row types be exhaustive.
 */
package ui.model3

sealed class ListItemUiModel
