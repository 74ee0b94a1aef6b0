package com.galvotor.db.models;

import com.galvotor.db.DbHelper;
import com.galvotor.db.dao.BaseDao;

import java.util.Map;

/**
 * The postal address of an item (table addresses, keyed by z_id and z_type_id).
 */
public class Address {
    private static final String[] COLUMNS = {"street", "city", "country"};

    public String street;
    public String city;
    public String country;

    /** The address whose columns equal params' values; null when there is none. */
    public static Address findByParams(DbHelper dbHelper, Map<String, Object> params) {
        return new BaseDao(dbHelper).findOne("addresses", COLUMNS, params, row -> {
            Address address = new Address();
            address.street = row.getString("street");
            address.city = row.getString("city");
            address.country = row.getString("country");
            return address;
        });
    }
}
