/*
 * Wraps the knect layout: a LinearLayout root and a ConstraintLayout child with id clRoot. bind
 * finds that child and fails with its resource name when it is absent.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for knect.xml: the views the callers use, looked up by id.
 */
public final class KnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  private KnectBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, attaching it to parent
    // afterwards only when requested.
    View root = inflater.inflate(R.layout.knect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the search so the message after the block can name it.
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, which differs from the ConstraintLayout child
      // held in clRoot.
      return new KnectBinding((LinearLayout) rootView, clRoot);
    }
    // Reached only when clRoot is absent. getResourceName yields its package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
