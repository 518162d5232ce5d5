package cards.davno.ui.single_postcard.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import cards.davno.R
import cards.davno.databinding.ViewDialogDownloadBinding
import cards.davno.ui.base.PictureWriter
import cards.davno.ui.notice.NoticeFactory
import cards.davno.ui.notice.NoticeManager
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Saves the postcard file to the gallery (the public Pictures folder) while showing progress, then
 * posts the "saved" notification and closes.
 */
class DownloadDialog : DialogFragment() {

    private var onDownloadFinishedListener: (() -> Unit)? = null
    private var saving: Disposable? = null

    fun setOnDownloadFinishedListener(listener: () -> Unit) {
        onDownloadFinishedListener = listener
    }

    /**
     * Kept in the arguments, so a recreated dialog still knows what to save.
     */
    fun setFile(fileName: String, postcardFilePath: String) {
        arguments = Bundle().apply {
            putString(ARG_FILE_NAME, fileName)
            putString(ARG_FILE_PATH, postcardFilePath)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout: ViewDialogDownloadBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_dialog_download, null, false)
        return AlertDialog.Builder(requireContext()).setView(layout.root).create()
    }

    override fun onStart() {
        super.onStart()
        if (saving != null) return
        val args = requireArguments()
        val fileName = args.getString(ARG_FILE_NAME)!!
        val filePath = args.getString(ARG_FILE_PATH)!!
        val context = requireContext().applicationContext
        saving = Maybe.fromCallable<File> { PictureWriter().writeFileOnSD(File(filePath), fileName) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ saved ->
                NoticeManager.notify(NoticeFactory.createPostcardSavedNotice(context, saved.absolutePath))
                onDownloadFinishedListener?.invoke()
                close()
            }, { close() }, {
                Toast.makeText(context, R.string.failed_postcard_file_saving, Toast.LENGTH_SHORT).show()
                close()
            })
    }

    private fun close() {
        saving = null
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        saving?.dispose()
        super.onDestroy()
    }

    private companion object {
        const val ARG_FILE_NAME = "file_name"
        const val ARG_FILE_PATH = "file_path"
    }
}
