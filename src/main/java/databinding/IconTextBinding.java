/*
 * Binds icon_text by inflating its views straight into a parent the caller supplies, then finding
 * an ImageView and two TextViews under that parent. The parent becomes the binding's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for icon_text.xml: the views the callers use, looked up by id.
 */
public final class IconTextBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is the caller's container, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private IconTextBinding(@NonNull View rootView, @NonNull ImageView ivIcon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required here; this binding has no detached form of inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent, so the views are already in place when bind
    // searches it.
    inflater.inflate(R.layout.icon_text, parent);
    return bind(parent);
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run ivIcon, subtitle, title in that order, and the first null leaves its id in
    // id for the message.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is stored without a cast, so any View can serve as the root.
      return new IconTextBinding(rootView, ivIcon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
