/*
 * Holds typed references to the eight required child views of one inflated details layout: a
 * button, three list items, an image-with-description view, a links label, a placeholder view and
 * a scroll view. inflate builds the view tree and passes its root to bind, or callers can pass an
 * existing root to bind directly. bind finds each child by id and builds the instance only when
 * every lookup succeeds, so all fields are non-null once set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

public final class DetailsListBinding2 implements ViewBinding {
  /**
   * The layout's root; bind casts the given view to ConstraintLayout, so any other root type fails
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final GenericListItemView firstListItem;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final GenericListItemView thirdListItem;

  @NonNull
  public final GenericListItemView secondListItem;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DetailsListBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull GenericListItemView firstListItem,
      @NonNull ImageWithDescriptionView imageDescription, @NonNull LinksLabelView linksLabel,
      @NonNull GenericListItemView thirdListItem, @NonNull GenericListItemView secondListItem,
      @NonNull View placeholderView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.button = button;
    this.firstListItem = firstListItem;
    this.imageDescription = imageDescription;
    this.linksLabel = linksLabel;
    this.thirdListItem = thirdListItem;
    this.secondListItem = secondListItem;
    this.placeholderView = placeholderView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply the right layout params, while attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(res.layout.details_list_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsListBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, not field order, so with both placeholder_view and scroll_view
      // absent the message names placeholder_view, the earlier check.
      id = res.id.list_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = res.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = res.id.first_list_item;
      GenericListItemView firstListItem = ViewBindings.findChildViewById(rootView, id);
      if (firstListItem == null) {
        break missingId;
      }

      id = res.id.second_list_item;
      GenericListItemView secondListItem = ViewBindings.findChildViewById(rootView, id);
      if (secondListItem == null) {
        break missingId;
      }

      id = res.id.third_list_item;
      GenericListItemView thirdListItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdListItem == null) {
        break missingId;
      }

      id = res.id.image_description;
      ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = res.id.links_label;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = res.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast runs only after all eight children were found, and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DetailsListBinding2((ConstraintLayout) rootView, button, firstListItem,
          imageDescription, linksLabel, thirdListItem, secondListItem, placeholderView, scrollView);
    }
    // Reached only by a break, so id holds the lookup that returned null; it is turned into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
