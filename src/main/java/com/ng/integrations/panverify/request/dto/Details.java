/*
 * Lombok @Data bean holding applicant details, each as a String that stays null when unset.
 */
package com.ng.integrations.panverify.request.dto;

import lombok.Data;

@Data
public class Details {

    private String Income;

    private String MaritalStatus;

    private String EmployStatus;

    private  String TimeWithEmploy;

    private  String NumberOfMajorCreditCardHeld;
}
