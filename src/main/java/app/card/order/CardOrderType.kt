/*
 * Closed set of card order kinds, each a singleton object.
 */
package app.card.order

sealed class CardOrderType {

    object Physical : CardOrderType()
    object Virtual : CardOrderType()
    object Express : CardOrderType()
    object Unspecified : CardOrderType()
}
