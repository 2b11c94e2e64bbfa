/*
 * Carries a burn operation: the address whose bop is destroyed, the amount and the domain id. It
 * is a Jackson-mapped bean with a no-argument constructor for deserialization and a full
 * constructor for direct building.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 描述：销毁bop
 */
public class OperationDestroyed {
    /**
     * 销毁bop的账户地址
     */
    @JsonProperty("dest_address")
    private String destAddress;

    /**
     * 被销毁的bop数量
     */
    private Long amount;

    /**
     * 域id
     */
    private Long domainid;

    public String getDestAddress() {
        return destAddress;
    }

    public Long getAmount() {
        return amount;
    }

    public Long getDomainid() {
        return domainid;
    }

    @JsonProperty("dest_address")
    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setDomainid(Long domainid) {
        this.domainid = domainid;
    }

    public OperationDestroyed() {
    }

    public OperationDestroyed(String destAddress, Long amount, Long domainid) {
        this.destAddress = destAddress;
        this.amount = amount;
        this.domainid = domainid;
    }
}
