/*
 * Models loading an enrollment as one of three states: in progress, failed, or succeeded carrying
 * the loaded model.
 */
package com.fenretia.wallet.crypto.ui.bonus

import app.crypto.bonus.CryptoBonusEnrollmentEvraRelModel

sealed interface CryptoBonusEnrollmentState {
    object Loading : CryptoBonusEnrollmentState
    object Failure : CryptoBonusEnrollmentState
    data class Success(val cryptoBonusEnrollmentEvraRelModel: CryptoBonusEnrollmentEvraRelModel) : CryptoBonusEnrollmentState
}
