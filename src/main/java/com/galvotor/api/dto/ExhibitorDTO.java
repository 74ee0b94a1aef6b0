package com.galvotor.api.dto;

/**
 * The exhibitor a user represents.
 */
public class ExhibitorDTO {
    public Long id;
    public String name;
    public IconDto icon;
}
