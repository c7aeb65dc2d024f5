/*
 * Binds the swipeable item background layout, exposing a delete label, an edit label and the
 * ConstraintLayout root itself as viewBackground. inflate inflates it and passes the root to bind,
 * which finds the two text views by id and throws on the first missing one; viewBackground needs
 * no lookup because it is the root.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.ComponentResources;

/**
 * A view binding class for the component layout_swipeable_item_background.xml
 */
public final class LayoutSwipeableItemBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeleteSwipe;

  @NonNull
  public final TextView tvEditSwipe;

  /**
   * Same object as rootView, also reachable through getRoot().
   */
  @NonNull
  public final ConstraintLayout viewBackground;

  private LayoutSwipeableItemBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeleteSwipe, @NonNull TextView tvEditSwipe,
      @NonNull ConstraintLayout viewBackground) {
    this.rootView = rootView;
    this.tvDeleteSwipe = tvDeleteSwipe;
    this.tvEditSwipe = tvEditSwipe;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwipeableItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwipeableItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(ComponentResources.layout.layout_swipeable_item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwipeableItemBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // tv_delete_swipe is looked up before tv_edit_swipe; a break leaves id at the view that was
    // not found.
    missingId: {
      id = ComponentResources.ViewIds.tv_delete_swipe;
      TextView tvDeleteSwipe = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSwipe == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.tv_edit_swipe;
      TextView tvEditSwipe = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSwipe == null) {
        break missingId;
      }

      // No lookup is needed: the root is the background view, so it cannot be missing once
      // rootView is a ConstraintLayout.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      return new LayoutSwipeableItemBackgroundBinding((ConstraintLayout) rootView, tvDeleteSwipe,
          tvEditSwipe, viewBackground);
    }
    // Names the missing id in the exception by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
