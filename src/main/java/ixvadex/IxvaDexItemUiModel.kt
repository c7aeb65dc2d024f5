/*
 * Pairs an item's list row model with its details model.
 */
package ixvadex

data class IxvaDexItemUiModel(
    val rowUiModel: IxvaDexItemRowUiModel,
    val detailsUiModel: IxvaDexItemDetailsUiModel
)
