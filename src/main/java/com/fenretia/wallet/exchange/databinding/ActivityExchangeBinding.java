/*
 * Binds activity_exchange: a LinearLayout root that holds an included toolbar-with-tabs layout and
 * a FragmentContainerView. bind finds the toolbar's root view, wraps it in that layout's own
 * binding class, then finds the fragment container. The instance is built only when both exist.
 * The inflate overloads create the tree first and send its root through the same bind.
 */
package com.fenretia.wallet.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.databinding.ToolbarWithTabsLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_exchange.xml: the views the callers use, looked up by id.
 */
public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a view, because the layout includes another layout under
   * this id. Its children are reached through this object.
   */
  @NonNull
  public final ToolbarWithTabsLayoutBinding toolbarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityExchangeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarWithTabsLayoutBinding toolbarLayout, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    // attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      // Looked up as a plain View, because the typed wrapping happens in the next step.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // This runs before the fragment container is checked, so an exception thrown inside the
      // nested bind propagates ahead of any missing fragmentContainer.
      ToolbarWithTabsLayoutBinding binding_toolbarLayout = ToolbarWithTabsLayoutBinding.bind(toolbarLayout);

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityExchangeBinding((LinearLayout) rootView, binding_toolbarLayout, fragmentContainer);
    }
    // The message names the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
