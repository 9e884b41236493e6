package configs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own SharedPreferences.
 */
fun Context.getSp(): SharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
