/*
 * Gives typed access to the views of the view_dialog_user_overlay_text layout: two buttons, a text
 * field and a linear layout. Each view is held in a final field that the constructor sets once.
 * Callers get an instance either by inflating the layout through an inflate overload or by
 * wrapping an already inflated view with bind. The overloads without a component argument pass
 * DataBindingUtil's default component and delegate to the overloads that take one.
 */
package cards.davno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cards.davno.R;

public abstract class ViewDialogUserOverlayTextBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etUserText;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Subclasses pass in the views they have already found in the inflated tree. The first three
   * arguments go unchanged to ViewDataBinding.
   */
  protected ViewDialogUserOverlayTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnDone, EditText etUserText,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.etUserText = etUserText;
    this.linearLayout = linearLayout;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. If root is null, nothing is
   * attached.
   */
  @NonNull
  public static ViewDialogUserOverlayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogUserOverlayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogUserOverlayTextBinding>inflateInternal(inflater, R.layout.view_dialog_user_overlay_text, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ViewDialogUserOverlayTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogUserOverlayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDialogUserOverlayTextBinding>inflateInternal(inflater, R.layout.view_dialog_user_overlay_text, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the lookup inside bind uses the layout
   * resource id to pick the binding class.
   */
  public static ViewDialogUserOverlayTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogUserOverlayTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewDialogUserOverlayTextBinding)bind(component, view, R.layout.view_dialog_user_overlay_text);
  }
}
