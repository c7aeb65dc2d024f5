/*
 * True unless some mandatory consent is still unchecked; an empty consent list gives true.
 */
package app.consent2

import deposit.preview.DepositPreviewUiModel

internal fun DepositPreviewUiModel.hasNoBlockingItem(): Boolean =
    consents.none { it.isChecked.not() && it.isMandatory }
