package com.ng.integrations.panverify.request.dto;

import java.util.ArrayList;

import lombok.Data;

@Data
public class PanVerificationDTO {

    private ArrayList<InputData> inputData;
    private String signature;
}
