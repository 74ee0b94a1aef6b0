/*
 * Retrofit implements these methods, resolving each relative path against the base URL of the
 * ApiConfig that Galvotor builds the service for. A {placeholder} in a path takes its argument as
 * a URL segment, and Retrofit throws before sending if that argument is null. @Query arguments are
 * appended to the URL and @Field arguments fill a url-encoded body; a null value for either is
 * left out. GalvotorCallAdapterFactory turns each return type into the object the caller receives.
 */
package com.galvotor.api;

import com.galvotor.api.dto.AvailableFeatureDTO;
import com.galvotor.api.dto.ConferenceDto;
import com.galvotor.api.dto.ConstraintDto;
import com.galvotor.api.dto.ExhibitorDTO;
import com.galvotor.api.dto.FlowDto;
import com.galvotor.api.dto.FlowEventDto;
import com.galvotor.api.dto.FlowProgressDto;
import com.galvotor.api.dto.JanrainAuthDto;
import com.galvotor.api.dto.JanrainProviderDto;
import com.galvotor.api.dto.MeetingTimeSlotDTO;
import com.galvotor.api.dto.MenuItemDto;
import com.galvotor.api.dto.NotificationSettingDto;
import com.galvotor.api.dto.OnboardingUserDTO;
import com.galvotor.api.dto.SnsEndpointDTO;
import com.galvotor.api.dto.UserDTO;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's REST endpoints. Every call but createSnsEndpoint returns a {@link GalvotorCall}, which
 * runs synchronously and throws {@link GalvotorError} on a non-2xx reply.
 */
public interface GalvotorService {

    /** A conference by numeric id or by application id. */
    @GET("api/conferences/{id}")
    GalvotorCall<ConferenceDto> conference(@Path("id") String idOrApplicationId);

    /**
     * page is always sent, since an int can't be null. A null updatedSince leaves updated_since
     * out of the query.
     */
    @GET("api/conferences")
    GalvotorCall<List<ConferenceDto>> conferences(@Query("page") int page, @Query("updated_since") String updatedSince);

    /**
     * Takes the same paging parameters as conferences.
     */
    @GET("api/exhibitor_conferences")
    GalvotorCall<List<ConferenceDto>> exhibitorConferences(@Query("page") int page, @Query("updated_since") String updatedSince);

    @GET("api/conferences/upcoming")
    GalvotorCall<List<ConferenceDto>> upcomingConferences();

    /**
     * This uses the same path as upcomingConferences. A null terms is left out of the query, so
     * the request becomes identical to upcomingConferences.
     */
    @GET("api/conferences/upcoming")
    GalvotorCall<List<ConferenceDto>> upcomingConferencesByTerms(@Query("terms") String terms);

    @GET("api/conferences/past")
    GalvotorCall<List<ConferenceDto>> pastConferences();

    /**
     * As with the upcoming list, a null terms makes this request identical to pastConferences.
     */
    @GET("api/conferences/past")
    GalvotorCall<List<ConferenceDto>> pastConferencesByTerms(@Query("terms") String terms);

    @GET("api/constraints")
    GalvotorCall<List<ConstraintDto>> constraints();

    @GET("api/flows")
    GalvotorCall<List<FlowDto>> flows();

    @GET("api/flow_events")
    GalvotorCall<List<FlowEventDto>> flowEvents();

    @GET("api/flow_progresses")
    GalvotorCall<List<FlowProgressDto>> flowProgressList();

    @POST("api/flow_progresses")
    GalvotorCall<FlowProgressDto> updateFlowProgress(@Body RequestBody body);

    @GET("api/janrain/providers")
    GalvotorCall<List<JanrainProviderDto>> janrainProviders();

    @GET("api/janrain/auths")
    GalvotorCall<List<JanrainAuthDto>> janrainAuths();

    /**
     * A null providerId is rejected before any request is made. Void means body() returns null;
     * only the status matters.
     */
    @DELETE("api/janrain/auths/{provider_id}")
    GalvotorCall<Void> unlinkAccount(@Path("provider_id") Long providerId);

    /**
     * The token goes as form field token. A null token is left out, leaving the body empty.
     */
    @FormUrlEncoded
    @POST("api/janrain/auths")
    GalvotorCall<JanrainAuthDto> linkAccount(@Field("token") String token);

    /**
     * Sends the same form as linkAccount, but the reply is the user.
     */
    @FormUrlEncoded
    @POST("api/janrain/import_profile")
    GalvotorCall<UserDTO> janrainImportProfile(@Field("token") String token);

