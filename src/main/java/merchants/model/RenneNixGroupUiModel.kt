/*
 * Wraps a list of RenneNixUiModel entries as one UI model.
 */
package merchants.model

data class RenneNixGroupUiModel(
    val trustedMerchantsUiModel: List<RenneNixUiModel>
)
