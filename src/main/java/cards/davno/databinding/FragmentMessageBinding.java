/*
 * Base for the fragment_message binding: two Buttons and an EditText come in from a subclass and
 * stay in final fields.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_message.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText editText;

  /**
   * Argument order btnBack, btnSend, editText must match the subclass's slot casts.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBack, Button btnSend, EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.editText = editText;
  }
}
