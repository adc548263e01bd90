/*
 * Shows a bottom sheet that lets the user copy, share, save or print an image that
 * ShareImageViewModel holds. Copy and share pass the view model a temp file in the cache
 * directory. In the finished callback, the code turns that file into a content URI through the
 * app's FileProvider and then dismisses. Saving is gated by a storage permission check that
 * applies only below Android Q, and both result launchers lead back into saveImage. The image data
 * comes in only through newInstance, which must run before the view model is first used.
 */
package com.fensanix.kegel.screens.course.practice

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.print.PrintManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.print.PrintHelper
import com.fensanix.kegel.base.BaseBottomSheetFragment
import com.fensanix.kegel.databinding.DialogShareImageBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.extensions.showToast
import com.fensanix.kegel.extensions.supervisorScope
import com.fensanix.kegel.framework.util.DataSender
import com.fensanix.kegel.framework.util.ImageSaver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ShareImageBottomDialog : BaseBottomSheetFragment<DialogShareImageBinding>(DialogShareImageBinding::class.java) {

    /**
     * Left uninitialised by the no-argument constructor that the system uses to recreate
     * fragments.
     */
    private lateinit var shareImageDate: ShareImageDate
    /**
     * The delegate resolves its parameters on first access, so shareImageDate must already be set
     * by newInstance by then; a dialog the system restored without it closes in setupView.
     */
    private val viewModel: ShareImageViewModel by viewModel { parametersOf(shareImageDate) }

    /**
     * Declared as a property because registerForActivityResult must be called before the fragment
     * reaches the created state.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                saveImage()
            } else {
                requireContext().showToast("Permission denied")
            }
        }

    /**
     * The result code from the app details settings screen is ignored, so the permission is
     * checked again directly.
     */
    private val appSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isWriteStoragePermissionGranted()) {
                saveImage()
            } else {
                requireContext().showToast("Permission denied")
            }
        }

    override fun setupView() {
        super.setupView()
        // The image is not kept in the arguments, so a dialog the system restored has none.
        if (!::shareImageDate.isInitialized) return dismiss()

        // Hides the print row before any listener is attached, so a device without printing never
        // shows that option.
        checkIsPrinterAvailable()

        binding.apply {
            copyImageToClipBoardTV.setDebounceClick { copyImageToClipBoard() }
            openSystemContainer.setDebounceClick { shareImage() }
            saveToGalleryIV.setDebounceClick { checkPermissionsAndSaveImage() }
            // Unlike the other three actions, this one has no debounce and dismisses right after
            // the print job is handed to the view model.
            printIV.onClick {
                printImage()
                this@ShareImageBottomDialog.dismiss()
            }
        }
    }

    private fun copyImageToClipBoard() {
        val context = context ?: return
        // The callback below builds its URI from this same file, so the view model must have
        // written the image to it before calling finished.
        val file = File(context.cacheDir, "temp_image.jpg")
        // The authority is the package name plus ".provider"; getUriForFile throws if no
        // FileProvider with that authority and a path covering cacheDir is declared.
        viewModel.copyImageToClipBoard(
            finished = {
                val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newUri(context.contentResolver, "Image", uri)
                clipboard.setPrimaryClip(clip)
                dismiss()
            },
            tempFile = file
        )
    }

    private fun shareImage() {
        val context = context ?: return
        val file = File(context.cacheDir, SHARE_IMAGE_NAME)
        // The dialog is dismissed before the share starts, and if no activity is attached by then
        // the URI is never sent.
        viewModel.shareImage(
            tempFile = file,
            finished = {
                this@ShareImageBottomDialog.dismiss()
                val activity = activity ?: return@shareImage
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                )
                with(DataSender) { activity.shareImage(uri = uri) }
            },
        )
    }

    private fun checkPermissionsAndSaveImage() {
        // On API 29 and above, saveImage runs with no permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImage()
            return
        }
        if (isWriteStoragePermissionGranted()) {
            saveImage()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", "com.fensanix.kegel", null)
            }
            appSettingsLauncher.launch(intent)
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun isWriteStoragePermissionGranted(): Boolean {
        // With no attached context, the permission counts as not granted.
        val context = context ?: return false
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    private fun saveImage() {
        supervisorScope.launch {
            // viewModel.bitmap is read on the main thread, and the save then runs in
            // supervisorScope's own context.
            val bitmap = withContext(Dispatchers.Main) { viewModel.bitmap }
            val isSaved = with(ImageSaver) {
                this@ShareImageBottomDialog.saveBitmapImage(
                    bitmap,
                    SAVE_IMAGE_NAME,
                )
            }
            // requireContext throws if the fragment was detached while the save was running.
            if (isSaved) {
                withContext(Dispatchers.Main) {
                    requireContext().showToast("Image saved")
                }
            } else {
                withContext(Dispatchers.Main) {
                    requireContext().showToast("Image not saved")
                }
            }
            // Runs after the toast, whether or not the save succeeded.
            withContext(Dispatchers.Main) {
                dismiss()
            }
        }
    }

    private fun checkIsPrinterAvailable() {
        // The print row is shown only if PrintHelper reports print support and the print service
        // lookup returns a PrintManager; with no context it is hidden.
        val isVisible = if (PrintHelper.systemSupportsPrint()) {
            context?.getSystemService(Context.PRINT_SERVICE) is PrintManager
        } else {
            false
        }
        binding.printContainer.isVisible = isVisible
    }

    private fun printImage() {
        context?.let { context ->
            PrintHelper(context).apply {
                // SCALE_MODE_FIT fits the whole image on the page without cropping.
                scaleMode = PrintHelper.SCALE_MODE_FIT
                viewModel.print(printHelper = this, name = SAVE_IMAGE_NAME)
            }
        }
    }

    companion object {
        const val TAG = "ShareImageBottomDialog"
        /**
         * The share file keeps its extension; the save name has none and also serves as the print
         * job name.
         */
        private const val SHARE_IMAGE_NAME = "kegel_body_map.png"
        private const val SAVE_IMAGE_NAME = "kegel_body_map"

        /**
         * This is the only place shareImageDate is assigned, so the dialog must be built through
         * this function; the system's restore of the dialog does not call it.
         */
        fun newInstance(shareImageDate: ShareImageDate): ShareImageBottomDialog {
            val fragment = ShareImageBottomDialog()
            fragment.shareImageDate = shareImageDate
            return fragment
        }
    }
}
