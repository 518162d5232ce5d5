/*
 * Drives FilePickerActivity, NewFolderFragment and RootDir under Robolectric. Each test starts
 * from a picker folder in filesDir holding sub/card.gif; openPicker launches the activity there in
 * a chosen mode with folder creation allowed. row polls the list until the wanted entry appears,
 * since folders are listed off the main thread. The RootDir test builds a fake storage folder and
 * makes one child the primary external storage.
 */
package com.quabetor

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.nononsenseapps.filepicker.AbstractFilePickerActivity
import com.nononsenseapps.filepicker.FilePickerFragment
import com.nononsenseapps.filepicker.Utils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilePickerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val root = File(context.filesDir, "picker").apply { File(this, "sub").mkdirs() }
    private val picked = File(root, "sub/card.gif").apply { writeText("GIF89a") }

    @Before
    fun grant() = shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** The picker lists folders on a loader thread: wait until a row shows [name]. */
    private fun Activity.row(name: String): View {
        // 300 tries with 10 ms sleeps wait at least three seconds before failing.
        repeat(300) {
            // Idling runs posted main-thread work, such as loader results reaching the list.
            shadowOf(Looper.getMainLooper()).idle()
            val list = findViewById<RecyclerView>(android.R.id.list)
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(android.R.id.text1)?.text == name }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no row $name")
    }

    private fun openPicker(mode: Int) = Robolectric.buildActivity(
        FilePickerActivity::class.java,
        Intent(context, FilePickerActivity::class.java)
            .putExtra(AbstractFilePickerActivity.EXTRA_START_PATH, root.path)
            .putExtra(AbstractFilePickerActivity.EXTRA_MODE, mode)
            .putExtra(AbstractFilePickerActivity.EXTRA_ALLOW_CREATE_DIR, true)
    ).setup().get()

    @Test
    fun picksAFileInASubfolderAndReturnsIt() {
        val picker = openPicker(AbstractFilePickerActivity.MODE_FILE)

        // Clicking sub opens it; clicking card.gif then selects the file before OK.
        picker.row("sub").performClick()
        picker.row("card.gif").performClick()
        picker.findViewById<View>(com.nononsenseapps.filepicker.R.id.nnf_button_ok).performClick()

        val result = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Canonical files are compared, so differences in how either path is spelled do not
        // matter.
        assertEquals(picked.canonicalFile, Utils.getFileForUri(result.resultIntent.data!!).canonicalFile)
    }

    @Test
    fun newFolderDialogRefusesAnInvalidNameAndCreatesAValidOne() {
        val picker = openPicker(AbstractFilePickerActivity.MODE_DIR)
        // Waiting for sub makes sure the picker has listed root before the dialog opens.
        picker.row("sub")
        val fragment = picker.supportFragmentManager.findFragmentByTag("filepicker_fragment") as FilePickerFragment

        NewFolderFragment.showDialog(picker.supportFragmentManager, fragment)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val name = dialog.findViewById<EditText>(com.nononsenseapps.filepicker.R.id.edit_text)!!
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

        // A slash, a parent reference and an empty name each leave OK disabled; the click is tried
        // anyway and must leave the dialog open and root unchanged.
        for (invalid in listOf("a/b", "..", "")) {
            name.setText(invalid)
            assertFalse(invalid, ok.isEnabled)
            ok.performClick()
        }
        assertTrue(dialog.isShowing)
        assertEquals(listOf("sub"), root.list()!!.toList())

        // A Cyrillic name is accepted: the folder is created and the dialog closes.
        name.setText("Открытки")
        ok.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(File(root, "Открытки").isDirectory)
    }

    @Test
    fun rootDirListsReadableFoldersWithThePrimaryStorageLastAndIsItsOwnParent() {
        val storage = File(context.cacheDir, "storage").apply { mkdirs() }
        val primary = File(storage, "emulated").apply { mkdir() }
        val card = File(storage, "1A2B-3C4D").apply { mkdir() }
        File(storage, "not-a-volume").writeText("")
        ShadowEnvironment.setExternalStorageDirectory(primary.toPath())
        val rootDir = RootDir(storage.path)

        // The card folder comes first and the primary storage last; the plain file is skipped.
        assertArrayEquals(arrayOf(card, primary), rootDir.listFiles())
        // For a folder that does not exist, only the primary storage is listed.
        assertArrayEquals(arrayOf(primary), RootDir(File(storage, "unreadable").path).listFiles())
        // RootDir is its own parentFile, while parent still gives the storage path.
        assertSame(rootDir, rootDir.parentFile)
        assertEquals(storage.path, rootDir.parent)
        // /storage/emulated/0 counts as a parent root; a folder inside it does not.
        assertTrue(RootDir.isParentRoot(File("/storage/emulated/0")))
        assertFalse(RootDir.isParentRoot(File("/storage/emulated/0/Download")))
    }
}
