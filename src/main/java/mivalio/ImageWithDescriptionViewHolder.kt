package mivalio

import app.form2.FormItem
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView

/**
 * Shows the asset's image, title and description; the row takes no user action.
 */
class ImageWithDescriptionViewHolder(
    view: ImageWithDescriptionView,
) : BaseViewHolder<ImageWithDescriptionView>(view) {

    fun bind(fieldUiModel: FormItem.ImageItem.ImageWithDescription) {
        val field = fieldUiModel.field
        view.setImage(field.assetImage.resId)
        view.setTitle(field.title)
        view.setDescription(field.description)
    }
}
