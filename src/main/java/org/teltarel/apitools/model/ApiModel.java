/*
 * Jackson-bound holder for one API entry, mapped from the JSON keys "BaseName" and "FullName".
 */
package org.teltarel.apitools.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ApiModel {

    @JsonProperty("BaseName")
    public String baseName;

    @JsonProperty("FullName")
    public String fullName;
}
