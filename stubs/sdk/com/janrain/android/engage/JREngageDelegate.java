package com.janrain.android.engage;

import com.janrain.android.engage.net.async.HttpResponseHeaders;
import com.janrain.android.engage.types.JRActivityObject;
import com.janrain.android.engage.types.JRDictionary;

/**
 * Stand-in for the Janrain Engage SDK's callbacks (see JREngage).
 */
public interface JREngageDelegate {
    void jrAuthenticationDidSucceedForUser(JRDictionary authInfo, String provider);

    void jrAuthenticationDidNotComplete();

    void jrEngageDialogDidFailToShowWithError(JREngageError error);

    void jrAuthenticationDidFailWithError(JREngageError error, String provider);

    void jrAuthenticationCallToTokenUrlDidFail(String tokenUrl, JREngageError error, String provider);

    void jrSocialDidCompletePublishing();

    void jrAuthenticationDidReachTokenUrl(String tokenUrl, HttpResponseHeaders response, String payload, String provider);

    void jrSocialDidNotCompletePublishing();

    void jrSocialPublishJRActivityDidFail(JRActivityObject activity, JREngageError error, String provider);

    void jrSocialDidPublishJRActivity(JRActivityObject activity, String provider);
}
