/*
 * Loads an image from a URL into an ImageView, showing placeholder and error drawables.
 */
package selviria.ad.image

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

object ImageLoader {

    /**
     * Shows placeholder, then the image read from url off the main thread, or error if it can't
     * be read.
     */
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?, radius: Float) {
        view.setImageDrawable(placeholder)
        // GlobalScope ties the download to no lifecycle, so it finishes even if the view is gone.
        GlobalScope.launch(Dispatchers.IO) {
            val bitmap = try {
                // A null or malformed url throws and is caught; data BitmapFactory cannot decode
                // gives a null bitmap, which also shows error.
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                Log.e("ImageLoader", "can't load $url", e)
                null
            }
            // Views may only be changed on the main thread.
            withContext(Dispatchers.Main) {
                if (bitmap != null) view.setImageBitmap(bitmap) else view.setImageDrawable(error)
            }
        }
    }
}
