package com.bravavik.android.ipc.remote

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

/**
 * A Binder that is its own interface.
 */
abstract class BinderInterface : Binder(), IInterface {
    /**
     * Returning this lets the object go wherever an IBinder is expected.
     */
    override fun asBinder(): IBinder = this
}
