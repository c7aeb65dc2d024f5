/*
 * A list row, built on ConstraintLayout, that shows a case's issue title, date, id, category and a
 * status tag from an inflated data-bound layout. The constructor reads the XML attributes once in
 * applyAttributes and sends each value through the same public setters that callers use later, so
 * a value set in XML and one set in code end in the same view state. A case status switches the
 * row between three combinations of visibility and text appearance. The integer attributes are
 * turned into enums by an id lookup, which throws on an unknown id.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewCaseListItemBinding
import com.fenretia.wallet.gui.components.tag.TagView
import com.fenretia.wallet.gui.utils.Version
import java.util.NoSuchElementException

@Version(date = "11 Jan 2022", version = "1")
class CaseListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is declared above the init block so that it is already inflated when applyAttributes
     * runs, because Kotlin runs initializers in declaration order. attachToRoot true adds the
     * inflated layout as children of this view.
     */
    private val binding: ViewCaseListItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_case_list_item, this, true
    )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // The constructor's defStyleAttr is not forwarded here, since both style arguments are 0.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CaseListItemView, 0, 0)
        try {
            // A missing string attribute gives null, and the String setters assign it directly,
            // which leaves those text views empty.
            setIssueTitle(typedArray.getString(R.styleable.CaseListItemView_issueTitle))
            setDate(typedArray.getString(R.styleable.CaseListItemView_caseDate))
            setCaseId(typedArray.getString(R.styleable.CaseListItemView_caseId))
            setCategoryTitle(typedArray.getString(R.styleable.CaseListItemView_categoryTitle))
            setTagText(typedArray.getString(R.styleable.CaseListItemView_caseTagText))

            val tagStatus =
                typedArray.getInt(R.styleable.CaseListItemView_tagState, TagView.Status.STATUS_NEUTRAL.id)
            setTagStatus(TagView.Status.valueOf(tagStatus))

            val caseStatus =
                typedArray.getInt(R.styleable.CaseListItemView_caseStatus, CaseStatus.NORMAL.id)
            // An id outside 0 to 2 makes valueOf throw NoSuchElementException, and the exception
            // escapes the constructor.
            setCaseStatus(CaseStatus.valueOf(caseStatus))
        } finally {
            // Recycling in finally returns the TypedArray even when a setter or an enum lookup
            // throws.
            typedArray.recycle()
        }
    }

    fun setDate(date: String?) {
        binding.tvDate.text = date
    }

    fun setDate(@StringRes date: Int) {
        binding.tvDate.setText(date)
    }

    fun setIssueTitle(title: String?) {
        binding.tvIssueTitle.text = title
    }

    fun setIssueTitle(@StringRes title: Int) {
        binding.tvIssueTitle.setText(title)
    }

    fun setCaseId(title: String?) {
        binding.tvCaseId.text = title
    }

    fun setCaseId(@StringRes title: Int) {
        binding.tvCaseId.setText(title)
    }

    fun setCategoryTitle(title: String?) {
        binding.tvCategoryTitle.text = title
    }

    fun setCategoryTitle(@StringRes title: Int) {
        binding.tvCategoryTitle.setText(title)
    }

    fun setTagText(text: String?) {
        // Null is replaced with an empty string before it reaches the tag view.
        binding.tagStatusView.setText(text ?: "")
    }

    fun setTagText(@StringRes textRes: Int) {
        // Unlike the other Int overloads, this one resolves the resource to a String here before
        // handing it to the tag view.
        binding.tagStatusView.setText(resources.getString(textRes))
    }

    fun setTagStatus(tagStatusView: TagView.Status) {
        binding.tagStatusView.setStatus(tagStatusView)
    }

    fun setSuccessTag() {
        binding.tagStatusView.setStatus(TagView.Status.STATUS_SUCCESS)
    }

    fun setErrorTag() {
        binding.tagStatusView.setStatus(TagView.Status.STATUS_ERROR)
    }

    fun setPendingTag() {
        binding.tagStatusView.setStatus(TagView.Status.STATUS_PENDING)
    }

    fun setNeutralTag() {
        binding.tagStatusView.setStatus(TagView.Status.STATUS_NEUTRAL)
    }

    fun setCaseStatus(caseStatus: CaseStatus) {
        when (caseStatus) {
            CaseStatus.NORMAL -> setNormalCaseState()
            CaseStatus.NEW -> setNewCaseState()
            CaseStatus.COLLAPSED -> setCollapsedCaseState()
        }
    }

    /**
     * Both visibilities are set again so that leaving COLLAPSED brings back the category and the
     * date.
     */
    fun setNormalCaseState() {
        binding.tvCategoryTitle.visibility = VISIBLE
        binding.tvDate.visibility = VISIBLE
        TextViewCompat.setTextAppearance(
            binding.tvCategoryTitle,
            R.style.TextAppearance_Text1_LabelPrimaryOnSurface
        )
        TextViewCompat.setTextAppearance(
            binding.tvIssueTitle,
            R.style.TextAppearance_Text1_LabelPrimaryOnSurface
        )
    }

    /**
     * This matches the normal state except that the category and issue title use the Subtitle2
     * appearance instead of Text1.
     */
    fun setNewCaseState() {
        binding.tvCategoryTitle.visibility = VISIBLE
        binding.tvDate.visibility = VISIBLE
        TextViewCompat.setTextAppearance(
            binding.tvCategoryTitle,
            R.style.TextAppearance_Subtitle2_LabelPrimaryOnSurface
        )
        TextViewCompat.setTextAppearance(
            binding.tvIssueTitle,
            R.style.TextAppearance_Subtitle2_LabelPrimaryOnSurface
        )
    }

    /**
     * Only this state hides the category and date. The NORMAL and NEW states make them visible
     * again.
     */
    fun setCollapsedCaseState() {
        binding.tvCategoryTitle.visibility = GONE
        binding.tvDate.visibility = GONE
        // Only the issue title's appearance is reset, so the hidden category keeps the appearance
        // that the previous state gave it.
        TextViewCompat.setTextAppearance(
            binding.tvIssueTitle,
            R.style.TextAppearance_Text1_LabelPrimaryOnSurface
        )
    }

    enum class CaseStatus(val id: Int) {
        NORMAL(0),
        NEW(1),
        COLLAPSED(2);

        companion object {
            /**
             * This is a linear search over the entries by id, for example 1 returns NEW and 3
             * reaches the throw. It overloads the enum's built-in valueOf(String) by parameter
             * type.
             */
            fun valueOf(id: Int): CaseStatus {
                values().forEach {
                    if (it.id == id) return it
                }

                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
        }
    }
}
