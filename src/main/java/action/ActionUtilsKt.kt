/*
 * Membership checks on a list of ActionType values, each answering whether one action type is
 * present or, for containsFeeOrKyc, any of three. Some are extension functions on the list and
 * others take the list as a parameter. All of them hold no state and can be called in any order.
 */
package action

fun List<ActionType>.containsEditDeliveryAddress(): Boolean {
    return this.contains(ActionType.EDIT_DELIVERY_ADDRESS)
}

fun List<ActionType>.containsDeliveryAddress(): Boolean {
    return this.contains(ActionType.DELIVERY_ADDRESS)
}

fun List<ActionType>.containsExpressDeliveryDeposit(): Boolean {
    return this.contains(ActionType.EXPRESS_DELIVERY_DEPOSIT)
}

fun List<ActionType>.containsBillingAddress(): Boolean {
    return this.contains(ActionType.BILLING_ADDRESS)
}

fun containsFeeOrKyc(actions: List<ActionType>): Boolean {
    // Returns true as soon as any element is FEE, KYC or KYC_PENDING; an empty list gives false.
    val feeOrKyc = setOf(ActionType.FEE, ActionType.KYC, ActionType.KYC_PENDING)
    return actions.any { feeOrKyc.contains(it) }
}

fun List<ActionType>.containsExpressDelivery(): Boolean {
    return this.contains(ActionType.EXPRESS_DELIVERY)
}

fun containsEditAddress(actions: List<ActionType>): Boolean {
    return actions.contains(ActionType.EDIT_ADDRESS)
}

fun List<ActionType>.containsMobileNumber(): Boolean {
    return this.contains(ActionType.MOBILE_NUMBER)
}

fun containsCardPin(actions: List<ActionType>): Boolean {
    return actions.contains(ActionType.CARD_PIN)
}

fun List<ActionType>.containsPersonalDataSharingConsent(): Boolean {
    return this.contains(ActionType.PERSONAL_DATA_SHARING_CONSENT)
}
