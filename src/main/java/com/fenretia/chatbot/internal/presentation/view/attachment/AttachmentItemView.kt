/*
 * Shows one slot of the attachment strip as either an add button or an attached file, picked by
 * the sealed AttachmentType given to setType. setType sends each case to a private binder. Both
 * binders write the same card, icon and label views, so a reused view can switch between the two
 * looks.
 */
package com.fenretia.chatbot.internal.presentation.view.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.appdynamics.eumagent.runtime.c_2
import databinding.AttachmentItemBinding
import res.ChatbotDrawables

internal class AttachmentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With this as parent and attach set to true, the inflated layout becomes a child of this
     * ConstraintLayout, so no separate addView call is needed.
     */
    private val binding = AttachmentItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Sets the flat file look: zero elevation, a transparent card, a visible delete icon and the
     * file name as the label.
     */
    private fun bindFileItem(
        fileName: String,
        iconType: AttachmentType.FileItem.IconType,
        onDeleteClickListener: OnClickListener
    ) {
        with(binding) {
            with(cardView) {
                cardElevation = 0f
                setBackgroundResource(ChatbotDrawables.bg_card_transparent)
                c_2.C(this, null)
            }

            with(ivDeleteIcon) {
                isVisible = true
                c_2.C(this, onDeleteClickListener)
            }

            with(tvAttachmentLabel) {
                isVisible = true
                text = fileName
            }

            // The when is exhaustive over the sealed IconType, so a new icon kind will not compile
            // until it gets a drawable here.
            when (iconType) {
                is AttachmentType.FileItem.IconType.Pdf -> {
                    ivAttachmentIcon.setImageResource(ChatbotDrawables.ic_pdf_large)
                }

                is AttachmentType.FileItem.IconType.Image -> {
                    ivAttachmentIcon.setImageResource(ChatbotDrawables.ic_image_large)
                }
            }
        }
    }

    /**
     * Sets the raised add look. The delete icon is taken out of layout, but the label is only made
     * invisible, so it still keeps its space.
     */
    private fun setAddButtonType(onItemClickListener: OnClickListener) {
        with(binding) {
            with(cardView) {
                cardElevation = resources.getDimension(R.dimen.cardview_default_elevation)
                setBackgroundResource(ChatbotDrawables.bg_card_surface)

                c_2.C(this, onItemClickListener)
            }

            ivDeleteIcon.isVisible = false

            ivAttachmentIcon.setImageResource(ChatbotDrawables.ic_plus_small)
            tvAttachmentLabel.isInvisible = true
        }
    }

    /**
     * Each branch sets elevation, background, icon and the visibility of the delete icon and
     * label, so calling this again switches the look.
     */
    fun setType(type: AttachmentType) {
        when (type) {
            is AttachmentType.AddButton -> {
                setAddButtonType(type.onItemClickListener)
            }

            is AttachmentType.FileItem -> {
                bindFileItem(
                    fileName = type.fileName,
                    iconType = type.iconType,
                    onDeleteClickListener = type.onDeleteClickListener
                )
            }
        }
    }

    sealed interface AttachmentType {
        data class AddButton(
            val onItemClickListener: OnClickListener
        ) : AttachmentType

        data class FileItem(
            val fileName: String,
            val iconType: IconType,
            val onDeleteClickListener: OnClickListener
        ) : AttachmentType {
            sealed interface IconType {
                data object Pdf : IconType
                data object Image : IconType
            }
        }

    }
}
