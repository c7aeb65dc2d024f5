/*
 * Lists each card order step or outcome as a sealed set of singletons, so a when over
 * CardOrderState can cover all twelve cases without an else.
 */
package app.cardorder.state

sealed class CardOrderState{
    data object ApplyForPhysicalCard : CardOrderState()
    data object ApplyForVirtualCard : CardOrderState()
    data object PendingApplication : CardOrderState()
    data object RejectedApplication : CardOrderState()
    data object MaxCardOrdersReached : CardOrderState()
    data object CheckList : CardOrderState()
    data object DeliveryAddress : CardOrderState()
    data object EditDeliveryAddress : CardOrderState()
    data object PersonalInfo : CardOrderState()
    data object InvalidZipCode : CardOrderState()
    data object PinSetup : CardOrderState()
    /**
     * ApplicationStatusMapper returns this when no other rule matches.
     */
    data object NoApplyFlowEvent : CardOrderState()
}
