package com.bravavik.android.ad

/**
 * An ad's data: the image URL and the size as "W*H".
 */
class AdData(val imageUrl: String?, val size: String?)
