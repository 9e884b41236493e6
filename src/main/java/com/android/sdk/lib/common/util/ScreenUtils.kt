/*
 * Reads system display metrics for screen width in pixels and dp-to-pixel conversion.
 */
package com.android.sdk.lib.common.util

import android.content.res.Resources

object ScreenUtils {
    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    fun dpToPx(dp: Float) = dp * Resources.getSystem().displayMetrics.density
}
