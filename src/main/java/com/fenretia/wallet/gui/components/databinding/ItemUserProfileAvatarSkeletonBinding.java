/*
 * Binds a placeholder layout of three child views, held only as View with no widget type, on a
 * ConstraintLayout root. The inflate overloads inflate it and delegate to bind, which looks up
 * each child by id and throws if any is missing, so every field of a built instance is set.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.ComponentResources;

/**
 * A view binding class for the component item_user_profile_avatar_skeleton.xml
 */
public final class ItemUserProfileAvatarSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so callers get no widget-specific methods and can only change generic
   * properties such as visibility or size.
   */
  @NonNull
  public final View titleHeaderImageSkeleton;

  @NonNull
  public final View vSubtitleSkeleton;

  @NonNull
  public final View vTitleSkeleton;

  private ItemUserProfileAvatarSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View titleHeaderImageSkeleton, @NonNull View vSubtitleSkeleton,
      @NonNull View vTitleSkeleton) {
    this.rootView = rootView;
    this.titleHeaderImageSkeleton = titleHeaderImageSkeleton;
    this.vSubtitleSkeleton = vSubtitleSkeleton;
    this.vTitleSkeleton = vTitleSkeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileAvatarSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileAvatarSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is a separate addView step below
    // that needs a non-null parent.
    View root = inflater.inflate(ComponentResources.layout.item_user_profile_avatar_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileAvatarSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Checks title_header_image_skeleton, then v_subtitle_skeleton, then v_title_skeleton; the
    // first missing one ends the block with its id kept in id.
    missingId: {
      id = ComponentResources.ViewIds.title_header_image_skeleton;
      View titleHeaderImageSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (titleHeaderImageSkeleton == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.v_subtitle_skeleton;
      View vSubtitleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (vSubtitleSkeleton == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.v_title_skeleton;
      View vTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (vTitleSkeleton == null) {
        break missingId;
      }

      // Reached only after all three lookups found a view.
      return new ItemUserProfileAvatarSkeletonBinding((ConstraintLayout) rootView,
          titleHeaderImageSkeleton, vSubtitleSkeleton, vTitleSkeleton);
    }
    // Resolves the kept id to its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
