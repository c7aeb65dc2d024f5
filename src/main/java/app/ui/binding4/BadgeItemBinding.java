/*
 * Gives typed access to the badge item layout's badge, container, two image views and title. bind
 * finds five children by id in order and throws a NullPointerException naming the first one that
 * is absent. inflate adds the layout to a parent and binds that parent, so the returned binding's
 * root is the parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.badge.BadgeView;

public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private BadgeItemBinding(@NonNull View rootView, @NonNull BadgeView badge,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // Each lookup writes its id into id before searching, so after a break the throw below reports
    // exactly the view that failed. The order is badge, container, icon, image, title, so an
    // absent badge is reported even when others are also missing.
    missingId: {
      id = IdResources.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = IdResources.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdResources.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdResources.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdResources.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BadgeItemBinding(rootView, badge, container, icon, image, title);
    }
    // getResourceName turns the numeric id into its resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The badge item views join parent's existing children, so bind searches among all of them,
    // and an earlier child that carries one of these ids could be found instead.
    inflater.inflate(LayoutIds.badgeItem, parent);
    return BadgeItemBinding.bind(parent);
  }
}
