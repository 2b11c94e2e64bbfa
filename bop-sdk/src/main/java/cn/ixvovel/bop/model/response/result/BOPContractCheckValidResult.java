/*
 * Holds the is_valid flag under the Java name valid; a Boolean, so it is null when the key is
 * absent.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPContractCheckValidResult {

    @JsonProperty("is_valid")
    private Boolean valid;

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public Boolean getValid() {
        return valid;
    }
}
