/*
 * Binds the layout activity_crypto_orders to a FrameLayout root holding an empty-state header, a
 * no-orders image view, three RecyclerViews and three buttons of different types. inflate creates
 * the tree and calls bind. bind fetches each of the eight child views by id in field order and
 * constructs the binding only when every one is present. Otherwise it reports the first missing id
 * in a NullPointerException.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.ImageButtonView;
import com.fenretia.wallet.components.imagewithdescription.LegacyImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_crypto_orders.xml: the views the callers use, looked up by id.
 */
public final class CryptoOrdersBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, not a LinearLayout; bind's cast fails for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TitleHeaderView emptyStateView;

  @NonNull
  public final LegacyImageWithDescriptionView iwdvNoOrders;

  /**
   * There are three RecyclerViews under separate ids. All three are required even if a caller uses
   * only one.
   */
  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final RecyclerView reservesList;

  @NonNull
  public final RecyclerView rvReserves;

  /**
   * actionButton must be an ImageButtonView, the project's view class, not a platform ImageButton.
   */
  @NonNull
  public final ImageButtonView actionButton;

  /**
   * Button here is the imported project class. Because both classes share a simple name, the
   * platform widget needs its full name on the next field.
   */
  @NonNull
  public final Button btnCreateReserve;

  @NonNull
  public final android.widget.Button createReserveButton;

  /**
   * Parameters are positional. The three RecyclerView arguments share a type, so a reordered call
   * would compile but bind the wrong lists.
   */
  private CryptoOrdersBinding(@NonNull FrameLayout rootView, @NonNull TitleHeaderView emptyStateView, @NonNull LegacyImageWithDescriptionView iwdvNoOrders, @NonNull RecyclerView ordersRecyclerView, @NonNull RecyclerView reservesList, @NonNull RecyclerView rvReserves, @NonNull ImageButtonView actionButton, @NonNull Button btnCreateReserve, @NonNull android.widget.Button createReserveButton) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.iwdvNoOrders = iwdvNoOrders;
    this.ordersRecyclerView = ordersRecyclerView;
    this.reservesList = reservesList;
    this.rvReserves = rvReserves;
    this.actionButton = actionButton;
    this.btnCreateReserve = btnCreateReserve;
    this.createReserveButton = createReserveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CryptoOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent, so no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CryptoOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back for bind. attachToParent true then adds it
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crypto_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CryptoOrdersBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if only R.id.rvReserves is missing, the first
    // four lookups succeed and the message names rvReserves.
    int id;
    missingId: {
      id = R.id.emptyStateView;
      TitleHeaderView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.iwdvNoOrders;
      LegacyImageWithDescriptionView iwdvNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (iwdvNoOrders == null) {
        break missingId;
      }

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.reservesList;
      RecyclerView reservesList = ViewBindings.findChildViewById(rootView, id);
      if (reservesList == null) {
        break missingId;
      }

      id = R.id.rvReserves;
      RecyclerView rvReserves = ViewBindings.findChildViewById(rootView, id);
      if (rvReserves == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ImageButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.btnCreateReserve;
      // The lookup's target type comes from the variable, so this one expects the project Button
      // class and the next one the platform Button. A view of the other class fails with
      // ClassCastException.
      Button btnCreateReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateReserve == null) {
        break missingId;
      }

      id = R.id.createReserveButton;
      android.widget.Button createReserveButton = ViewBindings.findChildViewById(rootView, id);
      if (createReserveButton == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all eight lookups have succeeded.
      return new CryptoOrdersBinding((FrameLayout) rootView, emptyStateView, iwdvNoOrders, ordersRecyclerView, reservesList, rvReserves, actionButton, btnCreateReserve, createReserveButton);
    }
    // Reached only through a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
