/*
 * Binds a settings-row layout inflated straight into a caller-supplied container, and exposes its
 * top and bottom dividers, an arrow icon and a title. inflate attaches the layout's views to the
 * parent and binds the parent, so getRoot returns that container. bind finds the four children by
 * id in a fixed order. It builds the holder only if all four exist, and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.ComponentResources;
import com.fenretia.wallet.gui.components.ComponentResources.ViewIds;

public final class ViewItemSettingsTemplateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DividerView dividerBottom;

  @NonNull
  public final DividerView dividerTop;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  private ViewItemSettingsTemplateBinding(@NonNull View rootView,
      @NonNull DividerView dividerBottom, @NonNull DividerView dividerTop,
      @NonNull ImageView ivArrow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSettingsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating this layout needs a container to hold its views, so a null parent is rejected by
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the parent directly.
    inflater.inflate(ComponentResources.layout.view_item_settings_template, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemSettingsTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom divider is checked first, then the top divider, the arrow and the title. If
      // several are missing, only the earliest in this order is reported.
      id = ViewIds.divider_bottom;
      DividerView dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.divider_top;
      DividerView dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order follows the constructor: bottom divider before top divider.
      return new ViewItemSettingsTemplateBinding(rootView, dividerBottom, dividerTop, ivArrow,
          tvTitle);
    }
    // id holds the failed lookup. For example, with both dividers found but no arrow, it is
    // ViewIds.iv_arrow, and its full resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
