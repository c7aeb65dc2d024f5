/*
 * Binds the form_screen layout under a ConstraintLayout root. It collects a button, an input, a
 * toggle, a links label, a list item, a list item container, an image-with-description view and a
 * toolbar. bind runs eight lookups in a fixed order: seven children are kept as views of their own
 * types, and the toolbar's view is wrapped through ToolbarLayoutBinding.bind. inflate reaches bind
 * only after building the tree, so bind is the single place the layout's ids are checked. A
 * missing id ends bind with a NullPointerException that names it.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field's type is the imported component Button, not android.widget.Button.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final GenericListItemView genericListItem;

  @NonNull
  public final InputView input;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final ListItemContainerView listItemContainer;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final SwitchView toggle;

  /**
   * This field is a binding built from the view found under R.id.toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private FormScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull GenericListItemView genericListItem, @NonNull InputView input,
      @NonNull ImageWithDescriptionView imageWithDescription,
      @NonNull ListItemContainerView listItemContainer, @NonNull LinksLabelView linksLabel,
      @NonNull SwitchView toggle, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.genericListItem = genericListItem;
    this.input = input;
    this.imageWithDescription = imageWithDescription;
    this.listItemContainer = listItemContainer;
    this.linksLabel = linksLabel;
    this.toggle = toggle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload has no parent, so no container supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated view; addView below attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be named in the error.
    int id;
    missingId: {
      // findChildViewById is generic in its return type, so the assignment casts implicitly. A
      // view with this id but of another class fails here with ClassCastException instead of
      // returning null.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.genericListItem;
      GenericListItemView genericListItem = ViewBindings.findChildViewById(rootView, id);
      if (genericListItem == null) {
        break missingId;
      }

      id = R.id.input;
      InputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.imageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = R.id.listItemContainer;
      ListItemContainerView listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = R.id.linksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The toolbar is the last lookup, so its nested bind runs only after all seven direct
      // children are found.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root cast happens only here, after all eight lookups succeed.
      return new FormScreenBinding((ConstraintLayout) rootView, button, genericListItem, input,
          imageWithDescription, listItemContainer, linksLabel, toggle, binding_toolbar);
    }
    // id holds the first of the eight ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
