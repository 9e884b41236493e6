package com.bravavik.android.ff

import android.content.Context

/**
 * Resource ids of the app's package, by name.
 */
object m {
    fun d(context: Context, name: String) = id(context, name, "id")
    fun e(context: Context, name: String) = id(context, name, "layout")
    fun g(context: Context, name: String) = id(context, name, "style")

    private fun id(context: Context, name: String, type: String) =
        context.resources.getIdentifier(name, type, context.packageName)
}
