/*
 * Marker interface that extends MvpPresenter and declares no members of its own.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import app.mvp.MvpPresenter

interface RecurringOrdersMarkerView : MvpPresenter
