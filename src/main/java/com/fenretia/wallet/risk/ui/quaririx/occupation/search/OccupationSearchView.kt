/*
 * View contract for occupation search over OccupationUiModel.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation.search

import app.model.OccupationUiModel
import app.search.SearchView

interface OccupationSearchView : SearchView<OccupationUiModel>
