/*
 * View binding for a settings layout with eight required children: title and subtitle TextViews,
 * two ItemSettingsTemplateView rows, a SwitchView, a DividerView, a Group and a transparent
 * toolbar. inflate creates the layout and hands its root to bind. bind finds each child by ID,
 * wraps the toolbar in a ToolbarTransparentLayoutBinding, and returns the typed references only
 * when all eight are present. Otherwise it throws NullPointerException naming the first missing
 * ID.
 */
package app.ui.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;
import com.fenretia.wallet.gui.legacycomponents.ItemSettingsTemplateView;

import resources.LayoutIds;
import resources.ViewIds;

public final class SettingsToggleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final Group group;

  @NonNull
  public final ItemSettingsTemplateView firstItem;

  @NonNull
  public final ItemSettingsTemplateView secondItem;

  @NonNull
  public final SwitchView toggle;

  @NonNull
  public final ToolbarTransparentLayoutBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private SettingsToggleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView divider, @NonNull Group group,
      @NonNull ItemSettingsTemplateView firstItem, @NonNull ItemSettingsTemplateView secondItem,
      @NonNull SwitchView toggle, @NonNull ToolbarTransparentLayoutBinding toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.group = group;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsToggleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsToggleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent below instead,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.settingsToggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsToggleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for. A break out of this block
    // therefore leaves id pointing at the missing view, which the code after the block reports.
    missingId: {
      id = ViewIds.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.settingsGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.firstItem;
      ItemSettingsTemplateView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIds.secondItem;
      ItemSettingsTemplateView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewIds.toggle;
      SwitchView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ViewIds.transparentToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as the toolbar view is found, before titleText and
      // subtitleText are checked. Its lookup therefore runs even when one of those two is later
      // found missing.
      ToolbarTransparentLayoutBinding binding_toolbar = ToolbarTransparentLayoutBinding.bind(toolbar);

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type ends in
      // ClassCastException.
      return new SettingsToggleLayoutBinding((ConstraintLayout) rootView, divider, group, firstItem,
          secondItem, toggle, binding_toolbar, titleText, subtitleText);
    }
    // Reached only through a break. The resource name of the missing ID is resolved from the root
    // view's resources for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
