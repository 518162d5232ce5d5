/*
 * Exposes the birthday-reminder dialog's two buttons as final fields, filled once by
 * ViewDialogBirthdayReminderBindingImpl.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_dialog_birthday_reminder.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class ViewDialogBirthdayReminderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnTurnOn;

  /**
   * Parameters run alphabetically, so btnDecline comes before btnTurnOn even though the layout
   * order is the reverse.
   */
  protected ViewDialogBirthdayReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDecline, Button btnTurnOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDecline = btnDecline;
    this.btnTurnOn = btnTurnOn;
  }
}
