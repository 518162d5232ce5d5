/*
 * Builds the app-rate dialog binding by locating its views with one mapBindings pass and handing
 * them to ViewDialogAppRateBinding. The id table decides each view's slot, and the constructor
 * casts the slots into fields. A dirty flag under the object's monitor links invalidateAll,
 * hasPendingBindings and executeBindings. With no variables, a rebind only clears the flag.
 */
package cards.davno.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cards.davno.R;

/**
 * The layout declares no variables, so binding work is only clearing the dirty flag.
 */
public class ViewDialogAppRateBindingImpl extends ViewDialogAppRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The stars take slots 1 to 5, btnRateApp slot 6 and tvNotNowRate slot 7; slot 0 is the
        // root, so 8 slots are requested.
        sViewsWithIds.put(R.id.ivStar1, 1);
        sViewsWithIds.put(R.id.ivStar2, 2);
        sViewsWithIds.put(R.id.ivStar3, 3);
        sViewsWithIds.put(R.id.ivStar4, 4);
        sViewsWithIds.put(R.id.ivStar5, 5);
        sViewsWithIds.put(R.id.btnRateApp, 6);
        sViewsWithIds.put(R.id.tvNotNowRate, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDialogAppRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewDialogAppRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnRateApp is listed first here but comes from slot 6, because the parameters follow the
        // base class's alphabetical order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root LinearLayout's plain tag, records the binding on the root, and schedules
        // a first rebind.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores its arguments and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so never a rebind from a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Back to 0, so no binding is pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
