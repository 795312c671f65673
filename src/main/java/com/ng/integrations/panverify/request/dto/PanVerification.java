/*
 * Lombok @Data bean pairing an InputData list with userId and recordsCount strings.
 */
package com.ng.integrations.panverify.request.dto;

import java.util.ArrayList;

import lombok.Data;

@Data
public class PanVerification {

    private ArrayList<InputData> inputData;
    private String userId;
    private String recordsCount;
}
