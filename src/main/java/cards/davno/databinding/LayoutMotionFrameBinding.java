package cards.davno.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_motion_frame.xml, exposing its id-bearing views as non-null fields.
 */
public abstract class LayoutMotionFrameBinding extends ViewDataBinding {
  /**
   * The layout has no id-bearing views, so this binding exposes no fields; the subclass holds only
   * the root.
   */
  protected LayoutMotionFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
