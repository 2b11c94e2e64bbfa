/*
 * Holds the string array under the JSON key validators; the array reference is stored and returned
 * without copying.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPBlockGetValidatorsResult {
    @JsonProperty("validators")
    private String[] validators;

    public void setValidators(String[] validators) {
        this.validators = validators;
    }

    public String[] getValidators() {
        return validators;
    }
}
