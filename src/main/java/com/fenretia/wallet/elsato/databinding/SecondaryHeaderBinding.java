/*
 * Holds typed references to the five child views of the secondary_header layout and to its
 * LinearLayout root. Callers either inflate the layout through one of the inflate overloads, which
 * pass the new root to bind, or call bind on a view tree inflated elsewhere. bind looks up each id
 * in a fixed order. It builds the instance only when every view is found, and otherwise throws
 * naming the first id that was not found.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardWithContainerView;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.components.imageview.EmptyStateImageView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for secondary_header.xml: the views the callers use, looked up by id.
 */
public final class SecondaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentSwitcherView contentSwitcher;

  @NonNull
  public final CardWithContainerView cwcvMatchOne;

  @NonNull
  public final EmptyStateImageView emptyStateImage;

  @NonNull
  public final CardWithContainerView secondCardWithContainer;

  @NonNull
  public final Button button;

  /**
   * Private, so instances come only from bind, and bind passes this constructor only views it has
   * already checked for null.
   */
  private SecondaryHeaderBinding(@NonNull LinearLayout rootView, @NonNull ContentSwitcherView contentSwitcher, @NonNull CardWithContainerView cwcvMatchOne, @NonNull EmptyStateImageView emptyStateImage, @NonNull CardWithContainerView secondCardWithContainer, @NonNull Button button) {
    this.rootView = rootView;
    this.contentSwitcher = contentSwitcher;
    this.cwcvMatchOne = cwcvMatchOne;
    this.emptyStateImage = emptyStateImage;
    this.secondCardWithContainer = secondCardWithContainer;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved into LayoutParams for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is done by hand
    // below, so the returned root is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.secondary_header, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with id still holding the id it could
    // not find, so the code after the block can name it.
    missingId: {
      id = R.id.contentSwitcher;
      ContentSwitcherView contentSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitcher == null) {
        break missingId;
      }

      id = R.id.cwcvMatchOne;
      CardWithContainerView cwcvMatchOne = ViewBindings.findChildViewById(rootView, id);
      if (cwcvMatchOne == null) {
        break missingId;
      }

      id = R.id.emptyStateImage;
      EmptyStateImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.secondCardWithContainer;
      CardWithContainerView secondCardWithContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondCardWithContainer == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Any other type fails here with a
      // ClassCastException, after all lookups have succeeded.
      return new SecondaryHeaderBinding((LinearLayout) rootView, contentSwitcher, cwcvMatchOne, emptyStateImage, secondCardWithContainer, button);
    }
    // getResourceName turns the int id into its full name, in the form package:id/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
