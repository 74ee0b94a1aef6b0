package com.galvotor.filters;

import com.galvotor.activities.BaseActivity;
import com.galvotor.api.Session;
import com.galvotor.db1.SessionManager;

/**
 * Lets a screen run only for a session whose user may use its conference. With no session the
 * start builds one; a user without access to the conference is sent to login.
 */
public class AuthorizationFilter implements Filter {
    @Override
    public boolean filter(BaseActivity activity) {
        Session session = activity.getConfig().getSessionManager().session();
        if (session != null && (session.getAccount().isAnonymous()
                || (session.getUser() != null && SessionManager.Companion.isAuthorized(session.getConference(), session.getUser())))) {
            return true;
        }
        if (session == null) {
            activity.goRoot();
        } else {
            activity.launchLoginActivity();
            activity.finish();
        }
        return false;
    }
}
