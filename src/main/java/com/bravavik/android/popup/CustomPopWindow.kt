/*
 * Builds a wrap-content PopupWindow that, when dimming is enabled, lowers the host Activity
 * window's alpha to 0.5 after showAtLocation and sets it back to 1 after dismiss. The nested
 * builder collects the view and flags, and create applies outside touch and a transparent
 * background.
 */
package com.bravavik.android.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A PopupWindow built by PopupWindowBuilder; with enableBackgroundDark(true) the screen behind is
 * dimmed while it shows.
 */
class CustomPopWindow private constructor(
    private val context: Context?,
    view: View,
    focusable: Boolean,
    private val backgroundDark: Boolean
) : PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable) {

    /**
     * Only this show method dims; other PopupWindow show calls leave the window alpha as it is.
     */
    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        if (backgroundDark) setBackgroundAlpha(0.5f)
    }

    override fun dismiss() {
        super.dismiss()
        if (backgroundDark) setBackgroundAlpha(1f)
    }

    private fun setBackgroundAlpha(alpha: Float) {
        // Dimming needs an Activity context; a null or other context leaves the alpha unchanged.
        val window = (context as? Activity)?.window ?: return
        // Assigning attributes back is what makes the window apply the new alpha.
        window.attributes = window.attributes.apply { this.alpha = alpha }
    }

    class PopupWindowBuilder(private val context: Context?) {
        /**
         * create throws if setView was never called.
         */
        private lateinit var view: View
        private var focusable = false
        private var outsideTouchable = false
        private var backgroundDark = false

        fun setView(view: View) = apply { this.view = view }

        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun enableBackgroundDark(dark: Boolean) = apply { backgroundDark = dark }

        fun create() = CustomPopWindow(context, view, focusable, backgroundDark).also {
            it.isOutsideTouchable = outsideTouchable
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
