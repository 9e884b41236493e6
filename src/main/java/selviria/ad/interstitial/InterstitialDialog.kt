/*
 * Shows an image ad in a dialog that can't be cancelled, sized from the ad's "W*H" size, and
 * reports its events to an AdCallback. The constructor builds everything. It loads the image,
 * sizes it, and forwards image clicks to onClick. It also starts a countdown text; after about
 * five seconds the text is hidden and the skip view is shown, and tapping the skip view dismisses
 * the dialog. The show and dismiss listeners are set through super in the constructor, and the
 * public setters are overridden to do nothing, so onShown and onDismissed stay the only listeners.
 */
package selviria.ad.interstitial

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.android.sdk.lib.common.util.ScreenUtils
import com.bravavik.android.ad.AdData
import com.bravavik.android.util.ResUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import selviria.ad.image.ImageLoader
import kotlin.math.roundToInt

/**
 * 插屏广告 Dialog
 */
class InterstitialDialog(context: Context, data: AdData, private val callback: AdCallback) :
    Dialog(context, ResUtils.style(context, "link_insert_dialog")) {

    init {
        setCancelable(false)
        val content = LayoutInflater.from(context)
            .inflate(ResUtils.layout(context, "link_interstilial_ad"), null) as ViewGroup
        setContentView(content)

        val skipView = content.findViewById<View>(ResUtils.id(context, "ad_dislike_icon_img"))
        skipView.setOnClickListener {
            dismiss()
        }

        val dataView = content.findViewById<ImageView>(ResUtils.id(context, "ad_large_img"))
        ImageLoader.loadImage(dataView, data.imageUrl, null, null, 0f)
        val exposureSize = data.size?.split("*")
        // Widths of 0 or below become null. This keeps the aspect-ratio division further down from
        // dividing by zero and sends such sizes to the square fallback.
        val exposureW = exposureSize?.get(0)?.toIntOrNull()?.takeIf { it > 0 }
        // getOrNull covers a size with no "*", such as "600", which then also takes the square
        // fallback.
        val exposureH = exposureSize?.getOrNull(1)?.toIntOrNull()

        // Uses the width from data.size ("W*H") but caps it at the screen width less 20dp. Example:
        // "600*400" with 1000px free gives 600 x 400. With 500px free it gives 500 x about 333. If
        // the size can't be read or its width isn't above 0, a square of the free width is used.
        val displayWidth = if (exposureW != null && exposureH != null) {
            if (exposureW < (ScreenUtils.screenWidth - ScreenUtils.dpToPx(20f)
                )
            ) exposureW.toFloat() else ScreenUtils.screenWidth - ScreenUtils.dpToPx(
                20f
            )
        } else {
            ScreenUtils.screenWidth - ScreenUtils.dpToPx(20f)
        }
        val displayHeight = if (exposureW != null && exposureH != null) {
            displayWidth / exposureW * exposureH
        } else {
            ScreenUtils.screenWidth - ScreenUtils.dpToPx(20f)
        }

        if (dataView.layoutParams == null) {
            dataView.layoutParams = FrameLayout.LayoutParams(displayWidth.roundToInt(),
                displayHeight.roundToInt())
        } else {
            dataView.layoutParams.width = displayWidth.roundToInt()
            dataView.layoutParams.height = displayHeight.roundToInt()
        }

        dataView.setOnClickListener {
            callback.onClick(it)
        }

        val dislikeCountView = findViewById<TextView>(ResUtils.id(context, "ad_dislike_count"))
        // The countdown starts when the dialog is constructed, not when it is shown. Trace: 6
        // becomes 5 and the text shows 5, then 4, 3, 2 and 1 one second apart. On the next pass
        // the count reaches 0, so the text is hidden, the skip view is made visible and the loop
        // ends, about five seconds in.
        GlobalScope.launch(Dispatchers.Main) {
            var countDownSecond = 6
            while (countDownSecond-- > 0) {
                dislikeCountView?.setText(
                    String.format(
                        "你可能不喜欢，点击(%s)关闭该广告", countDownSecond.toString()
                    )
                )
                if (countDownSecond == 0) {
                    dislikeCountView?.visibility = View.GONE
                    skipView.visibility = View.VISIBLE
                    break
                }
                delay(1000)
            }
        }

        // Calls super because this class overrides the setter to ignore listeners set from
        // outside.
        super.setOnDismissListener {
            callback.onDismissed()
        }

        super.setOnShowListener {
            callback.onShown(content)
        }
    }

    /**
     * Ignoring back, together with setCancelable(false), leaves the skip view or a direct
     * dismiss() call as the only ways to close the ad.
     */
    override fun onBackPressed() {}
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {}
    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {}

    interface AdCallback {
        fun onShown(contentView: ViewGroup)
        fun onDismissed()
        fun onClick(view: View)
    }

}
