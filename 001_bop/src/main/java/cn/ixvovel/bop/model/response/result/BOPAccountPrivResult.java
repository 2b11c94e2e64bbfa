package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.model.response.result.data.Priv;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Address paired with its Priv object, both taken as received.
 */
public class BOPAccountPrivResult {

    @JsonProperty("address")
    private String address;

    @JsonProperty("priv")
    private Priv priv;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPriv(Priv priv) {
        this.priv = priv;
    }

    public String getAddress() {
        return address;
    }

    public Priv getPriv() {
        return priv;
    }
}
