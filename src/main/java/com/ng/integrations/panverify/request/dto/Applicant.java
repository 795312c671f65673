/*
 * Carries an applicant's names, gender, identity-document numbers with their issue and expiry
 * dates, birth date and contact details as one mutable request object, with Lombok's @Data
 * generating the accessors, equals, hashCode and toString.
 */
package com.ng.integrations.panverify.request.dto;

import lombok.Data;

@Data
public class Applicant {
    private String Surname;
    private String FirstName;
    private String MiddleName1;
    private String MiddleName2;
    private String MiddleName3;
    /**
     * As a primitive int, an unset gender code reads as 0 rather than null.
     */
    private int GenderCode;
    private String IncomeTaxPAN;
    private String PANIssueDate;
    private String PANExpirationDate;
    private String PassportNumber;
    private String PassportIssueDate;
    private String PassportExpirationDate;
    private String VoterIdentityCard;
    private String VoterIDIssueDate;
    private String VoterIDExpirationDate;
    private String DriverLicenseNumber;
    private String DriverLicenseIssueDate;
    private String DriverLicenseExpirationDate;
    private String RationCardNumber;
    private String RationCardIssueDate;
    private String RationCardExpirationDate;
    private String UniversalIDNumber;
    private String UniversalIDIssueDate;
    private String UniversalIDExpirationDate;
    /**
     * An int, unlike the String document dates; it reads as 0 when never set.
     */
    private int DateOfBirth;
    private String STDPhoneNumber;
    /**
     * A double, so an unset number reads as 0.0.
     */
    private double PhoneNumber;
    private String TelephoneExtension;
    private String TelephoneType;
    private String MobilePhone;
    private String EMailId;
}
