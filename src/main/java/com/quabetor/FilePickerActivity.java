/*
 * Supplies the picker activity with a FilePickerFragment that browses java.io.File paths. It
 * passes on the activity's mode and its multiple-selection, directory-creation, existing-file and
 * single-click options unchanged, and only replaces a null start path.
 */
package com.quabetor;

import android.os.Environment;

import com.nononsenseapps.filepicker.AbstractFilePickerActivity;
import com.nononsenseapps.filepicker.AbstractFilePickerFragment;
import com.nononsenseapps.filepicker.FilePickerFragment;

import java.io.File;

public class FilePickerActivity extends AbstractFilePickerActivity<File> {

    @Override
    protected AbstractFilePickerFragment<File> getFragment(
            final String startPath,
            final int mode,
            final boolean allowMultiple,
            final boolean allowCreateDir,
            final boolean allowExistingFile,
            final boolean singleClick) {
        AbstractFilePickerFragment<File> fragment = new FilePickerFragment();
        // startPath is allowed to be null.
        // In that case, default folder should be SD-card and not "/"
        String path = (startPath != null ? startPath : Environment.getExternalStorageDirectory().getPath());
        // Arguments are set before the fragment is returned, so it has them when it is attached.
        fragment.setArgs(path, mode, allowMultiple, allowCreateDir, allowExistingFile, singleClick);

        return fragment;
    }
}
