/*
 * Top-level request bean grouping seven nested parts, with accessors generated by Lombok @Data;
 * any part left unset stays null.
 */
package com.ng.integrations.panverify.request.dto;

import lombok.Data;

@Data
public class INProfileRequest {

    private Identification Identification;

    private Application Application;

    private Applicant Applicant;

    private Details Details;

    private Address Address;

    private AdditionalAddressFlag AdditionalAddressFlag;

    private AdditionalAddress AdditionalAddress;


}
