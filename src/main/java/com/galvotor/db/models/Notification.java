package com.galvotor.db.models;

import com.galvotor.api.Galvotor;
import com.galvotor.api.GalvotorService;
import com.galvotor.api.dto.UserDTO;
import com.galvotor.db.AppConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A change the backend recorded for the user (an action such as "USER_UPDATED_USER"), waiting to
 * be applied on this device. The backend keeps it until {@link #delete()} acknowledges it.
 */
public class Notification {
    private final AppConfig mAppConfig;
    private final long mId;
    private final String mNotificationType;
    private final String mActionTime;

    private Notification(AppConfig appConfig, JsonObject json) {
        mAppConfig = appConfig;
        mId = json.get("id").getAsLong();
        mNotificationType = json.get("notification_type").getAsString();
        mActionTime = json.get("action_time").isJsonNull() ? null : json.get("action_time").getAsString();
    }

    private static GalvotorService service(AppConfig appConfig) {
        return Galvotor.getInstance(appConfig.getApiConfig()).getService();
    }

    /** The pending notifications of the parent conference, then of the conference (once if they are one). */
    public static List<Notification> findAll(AppConfig parentConferenceConfig, AppConfig config) {
        List<Notification> notifications = new ArrayList<>();
        for (AppConfig appConfig : parentConferenceConfig == config
                ? new AppConfig[]{config} : new AppConfig[]{parentConferenceConfig, config}) {
            for (JsonElement json : service(appConfig).notifications().body()) {
                notifications.add(new Notification(appConfig, json.getAsJsonObject()));
            }
        }
        return notifications;
    }

    public String getNotificationType() {
        return mNotificationType;
    }

    public String getActionTime() {
        return mActionTime;
    }

    /** A changed user is fetched again into the conference database; other types need no local work. */
    public void process() throws Exception {
        if ("USER_UPDATED_USER".equals(mNotificationType)) {
            Long userId = mAppConfig.getSession().getUserId();
            UserDTO user = service(mAppConfig).user(userId).body();
            User.createOrUpdate(mAppConfig.getDbHelper(), user, userId);
        }
    }

    public void delete() {
        service(mAppConfig).deleteNotification(mId).body();
    }
}
