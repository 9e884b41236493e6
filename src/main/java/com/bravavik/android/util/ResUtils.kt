/*
 * Looks up resource ids by name and type in the context's own package through getIdentifier, which
 * returns 0 when no match exists.
 */
package com.bravavik.android.util

import android.content.Context

/**
 * Resource ids of the app's package, by name.
 */
object ResUtils {
    fun id(context: Context, name: String) = identifier(context, name, "id")
    fun layout(context: Context, name: String) = identifier(context, name, "layout")
    fun style(context: Context, name: String) = identifier(context, name, "style")

    private fun identifier(context: Context, name: String, type: String) =
        context.resources.getIdentifier(name, type, context.packageName)
}
