package com.galvotor.api.dto;

/**
 * The push endpoint the backend registered for a device token.
 */
public class SnsEndpointDTO {
    public String arn;
}
