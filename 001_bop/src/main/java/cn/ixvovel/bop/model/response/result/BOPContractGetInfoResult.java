package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.model.response.result.data.ContractInfo;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Wraps the "contract" object of a contract lookup.
 */
public class BOPContractGetInfoResult {

    @JsonProperty("contract")
    private ContractInfo contract;

    public void setContract(ContractInfo contract) {
        this.contract = contract;
    }

    public ContractInfo getContract() {
        return contract;
    }
}
