/*
 * Gives typed access to a layout with a hint text, a RecyclerView, a status text and a send button
 * under a LinearLayout root. The inflate overloads build the tree and call bind. bind resolves the
 * four views by id in order and either returns a binding or throws for the first id it cannot
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for attachment_view.xml: the views the callers use, looked up by id.
 */
public final class AttachmentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final Button sendButton;

  private AttachmentViewBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView statusText, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true value with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the code after the block knows which view was absent.
    missingId: {
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusText;
      // statusText must be an AppCompatTextView or a subclass in the layout; a plain TextView
      // there fails the implicit cast on assignment.
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only once all four lookups succeeded. The root itself must be a LinearLayout.
      return new AttachmentViewBinding((LinearLayout) rootView, hintText, recyclerView, statusText, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
