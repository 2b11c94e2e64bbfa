/*
 * Mirrors one transaction operation for JSON: a type, an optional source address and metadata
 * text, and one payload field for each kind of operation. Jackson maps each camel-case field to
 * its snake_case name through @JsonProperty on both the field and its setter, so reading and
 * writing use the same names. The type tells which payload field is meant, but nothing in the
 * class ties the two together; a caller can set any payload, several, or none. The log and destroy
 * fields carry no annotation and appear in JSON under those plain names.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 描述：交易中的一个操作，按类型只填对应的一项
 */
public class Operation {
    /**
     * 操作类型，顺序与链上编号一致
     */
    public enum Type {
        /**
         * Declared first, so UNKNOWN has ordinal 0; each later constant's ordinal is its position,
         * up to FREEZE_ACCOUNT at 10.
         */
        UNKNOWN,
        CREATE_ACCOUNT,
        PAY_COIN,
        SET_PRIVILEGE,
        SET_SIGNER_WEIGHT,
        SET_THRESHOLD,
        LOG,
        UPGRADE_CONTRACT,
        SET_CONTROLLED_AREA,
        DESTROY,
        FREEZE_ACCOUNT
    }

    /**
     * 操作类型
     */
    private Type type;

    /**
     * 操作源账户地址，为空时取交易源账户
     */
    @JsonProperty("source_address")
    private String sourceAddress;

    /**
     * 操作备注
     */
    private String metadata;

    /**
     * 创建账户
     */
    @JsonProperty("create_account")
    private OperationCreateAccount createAccount;

    /**
     * 转账
     */
    @JsonProperty("pay_coin")
    private OperationPayCoin payCoin;

    /**
     * 设置账户权限
     */
    @JsonProperty("set_privilege")
    private OperationSetPrivilege setPrivilege;

    /**
     * 设置签名人权重
     */
    @JsonProperty("set_signer_weight")
    private OperationSetSignerWeight setSignerWeight;

    /**
     * 设置门限
     */
    @JsonProperty("set_threshold")
    private OperationSetThreshold setThreshold;

    /**
     * 日志
     */
    private OperationLog log;

    /**
     * 升级合约
     */
    @JsonProperty("upgrade_contract")
    private OperationUpgradeContract upgradeContract;

    /**
     * 设置受控域
     */
    @JsonProperty("set_controlled_area")
    private OperationSetControlledArea setControlledArea;

    /**
     * 销毁bop
     */
    private OperationDestroyed destroy;

    /**
     * 冻结账户
     */
    @JsonProperty("freeze_account")
    private OperationFreezeAccount freezeAccount;

    /**
     * Jackson writes the enum by its constant name by default, for example PAY_COIN, rather than
     * by its ordinal.
     */
    public Type getType() {
        return type;
    }

    /**
     * Jackson joins this getter, the field and the annotated setter into one property, so the
     * value is written out as source_address even though the getter has no annotation.
     */
    public String getSourceAddress() {
        return sourceAddress;
    }

    public String getMetadata() {
        return metadata;
    }

    public OperationCreateAccount getCreateAccount() {
        return createAccount;
    }

    public OperationPayCoin getPayCoin() {
        return payCoin;
    }

    public OperationSetPrivilege getSetPrivilege() {
        return setPrivilege;
    }

    public OperationSetSignerWeight getSetSignerWeight() {
        return setSignerWeight;
    }

    public OperationSetThreshold getSetThreshold() {
        return setThreshold;
    }

    /**
     * No annotation is needed here: the field, getter and setter names already give the JSON name
     * log.
     */
    public OperationLog getLog() {
        return log;
    }

    public OperationUpgradeContract getUpgradeContract() {
        return upgradeContract;
    }

    public OperationSetControlledArea getSetControlledArea() {
        return setControlledArea;
    }

    /**
     * The field is named destroy while its type is OperationDestroyed; the JSON name follows the
     * field and accessors, so it is destroy.
     */
    public OperationDestroyed getDestroy() {
        return destroy;
    }

    public OperationFreezeAccount getFreezeAccount() {
        return freezeAccount;
    }

    /**
     * Changing the type does not clear the payload set for an earlier type; both stay on the
     * object.
     */
    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Without this annotation on the setter, input would still match through the annotated field,
     * but keeping both lets the setter run during deserialization.
     */
    @JsonProperty("source_address")
    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    @JsonProperty("create_account")
    public void setCreateAccount(OperationCreateAccount createAccount) {
        this.createAccount = createAccount;
    }

    @JsonProperty("pay_coin")
    public void setPayCoin(OperationPayCoin payCoin) {
        this.payCoin = payCoin;
    }

    @JsonProperty("set_privilege")
    public void setSetPrivilege(OperationSetPrivilege setPrivilege) {
        this.setPrivilege = setPrivilege;
    }

    @JsonProperty("set_signer_weight")
    public void setSetSignerWeight(OperationSetSignerWeight setSignerWeight) {
        this.setSignerWeight = setSignerWeight;
    }

    @JsonProperty("set_threshold")
    public void setSetThreshold(OperationSetThreshold setThreshold) {
        this.setThreshold = setThreshold;
    }

    public void setLog(OperationLog log) {
        this.log = log;
    }

    @JsonProperty("upgrade_contract")
    public void setUpgradeContract(OperationUpgradeContract upgradeContract) {
        this.upgradeContract = upgradeContract;
    }

    @JsonProperty("set_controlled_area")
    public void setSetControlledArea(OperationSetControlledArea setControlledArea) {
        this.setControlledArea = setControlledArea;
    }

    /**
     * No annotation: the property name destroy comes from this setter and the matching getter.
     */
    public void setDestroy(OperationDestroyed destroy) {
        this.destroy = destroy;
    }

    @JsonProperty("freeze_account")
    public void setFreezeAccount(OperationFreezeAccount freezeAccount) {
        this.freezeAccount = freezeAccount;
    }
}
