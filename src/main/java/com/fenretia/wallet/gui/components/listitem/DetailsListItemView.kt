/*
 * A ConstraintLayout compound view for one row of details: a left label with an optional subtitle,
 * and on the right a label, a status tag or an action button, chosen by one of five Type presets.
 * Construction inflates the data-binding layout into the view itself, then reads the XML
 * attributes, applying the type before any text so the text setters fill views that are already
 * styled. Each type setter sets the visibility of the right label, tag and button and sets the
 * background. Left and right subtitles exclude each other, and margins are changed by rewriting
 * the children's layout params.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewDetailsListItemBinding
import com.fenretia.wallet.gui.components.tag.TagView
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.gui.utils.convertDpToPx

@Version(
    version = "3",
    date = "23 Mar 2023"
)
class DetailsListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init; every setter reaches the child views through it, so none may run
     * before inflation.
     */
    private val binding: ViewDetailsListItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views become children of this layout; this must
        // come before applyAttributes because every setter reads the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_details_list_item, this, true)
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DetailsListItemView,
            0, 0
        )

        try {
            // labelType defaults to NORMAL's id 0; an id that no Type matches makes Type.valueOf
            // throw NoSuchElementException.
            setType(Type.valueOf(typedArray.getInt(R.styleable.DetailsListItemView_labelType, Type.NORMAL.id)))
            setLeftLabel(typedArray.getString(R.styleable.DetailsListItemView_leftLabel))
            setRightLabel(typedArray.getString(R.styleable.DetailsListItemView_rightLabel))
            // Right is set before left, so if XML gives both, setLeftSubtitle runs last, shows the
            // left one and hides the right; if leftSubtitle is absent, the left one is hidden and
            // the right stays visible.
            setRightSubtitle(typedArray.getString(R.styleable.DetailsListItemView_rightSubtitle))
            setLeftSubtitle(typedArray.getString(R.styleable.DetailsListItemView_leftSubtitle))
            setButtonTitle(typedArray.getString(R.styleable.DetailsListItemView_buttonTitle) ?: "")
            // Margins default to on, which is 16dp per side.
            setHasHorizontalMargins(typedArray.getBoolean(R.styleable.DetailsListItemView_hasHorizontalMargins, true))
        } finally {
            // Recycled in finally so the TypedArray is returned even if a setter throws.
            typedArray.recycle()
        }
    }

    /**
     * Only preset that sets an explicit text color, the same special-attention color on both
     * labels.
     */
    private fun setAccentType(){
        binding.apply {
            TextViewCompat.setTextAppearance(tvLeftLabel, R.style.TextAppearance_Text1)
            TextViewCompat.setTextAppearance(tvRightLabel, R.style.TextAppearance_Subtitle2)
            val color = ContextCompat.getColor(context, R.color.foreground_special_attention)
            tvLeftLabel.setTextColor(color)
            tvRightLabel.setTextColor(color)
            tvRightLabel.visibility = VISIBLE
            tagLabel.visibility = GONE
            btnAction.visibility = GONE
            setBackgroundResource(0)
        }
    }

    private fun setAttentionType() {
        binding.apply {
            TextViewCompat.setTextAppearance(tvLeftLabel, R.style.TextAppearance_Subtitle2_LabelPrimaryOnSurface)
            TextViewCompat.setTextAppearance(tvRightLabel, R.style.TextAppearance_Subtitle2_LabelPrimaryOnSurface)
            tvRightLabel.visibility = VISIBLE
            tagLabel.visibility = GONE
            btnAction.visibility = GONE
            // Only preset that sets a background, using a color resource.
            setBackgroundResource(R.color.background_special_info)
        }
    }

    private fun setNormalType() {
        binding.apply {
            TextViewCompat.setTextAppearance(
                tvLeftLabel,
                R.style.TextAppearance_Text1_LabelPrimaryOnSurface
            )
            TextViewCompat.setTextAppearance(
                tvRightLabel,
                R.style.TextAppearance_Subtitle2_LabelPrimaryOnSurface
            )
            tvRightLabel.visibility = VISIBLE
            tagLabel.visibility = GONE
            btnAction.visibility = GONE
            setBackgroundResource(0)
        }
    }

    /**
     * The tag takes the right label's place; the right label is hidden but its text appearance is
     * left as it was.
     */
    private fun setStatusType() {
        binding.apply {
            TextViewCompat.setTextAppearance(
                tvLeftLabel,
                R.style.TextAppearance_Text1_LabelPrimaryOnSurface
            )
            tvRightLabel.visibility = GONE
            tagLabel.visibility = VISIBLE
            btnAction.visibility = GONE
            setBackgroundResource(0)

        }
    }

    /**
     * Only the left label stays styled; the right side shows just the action button.
     */
    private fun setActionType(){
        binding.apply {
            TextViewCompat.setTextAppearance(tvLeftLabel, R.style.TextAppearance_Text1_LabelPrimaryOnSurface)
            tvRightLabel.visibility = GONE
            tagLabel.visibility = GONE
            btnAction.visibility = VISIBLE
            setBackgroundResource(0)
        }
    }

    fun setEllipsizeRightLabel(where: TextUtils.TruncateAt) {
        binding.tvRightLabel.apply {
            // Ellipsizing works on a single line, so this forces one; nothing here turns
            // single-line mode back off.
            setSingleLine()
            ellipsize = where
        }
    }

    fun setHasHorizontalMargins(hasHorizontalMargins: Boolean) {
        // On gives 16dp and off gives 0dp, turned into pixels for the current display before being
        // set as margins.
        val defaultHorizontalMargin = if (hasHorizontalMargins) 16f else 0f
        val defaultHorizontalMarginPx = defaultHorizontalMargin.convertDpToPx(resources)
        binding.tvLeftLabel.apply {
            // The cast holds while these children sit directly in this ConstraintLayout; assigning
            // layoutParams back requests a new layout so the margin takes effect.
            val layoutParams = (this.layoutParams as LayoutParams).also {
                it.marginStart = defaultHorizontalMarginPx
            }
            this.layoutParams = layoutParams
        }
        binding.tvRightLabel.apply {
            val layoutParams = (this.layoutParams as LayoutParams).also {
                it.marginEnd = defaultHorizontalMarginPx
            }
            this.layoutParams = layoutParams
        }

        binding.tagLabel.apply {
            val layoutParams = (this.layoutParams as LayoutParams).also {
                it.marginEnd = defaultHorizontalMarginPx
            }
            this.layoutParams = layoutParams
        }

        // The subtitle container gets both margins, so subtitles line up with the left label's
        // start and the right label's end.
        binding.clSubtitles.apply {
            val layoutParams = (this.layoutParams as LayoutParams).also {
                it.marginStart = defaultHorizontalMarginPx
                it.marginEnd = defaultHorizontalMarginPx
            }
            this.layoutParams = layoutParams
        }
    }

    fun setLeftLabel(text: CharSequence?) {
        binding.tvLeftLabel.text = text
    }

    fun setLeftSubtitle(text: CharSequence?) {
        text.apply {
            binding.tvLeftSubtitle.apply {
                binding.tvLeftSubtitle.text = text
                // A null or blank text hides this subtitle but does not bring back the other one;
                // a non-blank text shows this subtitle and hides the right one.
                visibility = if (text.isNullOrBlank()) GONE else VISIBLE
                if (!text.isNullOrBlank()) binding.tvRightSubtitle.visibility = GONE
            }
        }
    }

    fun setRightLabel(text: CharSequence?) {
        binding.tvRightLabel.text = text
    }

    fun setRightSubtitle(text: CharSequence?) {
        text.apply {
            binding.tvRightSubtitle.apply {
                binding.tvRightSubtitle.text = text
                // Mirrors setLeftSubtitle: non-blank text shows this subtitle and hides the left
                // one.
                visibility = if (text.isNullOrBlank()) GONE else VISIBLE
                if (!text.isNullOrBlank()) binding.tvLeftSubtitle.visibility = GONE
            }
        }
    }

    fun setTagStatus(status: TagView.Status) {
        binding.tagLabel.apply {
            setStatus(status)
        }
    }

    fun setTagText(text: String) {
        binding.tagLabel.apply {
            setText(text)
        }
    }

    /**
     * Can be called again at runtime; each preset sets the visibility of the right label, tag and
     * button and the background.
     */
    fun setType(type: Type) = when (type) {
        Type.NORMAL -> setNormalType()
        Type.ATTENTION -> setAttentionType()
        Type.ACCENT -> setAccentType()
        Type.STATUS -> setStatusType()
        Type.ACTION -> setActionType()
    }

    fun setLeftLabel(@StringRes resId: Int) {
        binding.tvLeftLabel.setText(resId)
    }

    fun setRightLabel(@StringRes resId: Int) {
        binding.tvRightLabel.setText(resId)
    }

    /**
     * Unlike the CharSequence overload, there is no blank check: this subtitle is always shown and
     * the right one hidden.
     */
    fun setLeftSubtitle(@StringRes resId: Int) {
        binding.tvLeftSubtitle.apply {
            setText(resId)
            visibility = VISIBLE
            binding.tvRightSubtitle.visibility = GONE
        }
    }

    /**
     * Always shows the right subtitle and hides the left, even if the string resource is empty.
     */
    fun setRightSubtitle(@StringRes resId: Int) {
        binding.tvRightSubtitle.apply {
            setText(resId)
            visibility = VISIBLE
            binding.tvLeftSubtitle.visibility = GONE
        }
    }

    /**
     * text.toString() gives an empty string when nothing was set, not null.
     */
    fun getLeftLabel(): String = binding.tvLeftLabel.text.toString()
    fun getLeftSubtitle(): String = binding.tvLeftSubtitle.text.toString()
    fun getRightLabel(): String = binding.tvRightLabel.text.toString()

    fun setButtonClickListener(onClickListener: OnClickListener?) {
        binding.btnAction.setOnClickListener(onClickListener)
    }

    fun setButtonTitle(title: String?) {
        // A null title becomes an empty string before it reaches the button.
        binding.btnAction.setButtonTitle(title.orEmpty())
    }

    /**
     * Allow user to select right label content
     * @param selectable whether the right label text is selectable or not
     */
    fun setRightLabelSelectable(selectable: Boolean) {
        binding.tvRightLabel.setTextIsSelectable(selectable)
    }

    enum class Type(val id: Int) {
        NORMAL(0),
        ATTENTION(1),
        ACCENT(2),
        STATUS(3),
        ACTION(4);

        companion object {
            /**
             * Looks a constant up by its numeric id, alongside the enum's built-in
             * valueOf(String); first throws NoSuchElementException when no id matches, e.g.
             * valueOf(5).
             */
            fun valueOf(id: Int) = values().first { it.id == id }
        }
    }
}
