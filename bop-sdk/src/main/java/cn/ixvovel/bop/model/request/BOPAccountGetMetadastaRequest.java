/*
 * Holds the address and optional key of a metadata query. Both setters store their values
 * unchecked, and a key that is never set reads back as null.
 */
package cn.ixvovel.bop.model.request;

/**
 * 获取账户元数据；key 为空时返回全部
 */
public class BOPAccountGetMetadastaRequest {

    /**
     * 账户地址
     */
    private String address;

    /**
     * 元数据的键，可选
     */
    private String key;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAddress() {
        return address;
    }

    public String getKey() {
        return key;
    }
}
