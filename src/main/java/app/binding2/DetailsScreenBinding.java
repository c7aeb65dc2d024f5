/*
 * Holds typed references to every required view of a details screen: seven detail rows, three
 * icons, three containers, two divider views plus a plain divider, a checkbox label, a title
 * header, an acknowledge button and an included toolbar. inflate creates the tree from the layout
 * and hands it to bind. bind looks up each child in a fixed order and stops at the first one that
 * is missing. Only when every child is found does it build the immutable binding, with the root
 * cast to LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class DetailsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CheckboxLabelView checkboxLabel;

  @NonNull
  public final DetailsListItemView firstDetailsItem;

  @NonNull
  public final DetailsListItemView secondDetailsItem;

  @NonNull
  public final DetailsListItemView thirdDetailsItem;

  @NonNull
  public final DetailsListItemView fourthDetailsItem;

  @NonNull
  public final DetailsListItemView fifthDetailsItem;

  @NonNull
  public final DetailsListItemView sixthDetailsItem;

  @NonNull
  public final DetailsListItemView seventhDetailsItem;

  @NonNull
  public final DividerView firstDivider;

  /**
   * Typed as plain View, unlike the two DividerView fields, so any view type under this id is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final DividerView secondDivider;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ListItemContainerView firstContainer;

  @NonNull
  public final ListItemContainerView secondContainer;

  @NonNull
  public final ListItemContainerView thirdContainer;

  @NonNull
  public final TitleHeaderView titleHeader;

  /**
   * Holds a nested binding for the included toolbar layout, not a view. Its own views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already been checked for null.
   */
  private DetailsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AcknowledgeButton acknowledgeButton, @NonNull ConstraintLayout contentLayout,
      @NonNull CheckboxLabelView checkboxLabel, @NonNull DetailsListItemView firstDetailsItem,
      @NonNull DetailsListItemView secondDetailsItem,
      @NonNull DetailsListItemView thirdDetailsItem,
      @NonNull DetailsListItemView fourthDetailsItem,
      @NonNull DetailsListItemView fifthDetailsItem, @NonNull DetailsListItemView sixthDetailsItem,
      @NonNull DetailsListItemView seventhDetailsItem, @NonNull DividerView firstDivider,
      @NonNull View divider, @NonNull DividerView secondDivider, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ListItemContainerView firstContainer,
      @NonNull ListItemContainerView secondContainer,
      @NonNull ListItemContainerView thirdContainer, @NonNull TitleHeaderView titleHeader,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.acknowledgeButton = acknowledgeButton;
    this.contentLayout = contentLayout;
    this.checkboxLabel = checkboxLabel;
    this.firstDetailsItem = firstDetailsItem;
    this.secondDetailsItem = secondDetailsItem;
    this.thirdDetailsItem = thirdDetailsItem;
    this.fourthDetailsItem = fourthDetailsItem;
    this.fifthDetailsItem = fifthDetailsItem;
    this.sixthDetailsItem = sixthDetailsItem;
    this.seventhDetailsItem = seventhDetailsItem;
    this.firstDivider = firstDivider;
    this.divider = divider;
    this.secondDivider = secondDivider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.titleHeader = titleHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent. Layout parameters then come from the layout's root
    // element alone, and the caller has to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still uses parent for layout parameters. The addView below attaches by hand,
    // so parent must not be null when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.detailsScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.acknowledgeButton;
      // ViewBindings.findChildViewById searches the root's children, not the root itself. The
      // result is cast to whatever type is declared on the left.
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.checkboxLabel;
      CheckboxLabelView checkboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLabel == null) {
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

      id = ViewIds.fourthDetailsItem;
      DetailsListItemView fourthDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.fifthDetailsItem;
      DetailsListItemView fifthDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.sixthDetailsItem;
      DetailsListItemView sixthDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.seventhDetailsItem;
      DetailsListItemView seventhDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhDetailsItem == null) {
        break missingId;
      }

      id = ViewIds.firstDivider;
      DividerView firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      // The lookup order follows the field order. If both firstDivider and divider were missing,
      // only firstDivider would be named in the exception.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.secondDivider;
      DividerView secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ViewIds.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds.firstContainer;
      ListItemContainerView firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ViewIds.secondContainer;
      ListItemContainerView secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ViewIds.thirdContainer;
      ListItemContainerView thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = ViewIds.titleHeader;
      TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and then wrapped by ToolbarLayoutBinding.bind. Any
      // failure inside that call is thrown from there, not reported through missingId.
      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root is cast only after every lookup has succeeded. A root that is not a LinearLayout
      // is therefore found last, as a ClassCastException.
      return new DetailsScreenBinding((LinearLayout) rootView, acknowledgeButton, contentLayout,
          checkboxLabel, firstDetailsItem, secondDetailsItem, thirdDetailsItem, fourthDetailsItem,
          fifthDetailsItem, sixthDetailsItem, seventhDetailsItem, firstDivider, divider,
          secondDivider, firstIcon, secondIcon, thirdIcon, firstContainer, secondContainer,
          thirdContainer, titleHeader, binding_toolbar);
    }
    // Only reached through a break. The id is turned into its full resource name, in
    // package:type/entry form, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
