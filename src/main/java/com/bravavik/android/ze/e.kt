package com.bravavik.android.ze

/**
 * An ad's data: f() the image URL, i() the size as "W*H".
 */
class e(private val imageUrl: String?, private val size: String?) {
    fun f() = imageUrl
    fun i() = size
}
