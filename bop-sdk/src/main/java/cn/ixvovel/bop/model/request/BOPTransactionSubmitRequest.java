/*
 * Carries a serialized transaction blob and its signatures for submission, either as an array of
 * Signature objects or as one signData and publicKey pair. addSignature builds the array one entry
 * at a time and keeps the signatures in the order they were added.
 */
package cn.ixvovel.bop.model.request;

import cn.ixvovel.bop.common.Signature;

import java.util.Arrays;

/**
 * 提交已签名的交易；signatures 非空时优先，否则用 signData 和 publicKey
 */
public class BOPTransactionSubmitRequest {

    /**
     * 序列化后的交易 blob
     */
    private String serialization;

    /**
     * 签名列表
     */
    private Signature[] signatures;

    /**
     * 单个签名数据
     */
    private String signData;

    /**
     * 单个签名的公钥
     */
    private String publicKey;

    public void setSerialization(String serialization) {
        this.serialization = serialization;
    }

    public void setSignatures(Signature[] signatures) {
        this.signatures = signatures;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getSerialization() {
        return serialization;
    }

    public Signature[] getSignatures() {
        return signatures;
    }

    public String getSignData() {
        return signData;
    }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * Appends a signature after the existing ones.
     */
    public void addSignature(String publicKey, String signData) {
        Signature signature = new Signature(publicKey, signData);
        // The first signature creates a one-element array. Each later one copies into an array one
        // slot longer, for example from length 1 to 2, with the new signature placed last.
        if (signatures == null) {
            signatures = new Signature[]{signature};
            return;
        }
        signatures = Arrays.copyOf(signatures, signatures.length + 1);
        signatures[signatures.length - 1] = signature;
    }
}
