/*
 * View contract for the provider search screen, typed to provider details items.
 */
package com.fenretia.wallet.crypto.ui.withdraw.search.provider

import provider.details.ProviderDetails as ProviderDetailsUiModel
import app.search.SearchView

interface ProviderSearchView : SearchView<ProviderDetailsUiModel>
