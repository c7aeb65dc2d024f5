package mivalio

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView

/**
 * Only carries the typed view; it has no bind step.
 */
class ImageWithDescriptionViewHolder(
    view: ImageWithDescriptionView,
) : BaseViewHolder<ImageWithDescriptionView>(view)
