/*
 * Binds a layout that consists of a bare Toolbar with no required children. As a result, bind does
 * no id lookups: it checks for null, casts the root, and stores it both as the root and as the
 * toolbar field. The inflate methods create the view and pass it to bind the same way the other
 * bindings do.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.gui.components.ComponentResources;

public final class ToolbarTransparentLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Holds the same instance as rootView, since the layout is the toolbar itself.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarTransparentLayoutBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTransparentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTransparentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent only supplies layout params. A true
    // attachToParent needs a non-null parent for the addView call that follows.
    View root = inflater.inflate(ComponentResources.layout.toolbar_transparent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTransparentLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups whose failure would report a bad root, so this explicit check is
    // what rejects a null argument. It does so by name before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a Toolbar.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarTransparentLayoutBinding((Toolbar) rootView, toolbar);
  }
}
