/*
 * A list row for one message in a case, showing a title, a selectable message body with link
 * support, a date, and a background chosen from two variants. The constructor inflates the
 * binding, then reads the XML attributes and passes them through the public setters. The
 * background attribute is an integer that is mapped to an enum by id, and that lookup throws when
 * the id is unknown.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewCaseMessageListItemBinding
import com.fenretia.wallet.gui.utils.setTextWithLinkSupport
import com.fenretia.wallet.gui.utils.Version
import java.util.NoSuchElementException

@Version(date = "29 Mar 2023", version = "2")
class CaseMessageListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is declared above the init block so that applyAttributes can use it.
     */
    private val binding: ViewCaseMessageListItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_case_message_list_item, this, true
    )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CaseMessageListItemView, 0, 0)
        try {
            setTitle(typedArray.getString(R.styleable.CaseMessageListItemView_title))
            setMessage(typedArray.getString(R.styleable.CaseMessageListItemView_message))
            setDate(typedArray.getString(R.styleable.CaseMessageListItemView_date))
            // When the attribute is absent, NORMAL's id (0) is used. Any id other than 0 or 1
            // throws out of the constructor after the finally block has recycled the array.
            setBackground(
                Background.getById(
                    typedArray.getInt(
                        R.styleable.CaseMessageListItemView_messageBackground,
                        Background.NORMAL.id
                    )
                )
            )
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * This returns null when text is null and leaves the previous message in place, whereas
     * setTitle and setDate clear their text on null. Selection is enabled on every call, including
     * the null case.
     */
    fun setMessage(text: String?): Unit? =
        binding.tvMessage.run {
            setTextIsSelectable(true)
            text?.let { setTextWithLinkSupport(it) }
        }

    /**
     * The colour is painted on this row view itself, not on a child: NEW uses the surface colour
     * and NORMAL uses the transparency colour resource.
     */
    fun setBackground(background: Background) {
        when (background) {
            Background.NEW -> setBackgroundColor(ContextCompat.getColor(context, R.color.background_surface))
            Background.NORMAL -> setBackgroundColor(ContextCompat.getColor(context, R.color.complete_transparency))
        }
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setTitle(@StringRes title: Int) {
        binding.tvTitle.setText(title)
    }

    fun setDate(date: String?) {
        binding.tvDate.text = date
    }

    enum class Background(val id: Int) {
        NORMAL(0),
        NEW(1);

        companion object {
            /**
             * This is a linear search by id, for example 0 returns NORMAL and 5 throws
             * NoSuchElementException.
             */
            fun getById(id: Int): Background {
                values().forEach {
                    if (it.id == id) return it
                }

                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
        }
    }
}
