/*
 * Pairs an account address with its signing weight; OperationSetPrivilege and
 * OperationSetSignerWeight hold lists of these, and both fields map to JSON under their Java
 * names.
 */
package cn.ixvovel.bop.common;

/**
 * 描述：设置签名者
 */
public class Signer {
    /**
     * 地址
     */
    private String address;

    /**
     * 权重
     */
    private Long weight;

    public String getAddress() {
        return address;
    }

    public Long getWeight() {
        return weight;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWeight(Long weight) {
        this.weight = weight;
    }

    public Signer() {
    }

    public Signer(String address, Long weight) {
        this.address = address;
        this.weight = weight;
    }
}
