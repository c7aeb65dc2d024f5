/*
 * Presenter tying the base presenter, built over the facade, to the delivery-address contract,
 * with no members of its own.
 */
package com.fenretia.wallet.prepaid.ui.address.delivery

import com.fenretia.wallet.base.ui.BasePresenter
import nx.DeliveryAddressContract
import app.auth3.ModelProvider as PresenterFacade

internal class PrepaidCardNewDeliveryAddressPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<Any>(presenterFacade), DeliveryAddressContract
