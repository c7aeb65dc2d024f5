/*
 * Wraps the attachment layout's root LinearLayout together with its list, two text views and send
 * button, so callers use them as fields. Either inflate overload creates the view tree and passes
 * it to bind. bind looks up each view by id in a fixed order and builds the binding. A missing
 * view stops the lookup and raises an exception naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for attachment.xml: the views the callers use, looked up by id.
 */
public final class AttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final Button btnSendAttachments;

  private AttachmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAttachments, @NonNull TextView tvDescription, @NonNull TextView tvStatus, @NonNull Button btnSendAttachments) {
    this.rootView = rootView;
    this.rvAttachments = rvAttachments;
    this.tvDescription = tvDescription;
    this.tvStatus = tvStatus;
    this.btnSendAttachments = btnSendAttachments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach gives the root the parent's layout
    // params. Attaching is done by hand below, so the tree is added at most once.
    View root = inflater.inflate(R.layout.attachment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. The one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the view that was not found. For example, a layout without
    // tvStatus ends with id = R.id.tvStatus, and the message names that id's resource name.
    missingId: {
      id = R.id.rvAttachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.btnSendAttachments;
      Button btnSendAttachments = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAttachments == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new AttachmentBinding((LinearLayout) rootView, rvAttachments, tvDescription, tvStatus, btnSendAttachments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
