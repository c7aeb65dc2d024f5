/*
 * Renders one attachment cell in one of two modes chosen by ItemType. One is an elevated add card
 * whose whole card is clickable. The other is a flat file card showing the name, a PDF or image
 * icon and a delete button. Both modes set the card's elevation, background and click listener,
 * the delete button's visibility, the name's visibility and the icon. That way one view can switch
 * modes without keeping the other mode's look.
 */
package com.fenretia.chatbot.presentation.view.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.AttachmentItemBinding
import res.ChatbotDrawables
import res.DimensionResources

internal class AttachmentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: AttachmentItemBinding = AttachmentItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun setType(type: ItemType) {
        when (type) {
            is ItemType.AddButton -> setAddButtonType(type.onItemClickListener)
            is ItemType.File -> bindFileItem(type.fileName, type.iconType, type.onDeleteClickListener)
        }
    }

    private fun setAddButtonType(listener: OnClickListener) {
        binding.cardView.run {
            cardElevation = resources.getDimension(DimensionResources.addButtonCardElevation)
            setBackgroundResource(ChatbotDrawables.bg_card_surface)
            setOnClickListener(listener)
        }
        binding.deleteButton.visibility = GONE
        binding.iconView.setImageResource(ChatbotDrawables.ic_plus_small)
        // INVISIBLE rather than GONE keeps the name's space in the layout.
        binding.fileNameText.visibility = INVISIBLE
    }

    private fun bindFileItem(
        fileName: String,
        iconType: ItemType.File.IconType,
        onClickListener: OnClickListener,
    ) {
        binding.cardView.run {
            cardElevation = 0f
            setBackgroundResource(ChatbotDrawables.bg_card_transparent)
            // Clears any add-button listener left from the other mode, so tapping a file card does
            // nothing and only the delete button reacts.
            setOnClickListener(null)
        }

        binding.deleteButton.run {
            visibility = VISIBLE
            setOnClickListener(onClickListener)
        }

        binding.fileNameText.run {
            visibility = VISIBLE
            text = fileName
        }

        when (iconType) {
            is ItemType.File.IconType.ImageIcon -> binding.iconView.setImageResource(ChatbotDrawables.ic_image_large)
            is ItemType.File.IconType.PdfIcon -> binding.iconView.setImageResource(ChatbotDrawables.ic_pdf_large)
        }
    }

    sealed interface ItemType {
        data class AddButton(val onItemClickListener: View.OnClickListener) : ItemType
        data class File(
            val fileName: String,
            val iconType: IconType,
            val onDeleteClickListener: View.OnClickListener,
        ) : ItemType {

            sealed interface IconType {
                /**
                 * The toString overrides give the short names Pdf and Image instead of the default
                 * object names.
                 */
                data object PdfIcon : IconType {
                    override fun toString(): String = "Pdf"
                }

                data object ImageIcon : IconType {
                    override fun toString(): String = "Image"
                }
            }
        }
    }
}
