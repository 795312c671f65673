/*
 * Lombok @Data bean carrying the XMLUser and XMLPassword values for a request.
 */
package com.ng.integrations.panverify.request.dto;

import lombok.Data;

@Data
public class Identification {

    private String XMLUser;
    private String XMLPassword;
}
