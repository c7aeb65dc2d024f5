/*
 * List row with an icon, a title and a description, inflated through data binding and filled from
 * InformationalListItem attributes at construction.
 */
package com.fenretia.wallet.gui.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.wallet.paysafe.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewInformationalListItemBinding

class InformationalListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewInformationalListItemBinding

    init {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_informational_list_item,
                this,
                true
        )
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val array: TypedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.InformationalListItem,
                0,
                0
        )
        try {
            // A missing icon attribute gives 0, which clears the image in setImageIcon.
            setImageIcon(array.getResourceId(R.styleable.InformationalListItem_icon , 0))
            // Missing strings are skipped, so the layout text stays. The public setters, by
            // contrast, accept null and clear the field.
            array.getString(R.styleable.InformationalListItem_title)?.let { setTitle(it) }
            array.getString(R.styleable.InformationalListItem_description)?.let { setDescription(it) }

        } finally {
            array.recycle()
        }
    }

    fun setDescription(text: String?) {
        binding.tvDescription.text = text
    }

    fun setImageIcon(@DrawableRes imageId: Int) {
        // 0 stands for no image and empties the view instead of loading a resource.
        if (imageId != 0) binding.ivIcon.setImageResource(imageId)
        else binding.ivIcon.setImageDrawable(null)
    }

    fun setTitle(text: String?) {
        binding.tvTitle.text = text
    }

}
