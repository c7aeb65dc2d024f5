/*
 * Binds the user preference item, a ListItemContainerView holding a generic list item view and a
 * switch, and exposes both children as typed fields. Callers use inflate, which inflates the
 * layout and passes the root to bind, or call bind on an existing view. bind finds both children
 * and throws if either is missing, so a built binding never holds null.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.fenretia.wallet.gui.components.ComponentResources;

/**
 * A view binding class for the component item_user_preference.xml
 */
public final class ItemUserPreferenceBinding implements ViewBinding {
  @NonNull
  private final ListItemContainerView rootView;

  @NonNull
  public final GenericListItemView glivUserPreference;

  @NonNull
  public final SwitchView switchUserPreference;

  private ItemUserPreferenceBinding(@NonNull ListItemContainerView rootView,
      @NonNull GenericListItemView glivUserPreference, @NonNull SwitchView switchUserPreference) {
    this.rootView = rootView;
    this.glivUserPreference = glivUserPreference;
    this.switchUserPreference = switchUserPreference;
  }

  @Override
  @NonNull
  public ListItemContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(ComponentResources.layout.item_user_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // gliv_user_preference is looked up before switch_user_preference; a break leaves id at
    // whichever was not found.
    missingId: {
      id = ComponentResources.ViewIds.gliv_user_preference;
      GenericListItemView glivUserPreference = ViewBindings.findChildViewById(rootView, id);
      if (glivUserPreference == null) {
        break missingId;
      }

      id = ComponentResources.ViewIds.switch_user_preference;
      SwitchView switchUserPreference = ViewBindings.findChildViewById(rootView, id);
      if (switchUserPreference == null) {
        break missingId;
      }

      // Casts the root to ListItemContainerView, so the layout's root must be that type or a
      // ClassCastException follows.
      return new ItemUserPreferenceBinding((ListItemContainerView) rootView, glivUserPreference,
          switchUserPreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
