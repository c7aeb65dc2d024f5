/*
 * Shows a disclaimer box with a severity-styled background and icon next to a text label, part of
 * which can be made clickable. On construction it inflates its layout into itself, looks up the
 * icon and label, then reads the XML type and text attributes, falling back to the info style when
 * no type is set. Styling always goes through applyType, whether from XML or from either setType
 * overload, and every text call is forwarded to the inner LinksLabelView.
 */
package com.fenretia.wallet.components.disclaimer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import app.ui.util.getThemeResourceId as getResourceId
import components.R

class DisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val linksLabel: LinksLabelView

    /**
     * Both views must be assigned before setupAttributes runs, because applyType uses the icon and
     * setText uses the label.
     */
    init {
        // Inflating with this as root adds the layout's children directly to this view, which must
        // happen before findViewById can find them.
        View.inflate(context, R.layout.disclaimer_view, this)
        iconView = findViewById(R.id.disclaimer_icon)
        linksLabel = findViewById(R.id.disclaimer_links_label)
        setupAttributes(attrs)
    }

    /**
     * Example: TYPE_WARNING sets the warning background, the padding, and the icon resolved from
     * the disclaimer_warning_icon theme attribute.
     */
    private fun applyType(disclaimerType: DisclaimerType) {
        this.setBackgroundResource(disclaimerType.backgroundImageResId)
        // Padding is applied after the background, since setting a background drawable can replace
        // the view's padding with the drawable's own; the right side uses the end dimension, the
        // other three the common one.
        this.setPadding(
            resources.getDimensionPixelOffset(R.dimen.disclaimer_padding),
            resources.getDimensionPixelOffset(R.dimen.disclaimer_padding),
            resources.getDimensionPixelOffset(R.dimen.disclaimer_padding_end),
            resources.getDimensionPixelOffset(R.dimen.disclaimer_padding)
        )

        // The icon is a theme attribute, resolved to a drawable resource here
        iconView.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                context.getResourceId(disclaimerType.errorImageResId)
            )
        )
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DisclaimerView,
            0, 0
        )
        try {
            // A missing type attribute falls back to TYPE_INFO's id 0; an id with no matching
            // entry, such as 3, makes valueOf throw NoSuchElementException.
            applyType(
                DisclaimerType.valueOf(
                    typedArray.getInt(R.styleable.DisclaimerView_type, DisclaimerType.TYPE_INFO.id)
                )
            )
            // A missing text attribute gives null, which is passed straight to the label.
            setText(typedArray.getString(R.styleable.DisclaimerView_text))
        } finally {
            // Being in finally, recycle still runs if applyType or setText throws.
            typedArray.recycle()
        }
    }

    /**
     * The label receives the full text, the part of it to make clickable and the action to run on
     * click.
     */
    fun setClickableText(
        text: String,
        clickableText: String,
        onLinkClickedListener: ClickablePartsAndroidHelper.ClickablePartAction
    ) {
        linksLabel.setClickableText(
            text,
            clickableText,
            onLinkClickedListener
        )
    }

    fun getText(): CharSequence {
        return linksLabel.getText()
    }

    override fun setEnabled(isEnabled: Boolean) {
        // The label is enabled or disabled along with the container, since setEnabled on a
        // ViewGroup does not change its children.
        super.setEnabled(isEnabled)
        linksLabel.setEnabled(isEnabled)
    }

    fun setText(text: String?) {
        linksLabel.setText(text)
    }

    fun setType(type: DisclaimerType) = applyType(type)

    /**
     * Severity values map one to one onto the types, for example WARNING to TYPE_WARNING.
     */
    fun setType(type: DisclaimerSeverity) {
        applyType(DisclaimerType.of(type))
    }

    fun setText(@StringRes resId: Int) {
        linksLabel.setText(resId)
    }

    /**
     * id is compared with the integer from the XML type attribute; backgroundImageResId is a
     * drawable, while errorImageResId is a theme attribute that applyType resolves to a drawable.
     */
    enum class DisclaimerType(
        val id: Int,
        @DrawableRes val backgroundImageResId: Int,
        @AttrRes val errorImageResId: Int
    ) {
        TYPE_INFO(
            0,
            R.drawable.disclaimer_info_background,
            designsystem.R.attr.disclaimer_info_icon
        ),
        TYPE_WARNING(
            1,
            R.drawable.disclaimer_warning_background,
            R.attr.disclaimer_warning_icon
        ),
        TYPE_ERROR(2, R.drawable.disclaimer_error_background, R.attr.disclaimer_error_icon);

        companion object {
            /**
             * A linear search over the entries by numeric id, unlike the generated
             * valueOf(String); it throws when no entry matches.
             */
            fun valueOf(id: Int): DisclaimerType {
                return values().first { it.id == id }
            }

            fun of(type: DisclaimerSeverity): DisclaimerType {
                // The when covers every severity without an else, so adding a severity will not
                // compile until it gets a mapping here.
                return when (type) {
                    DisclaimerSeverity.INFO -> TYPE_INFO
                    DisclaimerSeverity.WARNING -> TYPE_WARNING
                    DisclaimerSeverity.ERROR -> TYPE_ERROR
                }
            }
        }
    }

    enum class DisclaimerSeverity {
        INFO, WARNING, ERROR
    }
}
