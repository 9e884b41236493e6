/*
 * These Robolectric tests check InterstitialDialog in two ways. The first follows one dialog
 * through showing, loading its image, a five-second countdown on the main looper's paused clock
 * and closing, which only the skip icon does. The second checks the image size the dialog works
 * out from the declared "w*h" string. The callback writes each event into a shared list in order,
 * so the asserts check both which callbacks ran and in what order.
 */
package selviria.ad.interstitial

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.sdk.lib.common.util.ScreenUtils
import com.bravavik.android.ad.AdData
import com.ys.peaswalk.MainActivity
import com.ys.peaswalk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class InterstitialDialogTest {

    /**
     * JUnit makes a new test instance for each test method, so this list begins empty in each
     * test.
     */
    private val events = ArrayList<String>()
    private val callback = object : InterstitialDialog.AdCallback {
        override fun onShown(contentView: ViewGroup) { events.add("shown") }
        override fun onDismissed() { events.add("dismissed") }
        override fun onClick(view: View) { events.add("click") }
    }

    /**
     * Each call builds and fully starts a new MainActivity to host the dialog.
     */
    private fun activity(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Runs the main-looper tasks that are due now without moving the paused clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsTheAdCountsDownAndClosesOnlyBySkip() {
        // A real 6x4 PNG is written to a temp file so the dialog has an actual file URI to load.
        val png = File.createTempFile("ad-image", ".png").apply { ImageIO.write(BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", this) }
        val dialog = InterstitialDialog(activity(), AdData(png.toURI().toString(), "600*400"), callback)
        dialog.show()
        idle()
        assertEquals(listOf("shown"), events)

        val image = dialog.findViewById<ImageView>(R.id.ad_large_img)
        // Checks up to 500 times, sleeping 10 ms each time (about 5 s in all), and idles the
        // looper between checks so a load result posted back to it gets applied.
        repeat(500) { if (image.drawable == null) { Thread.sleep(10); idle() } }
        assertNotNull(image.drawable)

        val count = dialog.findViewById<TextView>(R.id.ad_dislike_count)
        val skip = dialog.findViewById<View>(R.id.ad_dislike_icon_img)
        // Each pass moves the clock one second, so the label reads 5, 4, 3, 2, 1 while the skip
        // icon stays hidden.
        for (second in 5 downTo 1) {
            assertEquals("你可能不喜欢，点击($second)关闭该广告", count.text.toString())
            assertFalse(skip.isShown)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertEquals(View.GONE, count.visibility)
        assertTrue(skip.isShown)

        // Clicking the image only records "click", and the back press is ignored, so the dialog
        // stays open.
        image.performClick()
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        skip.performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("shown", "click", "dismissed"), events)
    }

    @Test
    fun imageSizeIsCappedAtTheScreenWidthLess20dp() {
        // The width limit in pixels, as a float.
        val free = ScreenUtils.screenWidth - ScreenUtils.dpToPx(20f)
        fun size(declared: String?): Pair<Int, Int> {
            // The dialog is never shown, because the layout params are already set once it is
            // constructed.
            val params = InterstitialDialog(activity(), AdData(null, declared), callback)
                .findViewById<ImageView>(R.id.ad_large_img).layoutParams
            return params.width to params.height
        }
        // "100*50" fits and is kept. "600*400" is capped at free width, with height scaled by
        // 400/600. A wrong separator, a zero width or null gives a free-by-free square.
        assertEquals(100 to 50, size("100*50"))
        assertEquals(free.roundToInt() to (free * 2 / 3).roundToInt(), size("600*400"))
        assertEquals(free.roundToInt() to free.roundToInt(), size("600x400"))
        assertEquals(free.roundToInt() to free.roundToInt(), size("0*300"))
        assertEquals(free.roundToInt() to free.roundToInt(), size(null))
    }
}
