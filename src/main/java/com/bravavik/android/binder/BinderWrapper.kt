/*
 * Gives BinderInterface subclasses a toBinder accessor returning asBinder().
 */
package com.bravavik.android.binder

import android.os.IBinder
import com.bravavik.android.ipc.remote.BinderInterface

abstract class BinderWrapper : BinderInterface(){
    fun toBinder(): IBinder {
        return asBinder()
    }
}
