/*
 * Binds an account address and its AccountPrivilege to the JSON keys address and priv, with
 * accessors that assign and return references directly.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.common.AccountPrivilege;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Address paired with its AccountPrivilege object, both taken as received.
 */
public class BOPAccountPrivResult {

    @JsonProperty("address")
    private String address;

    /**
     * Holds whatever privilege object Jackson builds for priv; it stays null if the key is absent.
     */
    @JsonProperty("priv")
    private AccountPrivilege priv;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPriv(AccountPrivilege priv) {
        this.priv = priv;
    }

    public String getAddress() {
        return address;
    }

    public AccountPrivilege getPriv() {
        return priv;
    }
}
