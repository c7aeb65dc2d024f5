/*
 * Inflates the settings layout and binds its LinearLayout root, five direct views and two included
 * layouts. bind resolves the ids in order. For firstItem and secondItem, the found view is passed
 * to FirstItemBinding.bind or SecondItemBinding.bind, and only that nested binding is stored. Any
 * absent id sends bind to a NullPointerException naming it.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_elsa_to_settings.xml: the views the callers use, looked up by id.
 */
public final class ActivityElsaToSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the nested binding of the included layout, not its root view.
   */
  @NonNull
  public final FirstItemBinding firstItem;

  /**
   * licvOddsToggle is typed View; this binding does not fix its concrete class.
   */
  @NonNull
  public final View licvOddsToggle;

  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  public final SecondItemBinding secondItem;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView title;

  private ActivityElsaToSettingsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FirstItemBinding firstItem, @NonNull View licvOddsToggle, @NonNull GenericListItemView listItem, @NonNull SecondItemBinding secondItem, @NonNull SwitchView switchView, @NonNull TextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.firstItem = firstItem;
    this.licvOddsToggle = licvOddsToggle;
    this.listItem = listItem;
    this.secondItem = secondItem;
    this.switchView = switchView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElsaToSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElsaToSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root; when attaching is requested,
    // addView does it.
    View root = inflater.inflate(R.layout.activity_elsa_to_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElsaToSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.firstItem;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // Runs before licvOddsToggle and the later ids are checked, so an exception from
      // FirstItemBinding.bind surfaces ahead of any missing-id error for them.
      FirstItemBinding binding_firstItem = FirstItemBinding.bind(firstItem);

      id = R.id.licvOddsToggle;
      View licvOddsToggle = ViewBindings.findChildViewById(rootView, id);
      if (licvOddsToggle == null) {
        break missingId;
      }

      id = R.id.listItem;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.secondItem;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      // Same pattern for the second include; the local name differs from the field so the View and
      // the binding can both stay in scope.
      SecondItemBinding binding_secondItem = SecondItemBinding.bind(secondItem);

      id = R.id.switchView;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the included views found above.
      return new ActivityElsaToSettingsBinding((LinearLayout) rootView, toolbar, binding_firstItem, licvOddsToggle, listItem, binding_secondItem, switchView, title);
    }
    // If secondItem alone is missing, id is R.id.secondItem here and SecondItemBinding.bind was
    // never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
