package cards.davno.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_dialog_overlaying_progress.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class ViewDialogOverlayingProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  protected ViewDialogOverlayingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
  }
}
