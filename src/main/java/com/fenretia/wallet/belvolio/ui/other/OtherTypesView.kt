package com.fenretia.wallet.belvolio.ui.other

import app.model3.OtherType
import app.auth3.ProgressErrorView

/**
 * MVP View interface of the other types screen
 */
interface OtherTypesView : ProgressErrorView
{
    /**
     * Display [OtherType] options
     * @param types other types to be displayed
     */
    fun showTypes(types: List<OtherType>)
}
