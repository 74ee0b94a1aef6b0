/*
 * An account id and type, as listed in AvailableFeatureDTO.assignments.
 */
package com.galvotor.api.dto;

public class AccountDTO {
    public long id;
    public String type;
}
