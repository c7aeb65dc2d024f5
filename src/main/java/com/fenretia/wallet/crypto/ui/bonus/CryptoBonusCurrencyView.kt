/*
 * Search view contract typed to crypto bonus enrollment models, adding no members.
 */
package com.fenretia.wallet.crypto.ui.bonus

import app.crypto.bonus.CryptoBonusEnrollmentEvraRelModel
import app.search.SearchView

interface CryptoBonusCurrencyView : SearchView<CryptoBonusEnrollmentEvraRelModel>
