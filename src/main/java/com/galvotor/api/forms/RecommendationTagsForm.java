package com.galvotor.api.forms;

import java.util.Set;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * The tags a user chose at one level ("primary" or "secondary") for one purpose ("describes" or
 * "desires"), sent with their ids comma-joined in tag_ids. Java, because its callers use both the
 * property and the getter and setter forms.
 */
public class RecommendationTagsForm {
    private Set<Long> mTagIds;
    private String mLevel;
    private String mPurpose;

    public Set<Long> getTagIds() {
        return mTagIds;
    }

    public void setTagIds(Set<Long> tagIds) {
        mTagIds = tagIds;
    }

    public String getLevel() {
        return mLevel;
    }

    public void setLevel(String level) {
        mLevel = level;
    }

    public String getPurpose() {
        return mPurpose;
    }

    public void setPurpose(String purpose) {
        mPurpose = purpose;
    }

    public RequestBody getBody() {
        StringBuilder ids = new StringBuilder();
        for (Long id : mTagIds) {
            ids.append(ids.length() > 0 ? "," : "").append(id);
        }
        return new FormBody.Builder()
                .add("level", mLevel)
                .add("purpose", mPurpose)
                .add("tag_ids", ids.toString())
                .build();
    }
}
