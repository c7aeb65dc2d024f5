/*
 * Only two states exist, so an exhaustive when over them needs no else branch.
 */
package prepaid.card.state

sealed class PrepaidCardState {

    data object ShowPrepaidCardDashboard : PrepaidCardState()

    data object NoPrepaidCardInfo : PrepaidCardState()

}
