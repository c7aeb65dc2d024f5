/*
 * Sealed Parcelable root for entries passed to showAdditionalDetails.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcelable

sealed class AdditionalDetail : Parcelable
