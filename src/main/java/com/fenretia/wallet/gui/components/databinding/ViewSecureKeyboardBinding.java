/*
 * Maps a numeric keypad layout to typed fields: ten digit buttons, an action button, a backspace
 * image button and the constraint layout that holds them. inflate creates the tree from the
 * keyboard layout and passes its root to bind, which resolves each required child by id and builds
 * the binding only if every one of them exists. The root must be a ConstraintLayout, because bind
 * casts it twice: once for getRoot and once for keyboardRootView.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenretia.wallet.gui.components.ComponentResources;

public final class ViewSecureKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each digit field from keyboardCell0 to keyboardCell9 is bound from the id with the same digit,
   * keyboard_cell_0 to keyboard_cell_9.
   */
  @NonNull
  public final MaterialButton keyboardCell0;

  @NonNull
  public final MaterialButton keyboardCell1;

  @NonNull
  public final MaterialButton keyboardCell2;

  @NonNull
  public final MaterialButton keyboardCell3;

  @NonNull
  public final MaterialButton keyboardCell4;

  @NonNull
  public final MaterialButton keyboardCell5;

  @NonNull
  public final MaterialButton keyboardCell6;

  @NonNull
  public final MaterialButton keyboardCell7;

  @NonNull
  public final MaterialButton keyboardCell8;

  @NonNull
  public final MaterialButton keyboardCell9;

  @NonNull
  public final MaterialButton keyboardCellAction;

  /**
   * Backspace is an ImageButton, unlike the MaterialButton cells, so code that handles every cell
   * must deal with both types.
   */
  @NonNull
  public final ImageButton keyboardCellBackspace;

  /**
   * Holds the same object as rootView; bind fills both from the root cast, so neither is a child
   * looked up by id.
   */
  @NonNull
  public final ConstraintLayout keyboardRootView;

  private ViewSecureKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton keyboardCell0, @NonNull MaterialButton keyboardCell1,
      @NonNull MaterialButton keyboardCell2, @NonNull MaterialButton keyboardCell3,
      @NonNull MaterialButton keyboardCell4, @NonNull MaterialButton keyboardCell5,
      @NonNull MaterialButton keyboardCell6, @NonNull MaterialButton keyboardCell7,
      @NonNull MaterialButton keyboardCell8, @NonNull MaterialButton keyboardCell9,
      @NonNull MaterialButton keyboardCellAction, @NonNull ImageButton keyboardCellBackspace,
      @NonNull ConstraintLayout keyboardRootView) {
    this.rootView = rootView;
    this.keyboardCell0 = keyboardCell0;
    this.keyboardCell1 = keyboardCell1;
    this.keyboardCell2 = keyboardCell2;
    this.keyboardCell3 = keyboardCell3;
    this.keyboardCell4 = keyboardCell4;
    this.keyboardCell5 = keyboardCell5;
    this.keyboardCell6 = keyboardCell6;
    this.keyboardCell7 = keyboardCell7;
    this.keyboardCell8 = keyboardCell8;
    this.keyboardCell9 = keyboardCell9;
    this.keyboardCellAction = keyboardCellAction;
    this.keyboardCellBackspace = keyboardCellBackspace;
    this.keyboardRootView = keyboardRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecureKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecureKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent is only used for layout params; attaching is done by
    // addView below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(ComponentResources.layout.view_secure_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecureKeyboardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the lookup that returned null.
    int id;
    missingId: {
      // Twelve lookups run in a fixed order: digits 0 to 9, then action, then backspace. The first
      // missing one ends the block, so a layout lacking cells 3 and 7 reports only
      // keyboard_cell_3.
      id = ComponentResources.ViewIds.keyboard_cell_0;
      MaterialButton keyboardCell0 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCell0 == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.keyboard_cell_1;
      MaterialButton keyboardCell1 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCell1 == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.keyboard_cell_2;
      MaterialButton keyboardCell2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCell2 == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.keyboard_cell_3;
      MaterialButton keyboardCell3 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCell3 == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.keyboard_cell_4;
      MaterialButton keyboardCell4 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCell4 == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.keyboard_cell_5;
      MaterialButton keyboardCell5 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCell5 == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.keyboard_cell_6;
      MaterialButton keyboardCell6 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCell6 == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.keyboard_cell_7;
      MaterialButton keyboardCell7 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCell7 == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.keyboard_cell_8;
      MaterialButton keyboardCell8 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCell8 == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.keyboard_cell_9;
      MaterialButton keyboardCell9 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCell9 == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.keyboard_cell_action;
      MaterialButton keyboardCellAction = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCellAction == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.keyboard_cell_backspace;
      ImageButton keyboardCellBackspace = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCellBackspace == null) {
        break missingId;
      }

      // The root itself is exposed as keyboardRootView with no id lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout keyboardRootView = (ConstraintLayout) rootView;

      return new ViewSecureKeyboardBinding((ConstraintLayout) rootView, keyboardCell0,
          keyboardCell1, keyboardCell2, keyboardCell3, keyboardCell4, keyboardCell5, keyboardCell6,
          keyboardCell7, keyboardCell8, keyboardCell9, keyboardCellAction, keyboardCellBackspace,
          keyboardRootView);
    }
    // Reports the missing view as a NullPointerException whose message carries the id's full
    // resource name, in the form package:type/entry, from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
