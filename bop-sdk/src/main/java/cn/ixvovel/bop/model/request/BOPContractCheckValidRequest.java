/*
 * Holds the contract address to check; the setter itself checks nothing and stores any string or
 * null.
 */
package cn.ixvovel.bop.model.request;

/**
 * 检查合约账户地址是否有效
 */
public class BOPContractCheckValidRequest {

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
