/*
 * Wraps the included detail layout in a plain view binding: a LinearLayout root holding a content
 * area, nine detail rows, two groups, two section headers, a summary text and a button. bind looks
 * up every id in a fixed order and constructs the binding only when all sixteen are found.
 * Otherwise it throws, naming the first absent id. The inflate overloads build the tree and pass
 * it to bind. Unlike the data bindings, nothing is stored on the view, so each bind call builds a
 * new instance.
 */
package com.fenretia.wallet.moneytransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for included_layout.xml: the views the callers use, looked up by id.
 */
public final class IncludedLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as LinearLayout because bind
   * casts the view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DetailsListItemView detailRow1;

  @NonNull
  public final DetailsListItemView detailRow2;

  @NonNull
  public final DetailsListItemView detailRow3;

  @NonNull
  public final DetailsListItemView detailRow4;

  @NonNull
  public final DetailsListItemView detailRow5;

  @NonNull
  public final DetailsListItemView detailRow6;

  @NonNull
  public final DetailsListItemView detailRow7;

  @NonNull
  public final DetailsListItemView detailRow8;

  @NonNull
  public final DetailsListItemView detailRow9;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  @NonNull
  public final SectionHeaderView header1;

  @NonNull
  public final SectionHeaderView header2;

  @NonNull
  public final TextView summary;

  @NonNull
  public final Button button;

  /**
   * The constructor is private. Instances come only from bind, after every view has been found,
   * which is why each parameter can be non-null.
   */
  private IncludedLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull DetailsListItemView detailRow1, @NonNull DetailsListItemView detailRow2, @NonNull DetailsListItemView detailRow3, @NonNull DetailsListItemView detailRow4, @NonNull DetailsListItemView detailRow5, @NonNull DetailsListItemView detailRow6, @NonNull DetailsListItemView detailRow7, @NonNull DetailsListItemView detailRow8, @NonNull DetailsListItemView detailRow9, @NonNull LinearLayout group2, @NonNull LinearLayout group3, @NonNull SectionHeaderView header1, @NonNull SectionHeaderView header2, @NonNull TextView summary, @NonNull Button button) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.detailRow1 = detailRow1;
    this.detailRow2 = detailRow2;
    this.detailRow3 = detailRow3;
    this.detailRow4 = detailRow4;
    this.detailRow5 = detailRow5;
    this.detailRow6 = detailRow6;
    this.detailRow7 = detailRow7;
    this.detailRow8 = detailRow8;
    this.detailRow9 = detailRow9;
    this.group2 = group2;
    this.group3 = group3;
    this.header1 = header1;
    this.header2 = header2;
    this.summary = summary;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent and is added only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.included_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the shared throw below. Only a run in
    // which all sixteen lookups succeed reaches the return inside.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches the root's descendants in child order and returns the first
      // match. A root that is not a ViewGroup fails on this first lookup.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported. For example, if detailRow3 and
      // header1 are both absent, the search stops at detailRow3, id holds R.id.detailRow3, and
      // header1 is never checked.
      id = R.id.detailRow1;
      DetailsListItemView detailRow1 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow1 == null) {
        break missingId;
      }

      id = R.id.detailRow2;
      DetailsListItemView detailRow2 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow2 == null) {
        break missingId;
      }

      id = R.id.detailRow3;
      DetailsListItemView detailRow3 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow3 == null) {
        break missingId;
      }

      id = R.id.detailRow4;
      DetailsListItemView detailRow4 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow4 == null) {
        break missingId;
      }

      id = R.id.detailRow5;
      DetailsListItemView detailRow5 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow5 == null) {
        break missingId;
      }

      id = R.id.detailRow6;
      DetailsListItemView detailRow6 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow6 == null) {
        break missingId;
      }

      id = R.id.detailRow7;
      DetailsListItemView detailRow7 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow7 == null) {
        break missingId;
      }

      id = R.id.detailRow8;
      DetailsListItemView detailRow8 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow8 == null) {
        break missingId;
      }

      id = R.id.detailRow9;
      DetailsListItemView detailRow9 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow9 == null) {
        break missingId;
      }

      id = R.id.group2;
      LinearLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      LinearLayout group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.header1;
      SectionHeaderView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      SectionHeaderView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // therefore throws a ClassCastException only when all sixteen ids are present.
      return new IncludedLayoutBinding((LinearLayout) rootView, contentLayout, detailRow1, detailRow2, detailRow3, detailRow4, detailRow5, detailRow6, detailRow7, detailRow8, detailRow9, group2, group3, header1, header2, summary, button);
    }
    // The message gives the resource name of the id held when the block was left, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
