/*
 * Exposes the download dialog's progress bar and text as final fields, filled once by
 * ViewDialogDownloadBindingImpl.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_dialog_download.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class ViewDialogDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvText;

  /**
   * The subclass passes progressBar and tvText from slots 1 and 2, with 0 local fields.
   */
  protected ViewDialogDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvText = tvText;
  }
}
