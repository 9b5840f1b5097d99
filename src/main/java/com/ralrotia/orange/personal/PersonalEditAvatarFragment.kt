/*
 * Shows the image whose path arrives in the arguments inside a crop view and, on a button press,
 * writes the cropped bitmap as a JPEG into the record image cache, posts the new path on an event
 * bus and leaves the screen. newInstance stores the path under key_image_path, onCreate reads it
 * back, and onCreateView loads it into the crop layout and wires both click listeners, so the
 * arguments must be set before the fragment is created.
 */
package com.ralrotia.orange.personal

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.ToastHelper
import com.ralrotia.orange.databinding.EditAvatarBinding
import com.ralrotia.orange.dancesettle.manager.RecordFileManager
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@AndroidEntryPoint
class PersonalEditAvatarFragment : HiltPersonalFragment() {
    private lateinit var binding: EditAvatarBinding
    private var imagePath: String = ""
    /**
     * Each call builds a new name from the current millisecond time, for example picture_12345.jpg
     * under imageCacheDir, so two saves clash only if made in the same millisecond.
     */
    private fun getOutputPath(): String = RecordFileManager.run {
        imageCacheDir + "picture_" + System.currentTimeMillis() + ".jpg"
    }

    /**
     *  保存裁剪后的图片
     *
     *  @param bitmap 图片
     */
    fun saveBitmap(outFile: File, bitmap: Bitmap): File {
        // The result of mkdirs is not checked; if the directories cannot be made, createNewFile
        // below throws an IOException and the catch handles it.
        if (!outFile.exists() || outFile.isDirectory) {
            outFile.parentFile.mkdirs()
        }
        var fOut: FileOutputStream? = null
        try {
            outFile.deleteOnExit()
            outFile.createNewFile()
            fOut = FileOutputStream(outFile) //文件输出流
            // Quality 100 is the highest JPEG setting; the boolean returned by compress is
            // ignored.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut) //写入文件
            fOut.flush() //刷新文件
        } catch (e: IOException) {
            // The file is returned on every path, so callers tell success by exists(); deleting it
            // here makes that check fail after a write error.
            outFile.delete()
        } finally {
            try {
                // Closing runs after both success and failure; a close error only schedules
                // deletion at VM exit, so the file still exists when returned.
                fOut?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                outFile.deleteOnExit()
            }
        }
        return outFile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument yields an empty path, which later becomes File("") rather than a
        // null.
        imagePath = arguments?.getString("key_image_path", "").orEmpty()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = EditAvatarBinding.inflate(inflater, container, false)
        try {
            // Only NullPointerException is caught; any other exception from loading propagates out
            // of onCreateView.
            val file = File(imagePath)
            val uri = Uri.fromFile(file)
            binding.cropLayout.setImageUri(uri)
        } catch (e: NullPointerException) {
            ToastHelper.showToast(resources.getString(R.string.image_cannot_edit))
        }

        // Only a non-null crop is saved; a saved file is posted on live_bus_key_avatar_modify and
        // followed by leaving; a null crop or a failed save keeps the screen open.
        binding.cancelButton.setOnClickListener {
            val bitmap: Bitmap? = binding.cropLayout.getCroppedBitmap()
            bitmap?.let {
                val outputFile = File(getOutputPath())
                if (saveBitmap(outputFile, it).exists()) {
                    LiveEventBus.get<Any>("live_bus_key_avatar_modify").post(outputFile.path)
                    parentFragmentManager.popBackStack()
                }
            }
        }

        // Leaving through the title discards the crop without saving or posting anything.
        binding.titleText.setOnClickListener() {
            parentFragmentManager.popBackStack()
        }

        return binding.root
    }

    companion object {
        fun newInstance(imagePath: String): PersonalEditAvatarFragment {
            val args = Bundle()
            args.run {
                putString("key_image_path", imagePath)
            }

            return PersonalEditAvatarFragment().apply {
                arguments = args
            }
        }
    }
}
