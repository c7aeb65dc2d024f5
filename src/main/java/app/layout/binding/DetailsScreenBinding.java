/*
 * Wraps an already inflated details screen so callers reach its button, nine detail rows, three
 * groups, two headers and summary text through typed final fields instead of repeated id lookups.
 * The static bind method is the only way to build an instance. It looks up each required child by
 * id, stops at the first one that is absent and reports that id by its resource name in a
 * NullPointerException. No inflate method is offered, so the caller inflates the layout and passes
 * its root.
 */
package app.layout.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;

/**
 * Instances hold fixed references into one inflated hierarchy; the fields are final and never
 * re-queried, so a view swapped out later is not tracked here.
 */
public final class DetailsScreenBinding implements ViewBinding {
  /**
   * Same object as contentLayout; kept private and exposed only through getRoot, as the
   * ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Not looked up by id: bind sets it to the root view itself, cast to ConstraintLayout.
   */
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
  public final LinearLayout group1;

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

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; each
   * argument is stored as given.
   */
  private DetailsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout contentLayout, @NonNull DetailsListItemView detailRow1,
      @NonNull DetailsListItemView detailRow2, @NonNull DetailsListItemView detailRow3,
      @NonNull DetailsListItemView detailRow4, @NonNull DetailsListItemView detailRow5,
      @NonNull DetailsListItemView detailRow6, @NonNull DetailsListItemView detailRow7,
      @NonNull DetailsListItemView detailRow8, @NonNull DetailsListItemView detailRow9,
      @NonNull LinearLayout group1, @NonNull LinearLayout group2, @NonNull LinearLayout group3,
      @NonNull SectionHeaderView header1, @NonNull SectionHeaderView header2,
      @NonNull TextView summary) {
    this.rootView = rootView;
    this.button = button;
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
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.header1 = header1;
    this.header2 = header2;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, the break leaves it on that id
    // so the error after the block names exactly the missing view.
    int id;
    // Each break missingId jumps past the return to the throw, so the first absent view ends
    // binding and later ids are not checked. For example, if detailsRow3 is absent, rows 1 and 2
    // are found, id stays at detailsRow3 and rows 4 to 9 are never searched.
    missingId: {
      id = ViewIds.detailsButton;
      // findChildViewById searches the views below rootView and yields null when none carries this
      // id, which is the only failure these checks handle.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This cast runs only after the button is found; a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-id exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.detailsRow1;
      DetailsListItemView detailRow1 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow1 == null) {
        break missingId;
      }

      id = ViewIds.detailsRow2;
      DetailsListItemView detailRow2 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow2 == null) {
        break missingId;
      }

      id = ViewIds.detailsRow3;
      DetailsListItemView detailRow3 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow3 == null) {
        break missingId;
      }

      id = ViewIds.detailsRow4;
      DetailsListItemView detailRow4 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow4 == null) {
        break missingId;
      }

      id = ViewIds.detailsRow5;
      DetailsListItemView detailRow5 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow5 == null) {
        break missingId;
      }

      id = ViewIds.detailsRow6;
      DetailsListItemView detailRow6 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow6 == null) {
        break missingId;
      }

      id = ViewIds.detailsRow7;
      DetailsListItemView detailRow7 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow7 == null) {
        break missingId;
      }

      id = ViewIds.detailsRow8;
      DetailsListItemView detailRow8 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow8 == null) {
        break missingId;
      }

      id = ViewIds.detailsRow9;
      DetailsListItemView detailRow9 = ViewBindings.findChildViewById(rootView, id);
      if (detailRow9 == null) {
        break missingId;
      }

      id = ViewIds.detailsGroup1;
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = ViewIds.detailsGroup2;
      LinearLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = ViewIds.detailsGroup3;
      LinearLayout group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = ViewIds.detailsHeader1;
      SectionHeaderView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = ViewIds.detailsHeader2;
      SectionHeaderView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = ViewIds.detailsSummary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; rootView is cast again, so the private
      // root field and contentLayout refer to the same object.
      return new DetailsScreenBinding((ConstraintLayout) rootView, button, contentLayout, detailRow1,
          detailRow2, detailRow3, detailRow4, detailRow5, detailRow6, detailRow7, detailRow8,
          detailRow9, group1, group2, group3, header1, header2, summary);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message;
    // the exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
