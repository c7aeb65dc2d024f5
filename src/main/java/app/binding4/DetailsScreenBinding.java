/*
 * Holds direct references to every required view of the details-screen layout, so callers can
 * reach them without repeating id lookups. Callers either use one of the inflate overloads, which
 * always end in bind, or call bind on a view tree they already have. bind looks up each child in a
 * fixed order. It either builds the binding or throws, naming the first id it could not find.
 * After that the binding only stores references and never searches again, so it reflects the tree
 * as it was when bind ran.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.legacycomponents.stepper.LabeledProgressBarView;

public final class DetailsScreenBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it. A layout whose outer view is another
   * type fails there with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DetailsListItemView firstItem;

  @NonNull
  public final DetailsListItemView secondItem;

  @NonNull
  public final DetailsListItemView thirdItem;

  @NonNull
  public final DetailsListItemView fourthItem;

  @NonNull
  public final DetailsListItemView fifthItem;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final DividerView divider;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Changing this
   * field's visibility therefore shows or hides several views of the content at once, not just
   * one.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final LabeledProgressBarView progressBar;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private DetailsScreenBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout contentLayout, @NonNull DetailsListItemView firstItem,
      @NonNull DetailsListItemView secondItem, @NonNull DetailsListItemView thirdItem,
      @NonNull DetailsListItemView fourthItem, @NonNull DetailsListItemView fifthItem,
      @NonNull DisclaimerView disclaimer, @NonNull DividerView divider, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull LabeledProgressBarView progressBar,
      @NonNull LinksLabelView linksLabel, @NonNull ScrollView scrollView,
      @NonNull TitleHeaderView titleHeader, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.disclaimer = disclaimer;
    this.divider = divider;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.progressBar = progressBar;
    this.linksLabel = linksLabel;
    this.scrollView = scrollView;
    this.titleHeader = titleHeader;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and attach
    // is always false. With attach true the inflater would return the parent instead of the
    // layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.detailsScreen, parent, false);
    // When attachToParent is true, parent must be non-null; the parent-less overload above always
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding exactly the view that
    // was missing. If two views are missing, only the earlier one in this order is reported.
    missingId: {
      id = ViewIds.detailsButton;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, and null is the only failure checked here. A view that has the id but a different
      // class fails instead on the implicit generic cast, with a ClassCastException.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.detailsContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.firstDetailsItem;
      DetailsListItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIds.secondDetailsItem;
      DetailsListItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewIds.thirdDetailsItem;
      DetailsListItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewIds.fourthDetailsItem;
      DetailsListItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = ViewIds.fifthDetailsItem;
      DetailsListItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = ViewIds.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ViewIds.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = ViewIds.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      // Not progress_bar: that id is the ProgressBar inside LabeledProgressBarView, which looks it up by it.
      id = ViewIds.labeledProgressBar;
      LabeledProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.linksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.titleHeader;
      TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = ViewIds.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every field of the new binding is
      // non-null.
      return new DetailsScreenBinding((LinearLayout) rootView, button, contentLayout, firstItem,
          secondItem, thirdItem, fourthItem, fifthItem, disclaimer, divider, firstGroup,
          secondGroup, progressBar, linksLabel, scrollView, titleHeader, primaryText, secondaryText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view in readable form. It runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException. bind never returns a partly filled binding: it either
    // finds all views or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
