/*
 * Pairs a contract address with the index of the operation it belongs to, read from the JSON keys
 * contract_address and operation_index. When one transaction yields several contracts, the index
 * tells which address belongs to which operation.
 */
package cn.ixvovel.bop.model.response.result.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 创建合约交易中合约的地址
 */
public class ContractAddressInfo {

    /**
     * 合约地址
     */
    @JsonProperty("contract_address")
    private String contractAddress;

    /**
     * 所在操作的序号
     */
    @JsonProperty("operation_index")
    private Integer operationIndex;

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setOperationIndex(Integer operationIndex) {
        this.operationIndex = operationIndex;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public Integer getOperationIndex() {
        return operationIndex;
    }
}
