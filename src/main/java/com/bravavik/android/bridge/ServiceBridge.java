/*
 * Static facade that forwards release, authorization and tracking calls to the ServiceManager
 * singleton. ResultCallback delivers each result twice: first synchronously on the caller's
 * thread, then on the main thread.
 */
package com.bravavik.android.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.bravavik.android.core.ServiceManager;

public class ServiceBridge {


    public static void release() {

        ServiceManager.getInstance().release();

    }

    public static void authorize(boolean isPu, Context context, AppIdentity identity, String code,ResultCallback callback) {

        ServiceManager.getInstance().authorize(isPu, context, identity, code, callback);

    }

    public static void track(String content) {

        ServiceManager.getInstance().track(content);

    }


    public static abstract class ResultCallback {

        public abstract void callback(final boolean isPu, final String timeout, final String code, final Object data);

        /**
         * 先在当前线程回调，再切到主线程回调 callbackInUI
         */
        public void send(final boolean isPu, final String timeout, final String code, final Object data) {

            callback(isPu, timeout, code, data);


           // The Handler is bound to the main looper, so callbackInUI runs later even when send is
           // called from the main thread.
           new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    callbackInUI(isPu, timeout, code, data);
                    // Returning false lets the Handler's own handleMessage run too, which does
                    // nothing in the base class.
                    return false;
                }
            }).sendEmptyMessage(0);



        }




        public abstract void callbackInUI(boolean isPu, String timeout, String code, Object data);


        public abstract String getQid();



    }

}
