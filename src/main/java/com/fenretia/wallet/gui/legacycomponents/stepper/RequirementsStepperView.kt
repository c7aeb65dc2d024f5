/*
 * Vertical list that shows a title with a tappable help icon, then one row per requirement with a
 * checked or unchecked icon beside its message. initView builds the header and rows first and then
 * appends them all to this layout; nothing is removed beforehand, so each call adds to what is
 * already shown. Text appearance and color come from the current theme, and spacing from dimension
 * resources.
 */
package com.fenretia.wallet.gui.legacycomponents.stepper

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
import com.fenretia.wallet.gui.components.ComponentResources

class RequirementsStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        // Only horizontal padding is set; vertical spacing comes from the top margins of each
        // child.
        setPadding(
            resources.getDimensionPixelSize(ComponentResources.dimen.requirements_stepper_horizontal_padding),
            0,
            resources.getDimensionPixelSize(ComponentResources.dimen.requirements_stepper_horizontal_padding),
            0
        )

        this.layoutParams = layoutParams
    }

    /**
     * Appends a space and then a one-character placeholder drawn as the help icon, and the
     * ClickableSpan covers only that last character. For example, the title "Rules" becomes seven
     * characters, and the click span covers index 6 to 7, so only the icon reacts to taps.
     */
    private fun appendInfoIcon(textView: TextView, text: String, clickListener: OnClickListener?) {
        val spannableString: SpannableStringBuilder = SpannableStringBuilder(text)
        spannableString.append(" ")
        spannableString.append(
            " ",
            ImageSpan(
                textView.context,
                ComponentResources.drawable.ic_help_tooltip
            ),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // With a null listener, tapping the icon does nothing.
                    clickListener?.onClick(widget)
                }
            },
            spannableString.length - 1,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableString
        // LinkMovementMethod routes taps to the ClickableSpan; without it onClick never fires.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returns the title inside a vertical LinearLayout, which is the same type initView collects
     * for the requirement rows.
     */
    private fun createDefaultHeaderViews(title: String, listener: OnClickListener?): LinearLayout {
        val container = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            orientation = VERTICAL
        }

        val tv = TextView(container.context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(
                    0,
                    container.context.resources.getDimensionPixelSize(ComponentResources.dimen.requirements_stepper_title_margin_top),
                    0,
                    0
                )
            }
            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            TextViewCompat.setTextAppearance(this, getThemeStyleResId(context, ColorResources.titleTextAppearance))
            setTextColor(getThemeColor(context, ColorResources.textColor))
        }

        appendInfoIcon(tv, title, listener)
        container.addView(tv)

        return container
    }

    /**
     * Builds one row: the status icon followed by the message, which is indented from the icon.
     */
    private fun generateRequirementsView(
        text: String,
        @DrawableRes icon: Int
    ): LinearLayout {
        // Each row uses MATCH_PARENT for both width and height and is pushed down from the view
        // above by the 8dp spacing.
        val containerLayout = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).also {
                it.setMargins(
                    0,
                    context.resources.getDimensionPixelSize(ComponentResources.dimen.requirements_stepper_spacing_8dp),
                    0,
                    0
                )
            }
            orientation = HORIZONTAL
        }

        val imageView = ImageView(containerLayout.context).apply {
            // The icon is set as the background, so with WRAP_CONTENT the view takes the
            // drawable's own size.
            setBackgroundResource(icon)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        containerLayout.addView(imageView)
        containerLayout.addView(getTextViewReq(text))

        return containerLayout
    }

    /**
     * A met requirement maps to the check icon and an unmet one to the unchecked icon.
     */
    @DrawableRes
    private fun getCheckDrawable(hasCompletedRequirement: Boolean) =
        if (hasCompletedRequirement) {
            ComponentResources.drawable.ic_check_rounded
        } else {
            ComponentResources.drawable.ic_unchecked_rounded
        }

    /**
     * The start margin spaces the message away from the icon before it.
     */
    private fun getTextViewReq(text: String): TextView =
        TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    context.resources.getDimensionPixelSize(ComponentResources.dimen.requirements_stepper_spacing_10dp),
                    0,
                    0,
                    0
                )
            }
            setText(text)
            TextViewCompat.setTextAppearance(this, getThemeStyleResId(context, ColorResources.bodyTextAppearance))
            setTextColor(getThemeColor(context, ColorResources.textColor))
        }

    /**
     * Adds the header, then one row per requirement in list order; calling it again adds a second
     * header and set of rows. An empty title still gets the help icon, and an empty list gives a
     * header with no rows.
     */
    fun initView(
        title: String = "",
        requirements: List<RequirementStepperUiModel>,
        listener: OnClickListener? = null
    ) {
        val views = mutableListOf<LinearLayout>()
        views.add(createDefaultHeaderViews(title, listener))
        requirements.forEach { requirement ->
            views.add(
                generateRequirementsView(
                    text = requirement.message,
                    icon = getCheckDrawable(requirement.isRequirementMet)
                )
            )
        }

        views.forEach(::addView)
    }
}
