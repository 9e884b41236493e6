/*
 * Stores this application as Kue's shared context when the process starts.
 */
package com.ys.peaswalk

import android.app.Application
import com.zm.common.Kue

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Kue.kue = this
    }
}
