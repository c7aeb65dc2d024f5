/*
 * Gives typed access to the five GenericListItemView rows of the skeleton layout, whose root must
 * be a LinearLayout. inflate builds the view tree and passes its root to bind, and bind can also
 * be called on a tree inflated elsewhere. Lookups run fifthItem, firstItem, fourthItem,
 * secondItem, thirdItem. A layout missing both firstItem and thirdItem therefore reports
 * firstItem, because the first missing id ends the sequence.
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
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for skeleton.xml: the views the callers use, looked up by id.
 */
public final class SkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericListItemView fifthItem;

  @NonNull
  public final GenericListItemView firstItem;

  @NonNull
  public final GenericListItemView fourthItem;

  @NonNull
  public final GenericListItemView secondItem;

  @NonNull
  public final GenericListItemView thirdItem;

  /**
   * Private, so instances come only from bind, once all five rows have been found.
   */
  private SkeletonBinding(@NonNull LinearLayout rootView, @NonNull GenericListItemView fifthItem, @NonNull GenericListItemView firstItem, @NonNull GenericListItemView fourthItem, @NonNull GenericListItemView secondItem, @NonNull GenericListItemView thirdItem) {
    this.rootView = rootView;
    this.fifthItem = fifthItem;
    this.firstItem = firstItem;
    this.fourthItem = fourthItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the root by hand keeps the returned view the
    // layout root, which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.skeleton, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, and the code after the block reads it
    // for the message.
    missingId: {
      id = R.id.fifthItem;
      GenericListItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = R.id.firstItem;
      GenericListItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.fourthItem;
      GenericListItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = R.id.secondItem;
      GenericListItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.thirdItem;
      GenericListItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      // Reached only when every row was found. The cast fails if the layout root is not a
      // LinearLayout.
      return new SkeletonBinding((LinearLayout) rootView, fifthItem, firstItem, fourthItem, secondItem, thirdItem);
    }
    // The resource name, not the raw int, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
