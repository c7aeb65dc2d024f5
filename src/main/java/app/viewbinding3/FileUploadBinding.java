/*
 * Inflates a layout whose root is itself the file upload view and exposes that view twice, as root
 * and as fileUpload, which are the same object. bind performs no child lookups, so it fails only
 * on a null view or a root of another type.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources3.LayoutIds;
import com.fenretia.wallet.risk.ui.complianceform.view.fileupload.FileUploadView;

public final class FileUploadBinding implements ViewBinding {
  @NonNull
  private final FileUploadView root;

  @NonNull
  public final FileUploadView fileUpload;

  private FileUploadBinding(@NonNull FileUploadView root,
      @NonNull FileUploadView fileUpload) {
    this.root = root;
    this.fileUpload = fileUpload;
  }

  @Override
  @NonNull
  public FileUploadView getRoot() {
    return root;
  }

  @NonNull
  public static FileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(LayoutIds.file_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileUploadBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null view would pass both casts and
    // yield a binding holding null in fields marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FileUploadView fileUpload = (FileUploadView) rootView;

    return new FileUploadBinding((FileUploadView) rootView, fileUpload);
  }
}
