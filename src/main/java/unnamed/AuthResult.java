/*
 * Parses the result map once, in the constructor. The getters only return what it found, and each
 * stays null when its part is missing. A null map leaves all three null, and a map without result
 * leaves only the status set.
 */
package unnamed;

import java.util.Map;

/**
 * The result map of an Alipay authorisation: resultStatus, memo and result, whose
 * "&"-separated fields hold result_code and auth_code (with quotes when removeBrackets is false).
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Each &-separated field keeps what follows its first '='. A field without '=' stays
        // whole, since indexOf gives -1. Example: result_code="200" with removeBrackets gives 200.
        for (String field : result.split("&")) {
            String value = field.substring(field.indexOf('=') + 1);
            // The length check is needed because a lone quote both starts and ends the value, and
            // substring(1, 0) would throw.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            // Fields are matched by prefix, so a later field with the same prefix replaces an
            // earlier value.
            if (field.startsWith("result_code")) {
                resultCode = value;
            } else if (field.startsWith("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
