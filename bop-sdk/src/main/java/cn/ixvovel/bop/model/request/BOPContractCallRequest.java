/*
 * Holds the inputs of a contract query: an optional caller address, the contract address, the
 * input text and the two fee values. Unlike the transaction requests it carries no private key,
 * ledger limit or nonce type.
 */
package cn.ixvovel.bop.model.request;

/**
 * 查询合约（不上链）
 */
public class BOPContractCallRequest {

    /**
     * 调用者地址，可选
     */
    private String sourceAddress;

    /**
     * 合约账户地址
     */
    private String contractAddress;

    /**
     * 合约入参
     */
    private String input;

    /**
     * 交易手续费上限，默认 Constant.FEE_LIMIT
     */
    private Long feeLimit;

    /**
     * 打包费用，默认 Constant.GAS_PRICE
     */
    private Long gasPrice;

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setInput(String input) {
        this.input = input;
    }

    /**
     * Neither fee setter applies the default named in the field notes, so an unset value reads
     * back as null.
     */
    public void setFeeLimit(Long feeLimit) {
        this.feeLimit = feeLimit;
    }

    public void setGasPrice(Long gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public String getInput() {
        return input;
    }

    public Long getFeeLimit() {
        return feeLimit;
    }

    public Long getGasPrice() {
        return gasPrice;
    }
}
