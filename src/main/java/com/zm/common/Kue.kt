package com.zm.common

import android.content.Context

/**
 * Holds the app context, set once when the app starts.
 */
object Kue {
    /**
     * Reading this before App.onCreate sets it throws UninitializedPropertyAccessException.
     */
    lateinit var kue: Context
}
