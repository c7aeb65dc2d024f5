/*
 * Wraps the section layout: a LinearLayout root with five list-item rows and an info icon beside
 * the fee row. bind searches for the six children in a fixed order. It returns the wrapper only
 * when all six are found; otherwise it throws, naming the first missing one. The inflate overloads
 * feed the new root through the same bind. Nothing is stored on the view, so each bind builds a
 * new wrapper.
 */
package com.fenretia.wallet.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for section.xml: the views the callers use, looked up by id.
 */
public final class SectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailsListItemView amountWithdrawnRow;

  @NonNull
  public final DetailsListItemView fxRow;

  @NonNull
  public final DetailsListItemView feeRow;

  @NonNull
  public final ImageView feeInfoIcon;

  @NonNull
  public final DetailsListItemView maxBusinessDaysRow;

  @NonNull
  public final GenericListItemView totalRow;

  private SectionBinding(@NonNull LinearLayout rootView, @NonNull DetailsListItemView amountWithdrawnRow, @NonNull DetailsListItemView fxRow, @NonNull DetailsListItemView feeRow, @NonNull ImageView feeInfoIcon, @NonNull DetailsListItemView maxBusinessDaysRow, @NonNull GenericListItemView totalRow) {
    this.rootView = rootView;
    this.amountWithdrawnRow = amountWithdrawnRow;
    this.fxRow = fxRow;
    this.feeRow = feeRow;
    this.feeInfoIcon = feeInfoIcon;
    this.maxBusinessDaysRow = maxBusinessDaysRow;
    this.totalRow = totalRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block, it still holds the
    // id that failed.
    missingId: {
      id = R.id.amountWithdrawnRow;
      DetailsListItemView amountWithdrawnRow = ViewBindings.findChildViewById(rootView, id);
      if (amountWithdrawnRow == null) {
        break missingId;
      }

      id = R.id.fxRow;
      DetailsListItemView fxRow = ViewBindings.findChildViewById(rootView, id);
      // If amountWithdrawnRow is found but fxRow is not, the break leaves id at R.id.fxRow. The
      // message then names fxRow, and feeRow and the later ids are never searched.
      if (fxRow == null) {
        break missingId;
      }

      id = R.id.feeRow;
      DetailsListItemView feeRow = ViewBindings.findChildViewById(rootView, id);
      if (feeRow == null) {
        break missingId;
      }

      id = R.id.feeInfoIcon;
      // The icon is looked up under root like the rows, so it need not be a child of feeRow
      // specifically.
      ImageView feeInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (feeInfoIcon == null) {
        break missingId;
      }

      id = R.id.maxBusinessDaysRow;
      DetailsListItemView maxBusinessDaysRow = ViewBindings.findChildViewById(rootView, id);
      if (maxBusinessDaysRow == null) {
        break missingId;
      }

      id = R.id.totalRow;
      // totalRow is typed as GenericListItemView, unlike the DetailsListItemView rows, so a view
      // with this id of either other type fails the implicit cast.
      GenericListItemView totalRow = ViewBindings.findChildViewById(rootView, id);
      if (totalRow == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast to LinearLayout still throws if the
      // layout's root is another type.
      return new SectionBinding((LinearLayout) rootView, amountWithdrawnRow, fxRow, feeRow, feeInfoIcon, maxBusinessDaysRow, totalRow);
    }
    // Shared failure path for every break above: the numeric id becomes its resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
