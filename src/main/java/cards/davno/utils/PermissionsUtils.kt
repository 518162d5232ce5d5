/*
 * Runtime permission helpers meant to be used in turn: find which of the given permissions are
 * still missing, request just those from an activity under a request code, then split the returned
 * results into a single granted callback or a denied callback that carries the missing ones.
 */
package cards.davno.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionsUtils {

    /**
     * Returns the permissions that are not granted; an empty list means all are.
     */
    fun checkPermissions(context: Context, vararg permissions: String): List<String> =
        permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }

    fun requestPermissions(activity: Activity, permissions: List<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
    }

    /**
     * Reads a permission request's result: granted only when every permission is.
     */
    fun checkRequest(permissions: Array<String>, grantResults: IntArray, listener: CheckRequestListener) {
        // A result missing at an index counts as denied, so a results array shorter than the
        // permissions never reports a permission as granted.
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) listener.permissionsGranted() else listener.permissionsNotGranted(denied.toMutableList())
    }

    interface CheckRequestListener {
        fun permissionsGranted()
        fun permissionsNotGranted(deniedPermissions: MutableList<String>)
    }
}
