package com.fenretia.wallet.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenretia.wallet.components.tag.TagView
import app.ui.binding4.TagDetailBinding
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.util.getThemeStyleResId
/**
 * Displays item showing issue category, case ID and date.
 */
class CaseListItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Indicates status of the case.
     *
     * @param id For mapping to/from xml int integer value.
     */
    enum class CaseStatus(val id: Int) {
        /**
         * The normal state.
         */
        NORMAL(0),

        /**
         * The state for unopened cases.
         */
        NEW(1),

        /**
         * The case has been collapsed.
         */
        COLLAPSED(2);

        companion object {
            /**
             * Throws NoSuchElementException when no constant has this id, so an XML value outside
             * 0..2 fails while the view is inflated.
             */
            fun valueOf(id: Int): CaseStatus {
                return values().first { it.id == id }
            }
        }
    }

    /**
     * Inflated with this view as parent, so the layout's children are attached here. It must stay
     * above the init block, because property initializers run in order and the setters called from
     * init read binding.
     */
    private val binding = TagDetailBinding.inflate(LayoutInflater.from(context), this)
    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Both default style arguments are 0, so only values on the element or its style attribute
        // are read; the constructor's defStyleAttr is not passed on.
        val array = context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.caseListItemAttrs, 0, 0)
        try {
            // getString returns null for an absent attribute; every setter here accepts null.
            setCategoryTitle(array.getString(StyleableIdHolder.caseListItemCategoryTitle))
            setIssueTitle(array.getString(StyleableIdHolder.caseListItemIssueTitle))
            setCaseId(array.getString(StyleableIdHolder.caseListItemCaseId))
            setDate(array.getString(StyleableIdHolder.caseListItemDate))
            setTagText(array.getString(StyleableIdHolder.caseListItemTagText))
            // A missing attribute falls back to STATUS_NEUTRAL, so the tag always gets a status at
            // inflation.
            setTagStatus(TagView.Status.valueOf(array.getInt(StyleableIdHolder.caseListItemTagStatus,TagView.Status.STATUS_NEUTRAL.id)))
            // Defaults to NORMAL, so the regular style is applied even when the attribute is
            // missing.
            setCaseStatus(CaseStatus.valueOf(array.getInt(StyleableIdHolder.caseListItemCaseStatus,CaseStatus.NORMAL.id)))
        } finally {
            // Runs in finally so the TypedArray is recycled even when a valueOf lookup throws.
            array.recycle()
        }
    }

    /**
     * Hides the category and date and applies the regular style to the issue title.
     */
    fun applyCollapsedStyle() {
        binding.apply {
            // Only this style hides these views; the other style methods show them again.
            subtitleText.visibility = GONE
            valueText.visibility = GONE
            footerText.setTextAppearance(getThemeStyleResId(context, ColorResources.regularTextAppearance))
        }
    }

    /**
     * Applies the highlighted style to the category and issue title.
     */
    fun applyNewStyle() {
        binding.apply {
            subtitleText.visibility = VISIBLE
            valueText.visibility = VISIBLE
            subtitleText.setTextAppearance(getThemeStyleResId(context, ColorResources.highlightedTextAppearance))
            footerText.setTextAppearance(getThemeStyleResId(context, ColorResources.highlightedTextAppearance))
        }
    }

    /**
     * Applies the regular style to the category and issue title.
     */
    fun applyNormalStyle() {
        binding.apply {
            subtitleText.visibility = VISIBLE
            valueText.visibility = VISIBLE
            subtitleText.setTextAppearance(getThemeStyleResId(context, ColorResources.regularTextAppearance))
            footerText.setTextAppearance(getThemeStyleResId(context, ColorResources.regularTextAppearance))
        }
    }

    /**
     * Sets the issue category.
     *
     * @param title The text.
     */
    fun setCategoryTitle(title: String?) {
        binding.subtitleText.text = title
    }

    /**
     * Sets the issue date.
     *
     * @param date The text.
     */
    fun setDate(date: String?) {
        binding.valueText.text = date
    }

    /**
     * Sets the issue description.
     *
     * @param title The text.
     */
    fun setIssueTitle(title: String?) {
        binding.footerText.text = title
    }

    /**
     * Sets the issue ID.
     *
     * @param caseId The text.
     */
    fun setCaseId(caseId: String?) {
        binding.titleText.text = caseId
    }

    /**
     * Sets the status tag.
     *
     * @param resId The resource [StringRes].
     * @see [setTagText]
     */
    fun setTagText(@StringRes resId: Int) {
        // The text is resolved once from resources; a later configuration change does not update
        // it.
        binding.tag.setText(resources.getString(resId))
    }

    /**
     * Sets the status tag.
     *
     * @param text The text. Null is shown as empty text.
     * @see [setTagText]
     */
    fun setTagText(text: String?) {
        // Null becomes an empty string, unlike the other String setters, which pass null through.
        binding.tag.setText(text.orEmpty())
    }

    /**
     * Sets the status of the tag.
     *
     * @param tagStatusView The status value for displaying appropriate tag style.
     *
     * @see [TagView]
     */
    fun setTagStatus(tagStatusView: TagView.Status) {
        binding.tag.setStatus(tagStatusView)
    }

    /**
     * Sets the status of the issue item.
     *
     * @param caseStatus The status for displaying appropriate style.
     *
     * @see [CaseStatus]
     */
    fun setCaseStatus(caseStatus: CaseStatus) {
        // Each constant maps to exactly one style method; a new constant needs its own branch
        // here.
        when (caseStatus) {
            CaseStatus.NORMAL -> applyNormalStyle()
            CaseStatus.NEW -> applyNewStyle()
            CaseStatus.COLLAPSED -> applyCollapsedStyle()
        }
    }

    /**
     * Sets the case category from string resource.
     *
     * @param resId The resource [StringRes].
     */
    fun setCategoryTitle(@StringRes resId: Int) {
        binding.subtitleText.setText(resId)
    }

    /**
     * Sets ID.
     *
     * @param resId The resource [StringRes].
     */
    fun setCaseId(@StringRes resId: Int) {
        binding.titleText.setText(resId)
    }

    /**
     * Sets date from string resource.
     *
     * @param date The resource [StringRes].
     */
    fun setDate(@StringRes date: Int) {
        binding.valueText.setText(date)
    }

    /**
     * Sets brief description from string resource.
     *
     * @param resId The resource [StringRes].
     */
    fun setIssueTitle(@StringRes resId: Int) {
        binding.footerText.setText(resId)
    }
}
