/*
 * Gives typed access to the fragment_raf_update_app layout: a LinearLayout root, a toolbar wrapped
 * in a nested ToolbarLayoutBinding, and a MessageView. bind finds the toolbar first, wraps it,
 * then finds the message view; either lookup failing ends the labelled block and leads to the
 * exception at the end instead of a binding.
 */
package com.fenretia.wallet.referafriend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.templates.MessageView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_raf_update_app.xml: the views the callers use, looked up by id.
 */
public final class FragmentRafUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final MessageView messageView;

  private FragmentRafUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbar, @NonNull MessageView messageView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRafUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRafUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_raf_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRafUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is made only after the toolbar view is known to exist, and before the
      // message view is looked up.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.messageView;
      // findChildViewById searches the views under the root, not the root itself, and gives null
      // when no view has the id.
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new FragmentRafUpdateAppBinding((LinearLayout) rootView, binding_toolbar, messageView);
    }
    // getResourceName turns the failing int id into a readable name, so the message says which
    // view is missing rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
