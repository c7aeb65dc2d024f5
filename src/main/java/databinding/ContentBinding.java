/*
 * Wraps a layout whose LinearLayout root contains a second LinearLayout that serves as a container
 * for recipient details. inflate builds the tree and calls bind, which finds that container by id
 * and throws naming the id when it is missing.
 */
package databinding;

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
 * Generated binding for content.xml: the views the callers use, looked up by id.
 */
public final class ContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecipientDetailsContainer;

  private ContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRecipientDetailsContainer) {
    this.rootView = rootView;
    this.llRecipientDetailsContainer = llRecipientDetailsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent after inflation, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llRecipientDetailsContainer;
      // The container must be a LinearLayout; a different class with this id fails the cast on
      // assignment.
      LinearLayout llRecipientDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientDetailsContainer == null) {
        break missingId;
      }

      // Both the root and the container must be LinearLayouts for this to succeed.
      return new ContentBinding((LinearLayout) rootView, llRecipientDetailsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
