/*
 * Wraps the single Contract object read from the JSON key contract, the same type that
 * BOPAccountGetInfoResult also carries.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.common.Contract;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPContractGetInfoResult {

    @JsonProperty("contract")
    private Contract contract;

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public Contract getContract() {
        return contract;
    }
}
