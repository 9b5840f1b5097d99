/*
 * Builds a share poster screen. It shrinks and blurs a passed-in bitmap as the backdrop, fills a
 * medal view from passed-in items, and binds two view models. Named events on the share view
 * model's LiveData start saving or sharing. Both paths run checkPermission inside launchInScope
 * and then render posterBgLayout to a bitmap: saving hands it to PhotoSaver, and sharing sends
 * JPEG bytes to ShareManager and reports the status by toast.
 */
package com.ralrotia.orange.share

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.renderscript.Allocation
import androidx.renderscript.Element
import androidx.renderscript.RenderScript
import androidx.renderscript.ScriptIntrinsicBlur
import com.ralrotia.base_util.ext.getString as getResString
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.orange.R
import com.ralrotia.orange.adapter.PermissionRequester2
import com.ralrotia.orange.adapter.PhotoSaver
import com.ralrotia.orange.adapter.ShareManager
import com.ralrotia.orange.adapter.showErrorToast
import com.ralrotia.orange.adapter.showInfoToast
import com.ralrotia.orange.adapter.showCancelPermissionDialog
import com.ralrotia.orange.databinding.SharePageFragmentBinding
import com.ralrotia.orange.personal.UserInfoViewModel
import com.ralrotia.orange.sevenday.entity.SevenDayListItem
import dagger.hilt.android.AndroidEntryPoint
import share.core.model.ShareCallback
import share.core.model.ShareContent
import java.io.ByteArrayOutputStream

/**
 * Both constructor values are optional: a null bitmap leaves ivShare unset, and null medals skip
 * the medal setup.
 */
