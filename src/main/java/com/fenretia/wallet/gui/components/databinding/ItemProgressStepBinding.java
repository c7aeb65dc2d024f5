/*
 * Binds a layout whose root is a ProgressStepView, exposing it both as the root and as psvItem.
 * The inflate overloads inflate the layout and delegate to bind, which checks for null and casts
 * without searching for children.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.card.ProgressStepView;
import com.fenretia.wallet.gui.components.ComponentResources;

/**
 * A view binding class for the component item_progress_step.xml
 */
public final class ItemProgressStepBinding implements ViewBinding {
  @NonNull
  private final ProgressStepView rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final ProgressStepView psvItem;

  private ItemProgressStepBinding(@NonNull ProgressStepView rootView,
      @NonNull ProgressStepView psvItem) {
    this.rootView = rootView;
    this.psvItem = psvItem;
  }

  @Override
  @NonNull
  public ProgressStepView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does so when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(ComponentResources.layout.item_progress_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressStepBinding bind(@NonNull View rootView) {
    // A null root raises a NullPointerException carrying the parameter name rather than failing at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressStepView psvItem = (ProgressStepView) rootView;

    return new ItemProgressStepBinding((ProgressStepView) rootView, psvItem);
  }
}
