/*
 * Base for the all_apps_list binding: a subclass hands in the icon ImageView and the name
 * TextView, kept in final fields.
 */
package cards.davno.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for all_apps_list.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class AllAppsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * The parameter order ivIcon, tvName must match the subclass casts.
   */
  protected AllAppsListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }
}
