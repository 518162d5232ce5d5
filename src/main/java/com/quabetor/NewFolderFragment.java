/*
 * Dialog for entering a new folder name, shown under a fixed tag and reporting the result to the
 * given listener.
 */
package com.quabetor;

import androidx.fragment.app.FragmentManager;

import com.nononsenseapps.filepicker.NewItemFragment;
import com.nononsenseapps.filepicker.NewItemFragment.OnNewFolderListener;
import com.nononsenseapps.filepicker.Utils;

public class NewFolderFragment extends NewItemFragment {

	private static final String TAG = "new_folder_fragment";

	public static void showDialog(FragmentManager fm, OnNewFolderListener listener) {
		NewItemFragment dialog = new NewFolderFragment();
		dialog.setListener(listener);
		// The tag lets the fragment manager find this dialog later.
		dialog.show(fm, TAG);
	}

	@Override protected boolean validateName(String name) {
		// A name that fails this check is rejected by the dialog.
		return Utils.isValidFileName(name);
	}
}
