/*
 * Inflates fragment_obro_via_registration_step and gathers the views under its fixed child ids
 * into one binding rooted at a LinearLayout. Both inflate overloads end in bind, which looks up
 * each required id in a fixed order and stops at the first one it cannot find. The included
 * toolbar is wrapped in its own nested binding rather than held as a plain view.
 */
package com.fenretia.wallet.obrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_obro_via_registration_step.xml: the views the callers use, looked up by id.
 */
public final class FragmentObroViaRegistrationStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageWithDescriptionView itemImage;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  public final ButtonGroupView buttonGroup;

  private FragmentObroViaRegistrationStepBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull CardView card, @NonNull ImageWithDescriptionView itemImage, @NonNull ConstraintLayout layoutContainer, @NonNull GenericListItemView listItem, @NonNull ButtonGroupView buttonGroup) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.card = card;
    this.itemImage = itemImage;
    this.layoutContainer = layoutContainer;
    this.listItem = listItem;
    this.buttonGroup = buttonGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObroViaRegistrationStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObroViaRegistrationStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. Attaching happens
    // separately, only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_obro_via_registration_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObroViaRegistrationStepBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after any break it still names the view that was
    // missing, and the error message below is built from it.
    int id;
    // Labeled block: each lookup breaks out on null, which skips the return and falls through to
    // the exception. The block returns a binding only when all six views are found.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included toolbar layout gets its own binding, so callers reach its inner views through
      // toolbarLayout rather than through this class.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageWithDescriptionView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.listItem;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // This cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentObroViaRegistrationStepBinding((LinearLayout) rootView, binding_toolbarLayout, card, itemImage, layoutContainer, listItem, buttonGroup);
    }
    // getResourceName gives the id's full package:type/name form. For example, when the card
    // lookup failed, the message ends in id/card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
