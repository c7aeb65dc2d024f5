package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcelable

/**
 *  Type of transaction detail
 *
 *  [LabeledDetailItem]
 *  ├─ [LabeledHyperlink]
 *  └─ [LabelValueWithInfoIconAndAdditionalDetails]
 *      └─ [AdditionalDetail]
 *          ├─ [Description]
 *          ├─ [Divider]
 *          └─ [Label]
 */
sealed class LabeledDetailItem : Parcelable
