/*
 * Adapts Dexter's single-permission callbacks into three separate optional listeners, so a caller
 * sets only the reactions it needs. Each setter stores one listener in its field. When Dexter
 * reports a grant, a denial or a need for a rationale, the matching field is checked and called if
 * set; otherwise the event is dropped. Only the rationale case passes Dexter's request and token
 * on, which the listener uses to continue or cancel the request; grant and denial pass on no
 * details of the response.
 */
package cards.davno.utils.permission;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * A {@link PermissionListener} for one permission that passes Dexter's callbacks through to
 * optional listeners.
 */
public class DexterPermissionListener implements PermissionListener {

    /**
     * Each field is null until its setter runs, and each handler below checks for null, so an
     * unset listener just means its event is ignored.
     */
    private PermissionGrantedListener permissionGrantedListener;
    private PermissionDeniedListener permissionDeniedListener;
    private PermissionRationaleShouldBeShownListener permissionRationaleShouldBeShownListener;

    public void setPermissionGrantedListener(PermissionGrantedListener permissionGrantedListener) {
        this.permissionGrantedListener = permissionGrantedListener;
    }

    public void setPermissionDeniedListener(PermissionDeniedListener permissionDeniedListener) {
        this.permissionDeniedListener = permissionDeniedListener;
    }

    public void setPermissionRationaleShouldBeShown(PermissionRationaleShouldBeShownListener permissionRationaleShouldBeShownListener) {
        this.permissionRationaleShouldBeShownListener = permissionRationaleShouldBeShownListener;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        if (permissionGrantedListener != null) {
            permissionGrantedListener.onPermissionGranted();
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        if (permissionDeniedListener != null) {
            permissionDeniedListener.onPermissionDenied();
        }
    }

    /**
     * The token is forwarded unchanged; with no rationale listener set, it is left unused.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        if (permissionRationaleShouldBeShownListener != null) {
            permissionRationaleShouldBeShownListener.onPermissionRationaleShouldBeShown(permission, token);
        }
    }

    public interface PermissionGrantedListener {
        void onPermissionGranted();
    }

    public interface PermissionDeniedListener {
        void onPermissionDenied();
    }

    public interface PermissionRationaleShouldBeShownListener {
        void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token);
    }
}
