/*
 * Builds the single-postcard binding by finding the layout's views in one pass and handing them to
 * FragmentSinglePostcardBinding. The static id table tells mapBindings which array slot each view
 * fills, and the private constructor casts those slots into fields. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag under the object's monitor. The
 * layout has no variables, so a rebind only clears that flag.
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
public class FragmentSinglePostcardBindingImpl extends FragmentSinglePostcardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 go to id-bearing views and slot 0 to the root, giving the 13 slots
        // requested from mapBindings. For example, R.id.singleCardBannerView maps to 12, so
        // bindings[12] is cast to FrameLayout.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tagBox, 2);
        sViewsWithIds.put(R.id.imageLeftField, 3);
        sViewsWithIds.put(R.id.imageRightField, 4);
        sViewsWithIds.put(R.id.imageViewPager, 5);
        sViewsWithIds.put(R.id.buttons, 6);
        sViewsWithIds.put(R.id.tvShare, 7);
        sViewsWithIds.put(R.id.tvDownload, 8);
        sViewsWithIds.put(R.id.tvFacebookShare, 9);
        sViewsWithIds.put(R.id.tvMessengerShare, 10);
        sViewsWithIds.put(R.id.tvBack, 11);
        sViewsWithIds.put(R.id.singleCardBannerView, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSinglePostcardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSinglePostcardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameters, so the slot indexes
        // jump around: buttons is slot 6, header is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // The root here is a ConstraintLayout. Its plain tag is cleared, the binding is recorded
        // on it, and a rebind is left pending.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit in use. The lock is the same monitor that executeBindings
                // uses to clear the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the lock, so a concurrent invalidateAll or executeBindings is
            // fully seen or not at all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and returns true, storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state. The field's all-bits starting value is
            // replaced by 1 in the constructor before any bind runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