@AndroidEntryPoint
class SharePageFragment(
    private var bitmap: Bitmap? = null,
    private var medals: List<SevenDayListItem>? = null,
) : HiltShareFragment() {

    /**
     * This is assigned in onCreateView, and share and saveBitmap read it later, so they must only
     * run after the view exists.
     */
    private lateinit var binding: SharePageFragmentBinding
    private val sharePageViewModel: SharePageViewModel by viewModels()
    private val userInfoViewModel: UserInfoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = SharePageFragmentBinding.inflate(inflater, container, false).apply {

            // 创建奖牌
            medals?.let {
                // loadPlanList must run before finishedCount is read, because the count given to
                // medalView comes from the loaded list.
                this@SharePageFragment.sharePageViewModel.loadPlanList(it)
                medalView.setMedalCount(this@SharePageFragment.sharePageViewModel.finishedCount)
            }

            setSharePageViewModel(this@SharePageFragment.sharePageViewModel)
            setUserInfoViewModel(this@SharePageFragment.userInfoViewModel)
            ivBackground.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }

        // Dispatches on the event name and ignores any other name; share(1) and share(2) are the
        // only targets this fragment uses.
        sharePageViewModel.liveData.observe(viewLifecycleOwner) {
            when (it.name) {
                "save_photo" -> saveBitmap()
                "share_wx_moment" -> share(2)
                "share_wx_friend" -> share(1)
            }
        }

        // Evaluating the lazy property builds PermissionRequester2 now, during view creation,
        // instead of on the first save or share.
        permissionRequest

        showBlurredBackground()
        return binding.root
    }

    private fun showBlurredBackground() {
        // The field itself is replaced by the shrunk copy. For example, 1000x2000 becomes 200x400
        // before the radius-25 blur, so the blur spans a larger share of the picture.
        bitmap?.let {
            // 压缩bitmap
            bitmap = scaleBitmap(it, 0.2f)
            // 开始进行图片处理，比如模糊化
            val blurredBitmap = blurBitmap(requireContext(), bitmap, 25f)
            binding.ivShare.setImageBitmap(blurredBitmap)
        }
    }

    /**
     * @param context Context 上下文实例
     * @param image 要模糊的图片
     * @param blurRadius 模糊半径[0-25]
     * @return 模糊处理后的bitmap
     */
    private fun blurBitmap(context: Context, image: Bitmap?, blurRadius: Float): Bitmap? {

        // The radius must lie in (0, 25]; any other radius, or a null image, returns null, and
        // ivShare then gets no image.
        if (image == null || blurRadius > 25 || blurRadius <= 0)
            return null

        // 创建RenderScript实例
        val rs = RenderScript.create(context)
        // 创建一个Allocation，它允许RenderScript内核在其上运行。
        val inAlloc = Allocation.createFromBitmap(rs, image)
        val outAlloc = Allocation.createTyped(rs, inAlloc.type)
        // 使用RenderScript BlurScript工作
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setInput(inAlloc)

        // 设置模糊因子
        script.setRadius(blurRadius)

        // 执行操作并将结果保存到输出分配中
        script.forEach(outAlloc)

        // 将输出数据复制回输入
        outAlloc.copyTo(image)

        // 把渲染完成后资源释放
        rs.destroy()
        // The blurred pixels were copied into image, so the caller's bitmap is itself modified and
        // returned.
        return image
    }

    /**
     * target goes to ShareManager unchanged and also picks the not-installed message when status
     * is 3.
     */
    private fun share(target: Int) {
        launchInScope {

            if (!checkPermission()) return@launchInScope
            // Posting defers the capture to the view's message queue, so pending layout work runs
            // before the poster is drawn.
            binding.posterBgLayout.post {
                val shareManager = ShareManager.getInstance()
                val bean = ShareContent(" ", " ")

                val bitmap = binding.posterBgLayout.drawToBitmap()
                bitmap?.let {

                    val baos = ByteArrayOutputStream()
                    // JPEG at quality 70 gives up some image quality for a smaller byte array.
                    it.compress(Bitmap.CompressFormat.JPEG, 70, baos)
                    bean.setImageData(baos.toByteArray())
                    bean.setImageOnly(true)

                    shareManager.share(
                        bean,
                        target,
                        callback = object : ShareCallback {
                            override fun onResult(channel: Int, status: Int) {
                                Logger.info("Share", "shared result channel:$channel status:$status")
                                // Status 1 shows success, 0 shows failure, and 3 shows the
                                // not-installed message for the target; other statuses show
                                // nothing.
                                when {
                                    status == 1 -> showInfoToast(getResString(R.string.share_success))
                                    status == 3 -> when (target) {
                                        1, 2 -> showErrorToast(getResString(R.string.not_install_wx))
                                        3 -> showErrorToast(getResString(R.string.not_install_qq))
                                    }

                                    status == 0 -> showErrorToast(getResString(R.string.share_fail))
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * 对指定的Bitmap进行缩放操作。
     *
     * 本函数旨在通过指定的缩放因子对输入的Bitmap进行缩放，以生成一个新的缩放后的Bitmap。
     * 缩放操作遵循等比例缩放原则，即保持图片的宽高比不变，仅通过调整尺寸来改变图片的大小。
     *
     * @param bitmap 要缩放的原始Bitmap。这是需要进行缩放操作的输入Bitmap。
     * @param scale 缩放因子。这是一个用于调整图片尺寸的比例因子，取值范围通常在0到1之间，
     *              当大于1时，图片会被放大；当小于1时，图片会被缩小。
     * @return 缩放后的新Bitmap。这是经过缩放操作后生成的新Bitmap。
     */
    fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        // Both axes use the same factor, so the aspect ratio is kept, and the filter flag smooths
        // the scaled pixels.
        val matrix = Matrix().apply { postScale(scale, scale) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private val permissionRequest: PermissionRequester2 by lazy {
        PermissionRequester2(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 权限申请
     */
    private suspend fun checkPermission(): Boolean {
        // 如果授权了直接返回
        return if (permissionRequest.checkPermission(requireContext(), childFragmentManager, false)) {
            true
        } else {
            // When permission is not granted, the dialog is shown and false is returned at once,
            // so the caller aborts and the user must repeat the action.
            val context = requireContext()
            val permissionNote = getResString(R.string.need_permission_to_save)
            context.showCancelPermissionDialog(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                permissionNote,
                childFragmentManager
            )
            false
        }
    }

    fun saveBitmap() {
        launchInScope {
            if (!checkPermission()) return@launchInScope
            // Unlike share, this captures directly inside the coroutine instead of through post.
            val bitmap = binding.posterBgLayout.drawToBitmap() ?: return@launchInScope
            PhotoSaver.saveBitmapToAlbum(bitmap)
            showInfoToast(getResString(R.string.save_success))
        }
    }
}
