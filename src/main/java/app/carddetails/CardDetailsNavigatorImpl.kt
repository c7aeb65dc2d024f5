/*
 * Implements the card details fragment factory by delegating to CardDetailsFragment.newInstance,
 * so callers get a Fragment without depending on that class.
 */
package app.carddetails

import androidx.fragment.app.Fragment
import card.details.CardDetailsParams
import com.fenretia.wallet.alvivo.ui.carddetails.CardDetailsFragment
import fee.mapping.CardDetailsFragmentFactory

class CardDetailsNavigatorImpl : CardDetailsFragmentFactory {
    override fun createFragment(cardDetailsParams: CardDetailsParams): Fragment {
        return CardDetailsFragment.newInstance(cardDetailsParams)
    }
}
