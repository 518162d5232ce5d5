/*
 * Exposes the message dialog's text field and its cancel and send buttons as final fields, filled
 * once by ViewDialogMsgToDevelopersBindingImpl.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_dialog_msg_to_developers.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class ViewDialogMsgToDevelopersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMsg;

  /**
   * Parameters follow alphabetical field order, and the subclass supplies 0 for _localFieldCount.
   */
  protected ViewDialogMsgToDevelopersBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnSend, EditText etMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.etMsg = etMsg;
  }
}
