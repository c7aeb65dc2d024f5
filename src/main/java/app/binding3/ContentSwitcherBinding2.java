/*
 * Wraps a layout whose root is the content switcher view itself, exposed as both `root` and
 * `switcher`. `bind` needs no child lookups, so its only failures are a null view or a root of
 * another type.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;

import app.resources6.LayoutIds;

public final class ContentSwitcherBinding2 implements ViewBinding {
  @NonNull
  private final ContentSwitcherView root;

  @NonNull
  public final ContentSwitcherView switcher;

  private ContentSwitcherBinding2(@NonNull ContentSwitcherView root,
      @NonNull ContentSwitcherView switcher) {
    this.root = root;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ContentSwitcherView getRoot() {
    return root;
  }

  @NonNull
  public static ContentSwitcherBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching happens only via the explicit `addView`,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.contentSwitcherList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSwitcherBinding2 bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null argument
    // into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same cast reference, and a root of another type throws
    // ClassCastException.
    return new ContentSwitcherBinding2((ContentSwitcherView) rootView,
        (ContentSwitcherView) rootView);
  }
}
