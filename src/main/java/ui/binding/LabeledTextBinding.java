/*
 * Wraps a layout whose root is a LabeledTextView. inflate creates the tree and passes it to bind.
 * bind rejects null, casts the root, and stores that one object as both the root and the public
 * view field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.LabeledTextView;

public final class LabeledTextBinding implements ViewBinding {
  @NonNull
  private final LabeledTextView rootView;

  @NonNull
  public final LabeledTextView view;

  private LabeledTextBinding(@NonNull LabeledTextView rootView, @NonNull LabeledTextView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public LabeledTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the LabeledTextView rather than parent. For the
    // manual addView that follows, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.solvibex.skrillpayments.R.layout.labeled_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabeledTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LabeledTextView view = (LabeledTextView) rootView;

    return new LabeledTextBinding((LabeledTextView) rootView, view);
  }
}
