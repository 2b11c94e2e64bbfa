/*
 * Wraps the KeyPair array found under the JSON key metadatas; the setter and getter store and
 * return the same array reference.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.common.KeyPair;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPAccountGetMetadataResult {
    @JsonProperty("metadatas")
    private KeyPair[] metadatas;

    public void setMetadatas(KeyPair[] metadatas) {
        this.metadatas = metadatas;
    }

    public KeyPair[] getMetadatas() {
        return metadatas;
    }
}
