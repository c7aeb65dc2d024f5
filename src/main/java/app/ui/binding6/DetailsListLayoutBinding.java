/*
 * View binding for the details-list layout. It keeps the root ConstraintLayout and eight required
 * children: a next button, three DetailsListItemView rows, a plain divider View, a
 * RoundedListView, a ScrollView and the toolbar's nested ToolbarLayoutBinding. inflate creates the
 * tree and delegates to bind. bind resolves each child by ID and throws on the first one that is
 * absent, so an instance never holds a null field.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import resources.LayoutIds;
import resources.ViewIds;

public final class DetailsListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final DetailsListItemView firstDetailsItem;

  @NonNull
  public final DetailsListItemView secondDetailsItem;

  @NonNull
  public final DetailsListItemView thirdDetailsItem;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundedListView detailsList;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding for the included toolbar view, reached through its own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private DetailsListLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button nextButton, @NonNull DetailsListItemView firstDetailsItem,
      @NonNull DetailsListItemView secondDetailsItem,
      @NonNull DetailsListItemView thirdDetailsItem, @NonNull View divider,
      @NonNull RoundedListView detailsList, @NonNull ScrollView scrollView,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootLayout = rootLayout;
    this.nextButton = nextButton;
    this.firstDetailsItem = firstDetailsItem;
    this.secondDetailsItem = secondDetailsItem;
    this.thirdDetailsItem = thirdDetailsItem;
    this.divider = divider;
    this.detailsList = detailsList;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DetailsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root itself. Attaching is
    // then done with addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.detailsListLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsListLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so the exception after the labelled block can name the one
    // that failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap. With both divider and scrollView
      // missing, the error names divider, and no later view is searched.
      id = ViewIds.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.firstDetailsItem;
      DetailsListItemView firstDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.secondDetailsItem;
      DetailsListItemView secondDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.thirdDetailsItem;
      DetailsListItemView thirdDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.detailsList;
      RoundedListView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The toolbar comes last here, so ToolbarLayoutBinding.bind runs only after all seven other
      // views were found.
      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);

      // Built only when every lookup succeeded. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DetailsListLayoutBinding((ConstraintLayout) rootView, nextButton,
          firstDetailsItem, secondDetailsItem, thirdDetailsItem, divider, detailsList, scrollView,
          toolbarBinding);
    }
    // getResourceName converts the failing numeric ID into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
