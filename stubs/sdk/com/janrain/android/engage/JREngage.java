package com.janrain.android.engage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.janrain.android.engage.types.JRDictionary;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Janrain Engage social sign-in SDK, which no registry serves. The sign-in service
 * is not rebuilt: its dialog signs in at once, answering the delegates on the main thread with a
 * token of the form "janrain-&lt;provider&gt;-&lt;random&gt;", which the backend stand-in accepts.
 */
public class JREngage {
    private static JREngage sInstance;

    private final List<JREngageDelegate> mDelegates = new ArrayList<>();

    public static JREngage initInstance(Activity activity, String appId, String tokenUrl, JREngageDelegate delegate) {
        sInstance = new JREngage();
        if (delegate != null) sInstance.addDelegate(delegate);
        return sInstance;
    }

    public static JREngage getInstance() {
        return sInstance;
    }

    public synchronized void addDelegate(JREngageDelegate delegate) {
        if (!mDelegates.contains(delegate)) mDelegates.add(delegate);
    }

    public synchronized void removeDelegate(JREngageDelegate delegate) {
        mDelegates.remove(delegate);
    }

    public void showAuthenticationDialog(Activity activity, final String provider) {
        final JRDictionary authInfo = new JRDictionary();
        authInfo.put("token", "janrain-" + provider + "-" + UUID.randomUUID());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<JREngageDelegate> delegates;
                synchronized (JREngage.this) {
                    delegates = new ArrayList<>(mDelegates);
                }
                for (JREngageDelegate delegate : delegates) {
                    delegate.jrAuthenticationDidSucceedForUser(authInfo, provider);
                }
            }
        });
    }
}
