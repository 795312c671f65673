/*
 * Holds the application fields of a request as a Lombok @Data bean, so unset int fields default to
 * zero.
 */
package com.ng.integrations.panverify.request.dto;

import lombok.Data;

@Data
public class Application {

    private String FTReferenceNumber;

    private String CustomerReferenceID;

    private int EnquiryReason;

    private int FinancePurpose;

    private int AmountFinanced;

    private int DurationOfAgreement;

    private int ScoreFlag;

    private int PSVFlag;
}
