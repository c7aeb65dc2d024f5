/*
 * Wraps the sports content layout, whose root must be a LinearLayout, in a view binding that
 * exposes only that root; inflate creates the tree and bind casts and stores it.
 */
package com.solvibex.skrillpayments.databinding;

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
 * Generated binding for fragment_sports_content.xml: the layout root.
 */
public final class FragmentSportsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSportsContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. The root is attached afterwards when
    // attachToParent is true, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_sports_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportsContentBinding bind(@NonNull View rootView) {
    // With no child views to check, a null root is the only failure bind reports itself, using the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new FragmentSportsContentBinding((LinearLayout) rootView);
  }
}
