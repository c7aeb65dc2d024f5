/*
 * Creates the Fragment that shows card details for the given CardDetailsParams.
 */
package fee.mapping

import androidx.fragment.app.Fragment
import card.details.CardDetailsParams

interface CardDetailsFragmentFactory {
    fun createFragment(cardDetailsParams: CardDetailsParams): Fragment
}
