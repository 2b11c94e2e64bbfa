/*
 * Holds the contract address for an info query; any string or null is stored unchecked.
 */
package cn.ixvovel.bop.model.request;

/**
 * 获取合约信息
 */
public class BOPContractGetInfoRequest {

    /**
     * 合约账户地址
     */
    private String contractAddress;

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public String getContractAddress() {
        return contractAddress;
    }
}
