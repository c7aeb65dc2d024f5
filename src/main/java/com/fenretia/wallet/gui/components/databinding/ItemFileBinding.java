/*
 * Binds the file item layout, exposing an erase icon, a thumbnail and a size label as typed fields
 * on a ConstraintLayout root. inflate inflates the layout and passes it to bind, which locates
 * each child and throws if one is missing, so a returned binding has all three views.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.ComponentResources;

/**
 * A view binding class for the component item_file.xml
 */
public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivErase;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvSize;

  private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivErase,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivErase = ivErase;
    this.ivThumbnail = ivThumbnail;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ComponentResources.layout.item_file, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id naming the failed view; iv_erase is checked first,
    // then iv_thumbnail, then tv_size.
    missingId: {
      id = ComponentResources.ViewIds.iv_erase;
      ImageView ivErase = ViewBindings.findChildViewById(rootView, id);
      if (ivErase == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemFileBinding((ConstraintLayout) rootView, ivErase, ivThumbnail, tvSize);
    }
    // Builds the error from the resource name of the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
