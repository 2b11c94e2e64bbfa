/*
 * Jackson-mapped view of an account's state: address, balance, nonce, transfer flag, privilege,
 * contract and metadata hash. Each field is bound to a snake_case JSON key by its annotation, and
 * the accessors pass values straight through.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.common.Contract;
import cn.ixvovel.bop.common.AccountPrivilege;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPAccountGetInfoResult {

    @JsonProperty("address")
    private String address;

    /**
     * Boxed and without a default, unlike BOPAccountGetBalanceResult, so a missing key leaves null
     * and a caller that unboxes it must check first.
     */
    @JsonProperty("balance")
    private Long balance;

    @JsonProperty("nonce")
    private Long nonce;

    /**
     * Mapped from auth_transfer; a Boolean, so an absent key gives null rather than false.
     */
    @JsonProperty("auth_transfer")
    private Boolean authTransfer;

    @JsonProperty("priv")
    private AccountPrivilege priv;

    @JsonProperty("contract")
    private Contract contract;

    /**
     * Mapped from metadatas_hash; only the hash is held here, not the metadata entries themselves.
     */
    @JsonProperty("metadatas_hash")
    private String metadatasHash;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public void setNonce(Long nonce) {
        this.nonce = nonce;
    }

    public void setAuthTransfer(Boolean authTransfer) {
        this.authTransfer = authTransfer;
    }

    public void setPriv(AccountPrivilege priv) {
        this.priv = priv;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public void setMetadatasHash(String metadatasHash) {
        this.metadatasHash = metadatasHash;
    }

    public String getAddress() {
        return address;
    }

    public Long getBalance() {
        return balance;
    }

    public Long getNonce() {
        return nonce;
    }

    public Boolean getAuthTransfer() {
        return authTransfer;
    }

    public AccountPrivilege getPriv() {
        return priv;
    }

    public Contract getContract() {
        return contract;
    }

    public String getMetadatasHash() {
        return metadatasHash;
    }
}
