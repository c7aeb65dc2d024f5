/*
 * Provides a fresh PromotionsFragment from newInstance each time the fragment property is read,
 * because the getter keeps no backing field.
 */
package app.promotions.widget

import androidx.fragment.app.Fragment
import app.promotions.shared.FragmentProvider
import com.fenretia.wallet.promotions.ui.dashboardwidget.promotionbanners.PromotionsFragment

class PromotionsFragmentFactory : FragmentProvider {

    override val fragment: Fragment
        get() = PromotionsFragment.newInstance()
}
