package com.galvotor.db.models;

import com.galvotor.db.DbHelper;
import com.galvotor.db.dao.BaseDao;

import java.util.Map;

/**
 * The phone number of an item (table phones, keyed by z_id and z_type_id).
 */
public class Phone {
    public String number;

    /** The phone whose columns equal params' values; null when there is none. */
    public static Phone findByParams(DbHelper dbHelper, Map<String, Object> params) {
        return new BaseDao(dbHelper).findOne("phones", new String[]{"number"}, params, row -> {
            Phone phone = new Phone();
            phone.number = row.getString("number");
            return phone;
        });
    }
}
