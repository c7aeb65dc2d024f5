/*
 * Wraps an AppCompat SearchView and an error TextView inside a LinearLayout. Construction inflates
 * the layout and restyles the SearchView's inner plate, edit frame and close icon. It then
 * installs an internal query listener and reads XML attributes for the hint and the text field
 * style. The internal listener swaps the plate background between empty and filled, and forwards
 * every change and submit to the one outer listener, if one is set. showError and hideError only
 * touch the separate error TextView.
 */
package com.fenretia.wallet.gui.legacycomponents.sexy

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.customstyleattributes.StyleAttributesAndroidHelper
import app.ui.util.getThemeColor
/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so XML inflation and Java
 * callers can use the two-argument one, with defStyleAttr defaulting to 0.
 */
class SexySearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private var searchView: SearchView? = null
    /**
     * Stays null until setOnQuerySexyTextListener is called, so query events before that only
     * update the background.
     */
    private var mOnQuerySexyTextListener: SearchView.OnQueryTextListener? = null

    private var searchError: TextView? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // and returns this view itself.
        val dynamicContainer = LayoutInflater.from(context)
                .inflate(R.layout.view_sexy_search, this)

        searchView = dynamicContainer.findViewById(R.id.sv_search)
        searchError = dynamicContainer.findViewById(R.id.tv_search_error)
        // Keeps the text field expanded instead of collapsing it to a search icon.
        searchView?.setIconifiedByDefault(false)
        val searchPlate = dynamicContainer.findViewById<View>(R.id.search_plate)
        val searchEditFrame = dynamicContainer.findViewById<View>(R.id.search_edit_frame)
        searchPlate?.apply {
            // The dimension is truncated by toInt, so 12.7 becomes 12 pixels; the other three
            // sides get zero padding.
            setPadding(
                context.resources.getDimension(R.dimen.sexy_search_view_left_padding).toInt(),
                0, 0, 0
            )
            background = ContextCompat.getDrawable(
                    context,
                    R.drawable.sexy_rounded_background_empty
            )
        }
        searchEditFrame?.apply {
            // The cast requires the edit frame's parent to use LinearLayout params, otherwise it
            // throws ClassCastException. Assigning the params back makes the new margins take
            // effect.
            val lp = layoutParams as LinearLayout.LayoutParams
            lp.leftMargin = 0
            lp.rightMargin = 0
            layoutParams = lp
        }

        val searchClose = dynamicContainer.findViewById<ImageView>(R.id.search_close_btn)
        searchClose?.setImageResource(R.drawable.ic_close_template)
        searchClose.setColorFilter(context.getThemeColor(R.attr.label_secondary_on_surface))

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // The outer listener's return value is ignored.
                mOnQuerySexyTextListener?.onQueryTextChange(newText)
                searchPlate?.apply {
                    // An empty query such as "" gets the empty background, and "a" gets the filled
                    // one. This keeps the plate in step with every change, including clearing the
                    // text.
                    background = if (TextUtils.isEmpty(newText)) {
                        ContextCompat.getDrawable(
                                context,
                                R.drawable.sexy_rounded_background_empty
                        )
                    } else {
                        ContextCompat.getDrawable(
                                context,
                                R.drawable.sexy_rounded_background_filled
                        )
                    }
                }

                // Returning false lets SearchView carry out its default handling for the event.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                mOnQuerySexyTextListener?.onQueryTextSubmit(query)
                return false
            }
        })

        // Runs after searchView is assigned, so an XML hint reaches the configured view.
        loadAttributes(context, attrs)
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        // Both default style arguments are 0, so only the XML attributes and the theme supply
        // values, not the constructor's defStyleAttr.
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SexySearchViewStyleable,
                0,
                0
            )

        try {
            val queryHint =
                typedArray.getString(R.styleable.SexySearchViewStyleable_sexySearchViewQueryHint)
            // A null or empty hint is skipped, which leaves any existing hint in place.
            if (!TextUtils.isEmpty(queryHint)) {
                searchView?.queryHint = queryHint
            }

            val searchAutoComplete: SearchView.SearchAutoComplete? =
                findViewById(R.id.search_src_text)
            // The style is applied only when the SearchView's internal text field is found.
            if (searchAutoComplete != null) {

                StyleAttributesAndroidHelper.setAttributesToView(
                    context,
                    attrs,
                    searchAutoComplete,
                    1,
                    R.styleable.SexySearchViewStyleable,
                    R.styleable.SexySearchViewStyleable_sexySearchViewAutoCompleteStyle
                )
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws.
            typedArray.recycle()
        }
    }

    /**
     * Null only when the sv_search view was not found.
     */
    val query: CharSequence?
        get() = searchView?.query

    fun showError(errorMessage: String) {
        searchError?.visibility = VISIBLE
        searchError?.text = errorMessage
        // Tints the start drawable; if there is none, the tint is skipped.
        searchError?.compoundDrawablesRelative?.get(0)?.setTint(
            context.getThemeColor(R.attr.foreground_special_negative)
        )
    }

    fun hideError() {
        // INVISIBLE keeps the error line's space, so the layout does not shift.
        searchError?.visibility = INVISIBLE
        searchError?.text = ""
    }

    fun setOnQuerySexyTextListener(onQuerySexyTextListener: SearchView.OnQueryTextListener) {
        // Replaces any earlier listener, because only one is held at a time.
        mOnQuerySexyTextListener = onQuerySexyTextListener
    }

    fun setQueryHint(hint: String) {
        searchView?.queryHint = hint
    }

    fun setSearchQuery(query: String, submit: Boolean) {
        // With submit set to true, SearchView also calls onQueryTextSubmit, which gets forwarded
        // to the outer listener.
        searchView?.setQuery(query, submit)
    }
}
