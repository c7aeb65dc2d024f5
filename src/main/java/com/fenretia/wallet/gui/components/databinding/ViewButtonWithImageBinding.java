/*
 * Binds the view_button_with_image layout, exposing its image view and label text as public final
 * fields. The inflate overloads chain down to ViewDataBinding.inflateInternal with
 * R.layout.view_button_with_image, and the bind overloads wrap a tree that is already inflated, so
 * the concrete binding class is chosen by the library from that layout id. Screen code fills the
 * image and label through these fields itself, since no bound expressions set them.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenretia.wallet.gui.components.R;

public abstract class ViewButtonWithImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvLabel;

  /**
   * The views are resolved by the subclass before this runs; here they are only stored, and the
   * count goes to the base class.
   */
  protected ViewButtonWithImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ViewButtonWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // This routes through the two-argument overload with the default component, which may be null,
    // and leaves the root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewButtonWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewButtonWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, parent must be non-null for the root to be added to it.
    return ViewDataBinding.<ViewButtonWithImageBinding>inflateInternal(inflater, R.layout.view_button_with_image, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewButtonWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewButtonWithImageBinding>inflateInternal(inflater, R.layout.view_button_with_image, null, false, component);
  }

  public static ViewButtonWithImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewButtonWithImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given must be the root of this layout, because the lookup is keyed on
    // R.layout.view_button_with_image.
    return (ViewButtonWithImageBinding)bind(component, view, R.layout.view_button_with_image);
  }
}
