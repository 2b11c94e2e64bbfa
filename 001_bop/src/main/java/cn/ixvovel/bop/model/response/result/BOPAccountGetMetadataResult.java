package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.model.response.result.data.MetadataInfo;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Wraps the "metadatas" array of a metadata query.
 */
public class BOPAccountGetMetadataResult {
    /**
     * Null when the key is absent, which differs from an empty array.
     */
    @JsonProperty("metadatas")
    private MetadataInfo[] metadatas;

    public void setMetadatas(MetadataInfo[] metadatas) {
        this.metadatas = metadatas;
    }

    public MetadataInfo[] getMetadatas() {
        return metadatas;
    }
}
