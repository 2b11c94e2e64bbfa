/*
 * Wraps the list found under contract_address_infos. Jackson builds each ContractAddressInfo
 * element, and the getter hands back the same list reference.
 */
package cn.ixvovel.bop.model.response.result;

import cn.ixvovel.bop.model.response.result.data.ContractAddressInfo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class BOPContractGetAddressResult {
    @JsonProperty("contract_address_infos")
    private List<ContractAddressInfo> contractAddressInfos;

    public void setContractAddressInfos(List<ContractAddressInfo> contractAddressInfos) {
        this.contractAddressInfos = contractAddressInfos;
    }

    public List<ContractAddressInfo> getContractAddressInfos() {
        return contractAddressInfos;
    }
}
