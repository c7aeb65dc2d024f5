/*
 * Binds the view_level_header layout, which has a container, a badge image, a header background
 * image, a current-level tag and a titled progress bar. The static inflate overloads pass
 * R.layout.view_level_header to ViewDataBinding.inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind, so the library creates the matching concrete class. Each view is exposed
 * as a public final field set once in the constructor, and header code updates the level tag and
 * progress bar through them.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenretia.wallet.gui.components.R;
import com.fenretia.wallet.gui.components.progressbar.TitledProgressBarView;
import com.fenretia.wallet.gui.components.tag.TagView;

public abstract class ViewLevelHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivHeaderBackground;

  @NonNull
  public final TagView tagCurrentLevel;

  @NonNull
  public final TitledProgressBarView tpbProgress;

  /**
   * The constructor only stores views that its subclass has already found and cast; the field
   * count goes to the base class to size field tracking.
   */
  protected ViewLevelHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivBadge, ImageView ivHeaderBackground,
      TagView tagCurrentLevel, TitledProgressBarView tpbProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBadge = ivBadge;
    this.ivHeaderBackground = ivHeaderBackground;
    this.tagCurrentLevel = tagCurrentLevel;
    this.tpbProgress = tpbProgress;
  }

  @NonNull
  public static ViewLevelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the two-argument overload with the default component and no parent, so the
    // root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLevelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLevelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent, and a non-null parent
    // supplies layout params for the root in either case.
    return ViewDataBinding.<ViewLevelHeaderBinding>inflateInternal(inflater, R.layout.view_level_header, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewLevelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the root without a parent and without parent-derived
    // layout params.
    return ViewDataBinding.<ViewLevelHeaderBinding>inflateInternal(inflater, R.layout.view_level_header, null, false, component);
  }

  public static ViewLevelHeaderBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none has been registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLevelHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_level_header layout, because the base class resolves the
    // binding class from that layout id.
    return (ViewLevelHeaderBinding)bind(component, view, R.layout.view_level_header);
  }
}
