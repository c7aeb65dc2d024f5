/*
 * Exposes the edit text and send button of the input bar layout as typed fields. inflate creates
 * the layout and calls bind, which requires both children and throws naming the first one it
 * cannot find.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

public final class InputBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageButton sendButton;

  private InputBarBinding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatEditText editText,
      @NonNull final AppCompatImageButton sendButton) {
    this.root = root;
    this.editText = editText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputBarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is deferred to addView below, so the parent only contributes layout params here;
    // attachToParent true with a null parent fails in addView.
    final View root = inflater.inflate(LayoutIds.inputBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both views are missing the error names ViewIds.editText.
      id = ViewIds.editText;
      final AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.sendButton;
      final AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout for the cast.
      return new InputBarBinding((ConstraintLayout) rootView, editText, sendButton);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
