/*
 * Inflates a layout containing an image-with-description block and a button group, and exposes
 * both child views so callers can fill them in directly.
 */
package com.fenretia.wallet.components.templates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import app.ui.binding4.ScrollDescriptionBinding

class MessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val imageWithDescriptionView: ImageWithDescriptionView
    val buttonGroup: ButtonGroupView
    private val binding = ScrollDescriptionBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Initialisers and init blocks run in declaration order, so this block must stay below
     * binding; placed above it, binding would still be null when read.
     */
    init {
        imageWithDescriptionView = binding.imageWithDescription
        buttonGroup = binding.buttonGroup
    }

}
