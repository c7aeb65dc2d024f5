/*
 * Binds a layout whose root is the redirection select view, exposing that one view as both root
 * and redirectionSelect. bind only rejects null and casts, with no id lookup; inflate creates the
 * view detached from the parent, adds it only when asked, then binds it.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;

import com.solvibex.skrillpayments.R;

/**
 * A view binding representing the structure of layout_redirection_select.
 */
public final class RedirectionSelectBinding implements ViewBinding {

  @NonNull
  private final RedirectionSelectView root;

  @NonNull
  public final RedirectionSelectView redirectionSelect;

  private RedirectionSelectBinding(
      @NonNull RedirectionSelectView root,
      @NonNull RedirectionSelectView redirectionSelect) {
    this.root = root;
    this.redirectionSelect = redirectionSelect;
  }

  @Override
  @NonNull
  public RedirectionSelectView getRoot() {
    return root;
  }

  @NonNull
  public static RedirectionSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here; a null root has already raised a
    // NullPointerException with the message rootView.
    RedirectionSelectView view = (RedirectionSelectView) rootView;
    return new RedirectionSelectBinding(view, view);
  }

  @NonNull
  public static RedirectionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_redirection_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
