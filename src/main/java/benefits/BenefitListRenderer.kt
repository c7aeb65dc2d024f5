/*
 * Turns each benefit description into a medium-layout list item showing its title, description and
 * icon. It wraps that item in its own full-width ConstraintLayout and appends the wrapper to the
 * given LinearLayout, so items appear in list order.
 */
package benefits

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenretia.wallet.components.listitem.GenericListItemView
import app.vip.levels.BenefitDescription

class BenefitListRenderer(
    private val context: Context,
    private val container: LinearLayout
) {
    fun addBenefits(benefits: List<BenefitDescription>) {
        // Views are only ever appended, so calling this again adds further rows after the existing
        // ones; an empty list adds nothing.
        benefits.forEach { benefit ->
            val benefitContainer = ConstraintLayout(context)
            benefitContainer.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val benefitView = createBenefitItem(benefit.title, benefit.description, benefit.iconResId)
            benefitContainer.addView(benefitView)
            container.addView(benefitContainer)
        }
    }

    /**
     * Both the wrapper and the item match the parent's width and wrap their own height.
     */
    private fun createBenefitItem(title: String, description: String, @DrawableRes imageIcon: Int) =
        GenericListItemView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setMediumLayout()
            setTitle(title)
            setSubtitle(description)
            setImageResource(imageIcon)
        }
}
