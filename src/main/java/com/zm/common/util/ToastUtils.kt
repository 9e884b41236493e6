/*
 * Shows a short toast through the application context held in Kue.
 */
package com.zm.common.util

import android.widget.Toast
import com.zm.common.Kue

object ToastUtils {
    fun toast(message: String) {
        Toast.makeText(Kue.kue, message, Toast.LENGTH_SHORT).show()
    }
}
