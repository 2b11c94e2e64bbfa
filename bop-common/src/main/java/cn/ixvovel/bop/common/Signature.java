/*
 * Holds one signature over a transaction: the signer's public key in hex under public_key and the
 * signature under sign_data. TransactionEnv keeps a list of these beside the transaction they
 * sign.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 描述：交易签名
 */
public class Signature {
    /**
     * 十六进制公钥
     */
    @JsonProperty("public_key")
    private String publicKey;

    /**
     * 表示使用私钥对transaction_Env.transaction_ 的 serialize<common::Transaction>后的字节数组进行签名后的签名
     */
    @JsonProperty("sign_data")
    private String signData;

    public String getPublicKey() {
        return publicKey;
    }

    public String getSignData() {
        return signData;
    }

    @JsonProperty("public_key")
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @JsonProperty("sign_data")
    public void setSignData(String signData) {
        this.signData = signData;
    }

    public Signature() {
    }

    /**
     * Takes the public key first, then the signature data; both Strings are stored as given, so
     * swapped arguments compile.
     */
    public Signature(String publicKey, String signData) {
        this.publicKey = publicKey;
        this.signData = signData;
    }
}