    @GET("api/menu_items")
    GalvotorCall<List<MenuItemDto>> menuItems();

    @GET("api/notification_settings")
    GalvotorCall<List<NotificationSettingDto>> notificationSettings();

    /** Signs in: the user with a new token, or 422 for a wrong email or password. */
    @FormUrlEncoded
    @POST("api/sessions")
    GalvotorCall<UserDTO> login(@Field("email") String email, @Field("password") String password);

    @GET("api/users/{id}")
    GalvotorCall<UserDTO> user(@Path("id") Long userId);

    /**
     * Both userId and body must be non-null, since Retrofit rejects a null path or body argument.
     */
    @PUT("api/users/{id}")
    GalvotorCall<UserDTO> updateUser(@Path("id") Long userId, @Body RequestBody body);

    /**
     * Like updateUser, this needs a non-null body.
     */
    @POST("api/users")
    GalvotorCall<UserDTO> signUp(@Body RequestBody body);

    /**
     * The email travels in the URL query, percent-encoded by Retrofit, not in a body.
     */
    @GET("api/users/lookup")
    GalvotorCall<OnboardingUserDTO> lookupByEmail(@Query("email") String email);

    /**
     * Both email and strategy go in the url-encoded body as given.
     */
    @FormUrlEncoded
    @POST("api/users/reset_password")
    GalvotorCall<Void> resetPassword(@Field("email") String email, @Field("strategy") String strategy);

    @POST("api/users/privacy_agree")
    GalvotorCall<Void> privacyAgree();

    /**
     * Expects a body like the one RecommendationTagsForm.getBody builds: level, purpose and
     * comma-joined tag_ids.
     */
    @PUT("api/users/recommendation_tags")
    GalvotorCall<UserDTO> updateRecommendationTags(@Body RequestBody body);

    /** Multipart body of an {@code ItemIconForm}. */
    @POST("api/icons")
    GalvotorCall<Void> createIcon(@Body RequestBody body);

    /**
     * The question travels in the body as the fields of a FeatureAvailabilityForm.
     */
    @POST("api/available_features")
    GalvotorCall<List<AvailableFeatureDTO>> availableFeatures(@Body RequestBody body);

    /**
     * The body comes from a ScheduleAvailabilityForm.
     */
    @POST("api/schedule_availability")
    GalvotorCall<List<MeetingTimeSlotDTO>> scheduleAvailability(@Body RequestBody body);

    // The conference's startup data, fetched by the start's first sync.

    @GET("api/launch_screens")
    GalvotorCall<JsonObject> launchScreens();

    /** i18n key to text. */
    @GET("api/translations")
    GalvotorCall<JsonObject> translations();

    @GET("api/theme")
    GalvotorCall<JsonObject> theme();

    /** The conference's legacy tables: table name to rows. */
    @GET("api/database")
    GalvotorCall<JsonObject> database();

    /**
     * These replies stay untyped JSON arrays, so each caller reads the elements itself.
     */
    @GET("api/ui_sections")
    GalvotorCall<JsonArray> uiSections();

    @GET("api/account_tags")
    GalvotorCall<JsonArray> accountTags();

    @GET("api/ads")
    GalvotorCall<JsonArray> ads();

    @GET("api/disabled_action_types")
    GalvotorCall<JsonArray> disabledActionTypes();

    @GET("api/leaderboard")
    GalvotorCall<JsonArray> leaderboard();

    /**
     * match compares slot strings exactly. Call removePrecision on slots from here before
     * comparing them with slots that carry no fractional seconds.
     */
    @GET("api/meeting_slots")
    GalvotorCall<List<MeetingTimeSlotDTO>> meetingSlots();

    @GET("api/my_exhibitors")
    GalvotorCall<List<ExhibitorDTO>> myExhibitors();

    /** Joins the conference (as an attendee unless already a member); the user as a member. */
    @POST("api/memberships")
    GalvotorCall<UserDTO> joinConference();

    /** Changes recorded for the user at this conference, not yet applied on the device. */
    @GET("api/notifications")
    GalvotorCall<JsonArray> notifications();

    /** Acknowledges a notification once applied. */
    @DELETE("api/notifications/{id}")
    GalvotorCall<Void> deleteNotification(@Path("id") Long id);

    /** A failed reply is returned, not thrown. */
    @FormUrlEncoded
    @POST("api/sns_endpoints")
    Response<SnsEndpointDTO> createSnsEndpoint(@Field("token") String fcmToken);
}
