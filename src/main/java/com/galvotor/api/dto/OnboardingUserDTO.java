package com.galvotor.api.dto;

/**
 * What the backend tells of an email at onboarding: whether an account has it, and whether it is
 * active.
 */
public class OnboardingUserDTO {
    public String email;
    public String phone;
    public boolean active;
    public boolean accountFound;
}
