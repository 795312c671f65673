package com.ng.integrations.panverify.request.dto;

import lombok.Data;

@Data
public class InputData {

    private String pan;
    private String name;
    private String fathername;
    private String dob;
}
