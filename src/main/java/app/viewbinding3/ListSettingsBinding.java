/*
 * Binds the list_settings layout under a LinearLayoutCompat root: two list items, two containers,
 * two toggles, a recycler view, a section header and a transparent toolbar. bind checks eight
 * views in an order that differs from the field order. Only then does it find the view under
 * transparentToolbar and wrap it with ToolbarTransparentLayoutBinding.bind before building the
 * binding. Both inflate overloads go through bind, so the layout is validated in one place. The
 * first absent id stops bind with a NullPointerException naming it.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;

public final class ListSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ListItemContainerView firstContainer;

  @NonNull
  public final GenericListItemView firstItem;

  @NonNull
  public final SwitchView firstToggle;

  @NonNull
  public final ListItemContainerView secondContainer;

  @NonNull
  public final GenericListItemView secondItem;

  @NonNull
  public final SwitchView secondToggle;

  /**
   * Only the widget itself is bound here; no adapter is set by this class. Items appear only after
   * the caller supplies one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderView sectionHeader;

  /**
   * This binding is built from the view with id transparentToolbar, not an id named toolbar.
   */
  @NonNull
  public final ToolbarTransparentLayoutBinding toolbar;

  /**
   * The parameters follow the field grouping, containers, items and toggles paired by position.
   * bind looks up the items first.
   */
  private ListSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListItemContainerView firstContainer, @NonNull GenericListItemView firstItem,
      @NonNull SwitchView firstToggle, @NonNull ListItemContainerView secondContainer,
      @NonNull GenericListItemView secondItem, @NonNull SwitchView secondToggle,
      @NonNull RecyclerView recyclerView, @NonNull SectionHeaderView sectionHeader,
      @NonNull ToolbarTransparentLayoutBinding toolbar) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.firstItem = firstItem;
    this.firstToggle = firstToggle;
    this.secondContainer = secondContainer;
    this.secondItem = secondItem;
    this.secondToggle = secondToggle;
    this.recyclerView = recyclerView;
    this.sectionHeader = sectionHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This one-argument form inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayoutCompat, not the parent, is what bind
    // casts.
    View root = inflater.inflate(R.layout.list_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be named in the error.
    int id;
    missingId: {
      // Items are checked before containers and toggles. If firstItem and firstToggle are both
      // missing, the error names firstItem.
      id = R.id.firstItem;
      GenericListItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.secondItem;
      GenericListItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      ListItemContainerView firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      ListItemContainerView secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.firstToggle;
      SwitchView firstToggle = ViewBindings.findChildViewById(rootView, id);
      if (firstToggle == null) {
        break missingId;
      }

      id = R.id.secondToggle;
      SwitchView secondToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondToggle == null) {
        break missingId;
      }

      // The toolbar comes last, and its nested bind runs only after all eight views are found. Any
      // exception that bind raises escapes without the missing-id message below.
      id = R.id.transparentToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTransparentLayoutBinding binding_toolbar = ToolbarTransparentLayoutBinding.bind(toolbar);

      // The cast to LinearLayoutCompat happens only after all nine lookups succeed.
      return new ListSettingsBinding((LinearLayoutCompat) rootView, firstContainer, firstItem,
          firstToggle, secondContainer, secondItem, secondToggle, recyclerView, sectionHeader,
          binding_toolbar);
    }
    // id names the first of the nine ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
