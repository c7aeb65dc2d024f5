/*
 * Presenter contract for occupation search over OccupationUiModel items.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation.search

import com.fenretia.wallet.base.ui.search.SearchPresenter
import app.model.OccupationUiModel

interface OccupationSearchContract : SearchPresenter<OccupationUiModel, OccupationSearchView>
