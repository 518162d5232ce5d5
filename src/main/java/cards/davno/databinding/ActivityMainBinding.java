/*
 * Base for the generated activity_main binding: a subclass finds the three views and passes them
 * up, and callers reach them through the public final fields.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_main.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reload;

  /**
   * Arguments follow field order, not layout order; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorGroup, ProgressBar progressBar, Button reload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorGroup = errorGroup;
    this.progressBar = progressBar;
    this.reload = reload;
  }
}
