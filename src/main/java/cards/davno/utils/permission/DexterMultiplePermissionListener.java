/*
 * Adapts Dexter's multi-permission callbacks to two optional single-method listeners. Callers set
 * the listeners through the constructor or the setters, before or after the request. Each callback
 * forwards to its listener if one is set at call time, and otherwise does nothing.
 */
package cards.davno.utils.permission;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * A {@link MultiplePermissionsListener} that passes Dexter's callbacks through to optional listeners.
 */
public class DexterMultiplePermissionListener implements MultiplePermissionsListener {

    /**
     * Either listener may be null. Both are read only when Dexter calls back, so replacing one
     * changes where later callbacks go.
     */
    private PermissionsCheckedListener permissionsCheckedListener;
    private PermissionRationaleShouldBeShownListener permissionRationaleShouldBeShownListener;

    public void setPermissionsCheckedListener(PermissionsCheckedListener permissionsCheckedListener) {
        this.permissionsCheckedListener = permissionsCheckedListener;
    }

    public void setPermissionRationaleShouldBeShownListener(PermissionRationaleShouldBeShownListener permissionRationaleShouldBeShownListener) {
        this.permissionRationaleShouldBeShownListener = permissionRationaleShouldBeShownListener;
    }

    /**
     * With this constructor both listeners start null, and every callback is dropped until a
     * setter is called.
     */
    public DexterMultiplePermissionListener() {
    }

    /**
     * Accepts null for either argument, and that callback is then ignored.
     */
    public DexterMultiplePermissionListener(PermissionsCheckedListener permissionsCheckedListener,
                                            PermissionRationaleShouldBeShownListener permissionRationaleShouldBeShownListener) {
        this.permissionsCheckedListener = permissionsCheckedListener;
        this.permissionRationaleShouldBeShownListener = permissionRationaleShouldBeShownListener;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The null check lets callers handle only one callback. If no listener is set, the report
        // is dropped.
        if (permissionsCheckedListener != null) {
            permissionsCheckedListener.onPermissionsChecked(report);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // If no listener is set, the token is never continued or cancelled here.
        if (permissionRationaleShouldBeShownListener != null) {
            permissionRationaleShouldBeShownListener.onPermissionRationaleShouldBeShown(permissions, token);
        }
    }

    /**
     * Callers implement these two interfaces to receive the forwarded calls.
     */
    public interface PermissionsCheckedListener {
        void onPermissionsChecked(MultiplePermissionsReport report);
    }

    public interface PermissionRationaleShouldBeShownListener {
        void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token);
    }
}
