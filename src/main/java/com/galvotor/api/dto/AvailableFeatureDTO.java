package com.galvotor.api.dto;

import java.util.List;

/**
 * A bookable feature (a meeting location) and the accounts it is assigned to.
 */
public class AvailableFeatureDTO {
    public long id;
    public String displayValue;
    public List<AccountDTO> assignments;
}
