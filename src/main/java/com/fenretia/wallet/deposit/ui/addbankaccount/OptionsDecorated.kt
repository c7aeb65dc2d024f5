/*
 * Names the search view for Country items that the country search presenter drives.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount

import app.search.SearchView
import com.fenretia.wallet.commons.api.model.Country

interface OptionsDecorated : SearchView<Country>
