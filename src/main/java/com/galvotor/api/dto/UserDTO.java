package com.galvotor.api.dto;

import com.galvotor.api.Session;

import java.util.List;
import java.util.Map;

/**
 * A user as the backend sends it. Token and password are set locally after sign-up.
 */
public class UserDTO {
    public static final String STATE_UNACTIVATED = "unactivated";
    public static final String STATE_SETTING_PASSWORD = "setting_password";

    public Long id;
    public String email;
    public String loginEmail;
    public String password;
    public String token;
    public String firstName;
    public String lastName;
    /** HTML bio. */
    public String content;
    public String currentState;
    public Object membership;
    public Employee employee;
    public IconDto icon;
    /** The names of the user's interest tags. */
    public List<String> tags;
    /** The recommendation tag ids the user chose at the conference asked: purpose to level to ids. */
    public Map<String, Map<String, List<Long>>> recommendationTags;

    public static class Employee {
        public String position;
        public String organization;
    }

    public boolean isAnonymousUser() {
        return Session.Account.ANONYMOUS_EMAIL.equals(email);
    }

    public boolean isUnactivated() {
        return STATE_UNACTIVATED.equals(currentState);
    }

    public boolean isStateSettingPassword() {
        return STATE_SETTING_PASSWORD.equals(currentState);
    }

    public String getFullName() {
        StringBuilder name = new StringBuilder();
        if (firstName != null) name.append(firstName);
        if (lastName != null) name.append(name.length() > 0 ? " " : "").append(lastName);
        return name.toString();
    }

    public String organization() {
        return employee == null ? null : employee.organization;
    }
}
