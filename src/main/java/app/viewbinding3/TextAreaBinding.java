/*
 * Inflates a layout whose root is the text area view and wraps it, with root and textArea
 * referring to that same object. No child lookups are done, so binding fails only for a null view
 * or a root of another class.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources3.LayoutIds;
import com.fenretia.wallet.gui.components.input.TextAreaView;
public final class TextAreaBinding implements ViewBinding {
  @NonNull
  private final TextAreaView root;

  @NonNull
  public final TextAreaView textArea;

  private TextAreaBinding(@NonNull TextAreaView root, @NonNull TextAreaView textArea) {
    this.root = root;
    this.textArea = textArea;
  }

  @Override
  @NonNull
  public TextAreaView getRoot() {
    return root;
  }

  @NonNull
  public static TextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the text area itself. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(LayoutIds.text_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextAreaBinding bind(@NonNull View rootView) {
    // Guards the casts below, which would let null through and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextAreaView throws ClassCastException here.
    TextAreaView textArea = (TextAreaView) rootView;

    return new TextAreaBinding((TextAreaView) rootView, textArea);
  }
}
