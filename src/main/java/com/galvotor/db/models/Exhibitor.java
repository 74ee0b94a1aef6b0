package com.galvotor.db.models;

import com.galvotor.db.DbHelper;
import com.galvotor.db.dao.BaseDao;

import java.util.Collections;

/**
 * An exhibitor of the conference (table exhibitors). The contact screen fills in its address and
 * phone.
 */
public class Exhibitor {
    private long mId;
    private String mIconUri;
    public Address address;
    public Phone phone;

    /** Null when no such exhibitor is stored. */
    public static Exhibitor findById(DbHelper dbHelper, Long id) {
        return new BaseDao(dbHelper).findOne("exhibitors", new String[]{"id", "icon_uri"},
                Collections.<String, Object>singletonMap("id", id), row -> {
                    Exhibitor exhibitor = new Exhibitor();
                    exhibitor.mId = row.getLong("id");
                    exhibitor.mIconUri = row.getString("icon_uri");
                    return exhibitor;
                });
    }

    public void setId(long id) {
        mId = id;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }
}
