/*
 * Search view for merchant items, with no methods of its own.
 */
package com.fenretia.wallet.belvolio.ui.merchant

import analytics.ui.AnalyticsMerchantUiModel
import app.search.SearchView

interface OtherMerchantsView : SearchView<AnalyticsMerchantUiModel>
