/*
 * Wraps the root LinearLayout of the loading layout, with no child views. inflate builds the
 * layout, and bind only checks and casts the root.
 */
package com.fenretia.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for loading_binding.xml: the layout root.
 */
public final class LoadingBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoadingBindingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the layout root, not the parent, is passed to bind.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBindingBinding bind(@NonNull View rootView) {
    // No child views are looked up, so a null root is the only case caught here, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException.
    return new LoadingBindingBinding((LinearLayout) rootView);
  }
}
