/*
 * Gives typed access to an icon, a title and a subtitle inside a ConstraintLayout root. Both
 * inflate() and bind() end in the same lookups: inflate() creates the view unattached, adds it to
 * parent when asked, and calls bind(). bind() searches the three children in order and stops at
 * the first missing one.
 */
package ui.binding2;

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

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private IconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.iconText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, on a break, it names exactly the view that was
    // not found; for example, if the icon and title exist but the subtitle does not, the message
    // names the subtitle ID.
    missingId: {
      id = ResourceIdsPrimary.iconTextIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.iconTextTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.iconTextSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new IconTextBinding((ConstraintLayout) rootView, iconView, titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name rather than the raw number appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
