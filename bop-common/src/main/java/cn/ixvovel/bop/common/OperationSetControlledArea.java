/*
 * Describes setting the controlled-area flags of one account. sTrusted and sStatus are switches
 * that sit beside the trusted and status values, so a request can carry a trust flag, a status,
 * both or neither; the values come from the ControlledArea.TRUST_FLAG and STATUS_FLAG enums.
 * attributes carries extra key pairs. The class is a plain Jackson bean whose fields and setters
 * carry the keys dest_address, s_trusted and s_status.
 */
package cn.ixvovel.bop.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 描述：设置受控域
 */
public class OperationSetControlledArea {
    /**
     * 填写待设置的账户
     */
    @JsonProperty(value = "dest_address")
    private String destAddress;

    /**
     * 是否设置信任域标记
     */
    @JsonProperty(value = "s_trusted")
    private Boolean sTrusted;

    /**
     * 是否设置状态标记
     */
    @JsonProperty(value = "s_status")
    private Boolean sStatus;

    /**
     * 信任域标记
     */
    private ControlledArea.TRUST_FLAG trusted;

    /**
     * 当前状态:注册、锁定、激活、冻结
     */
    private ControlledArea.STATUS_FLAG status;

    /**
     * 扩展入力设定
     */
    private List<KeyPair> attributes;

    public String getDestAddress() {
        return destAddress;
    }

    public Boolean getSTrusted() {
        return sTrusted;
    }

    public Boolean getSStatus() {
        return sStatus;
    }

    public ControlledArea.TRUST_FLAG getTrusted() {
        return trusted;
    }

    public ControlledArea.STATUS_FLAG getStatus() {
        return status;
    }

    public List<KeyPair> getAttributes() {
        return attributes;
    }

    @JsonProperty(value = "dest_address")
    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    @JsonProperty(value = "s_trusted")
    public void setSTrusted(Boolean sTrusted) {
        this.sTrusted = sTrusted;
    }

    @JsonProperty(value = "s_status")
    public void setSStatus(Boolean sStatus) {
        this.sStatus = sStatus;
    }

    public void setTrusted(ControlledArea.TRUST_FLAG trusted) {
        this.trusted = trusted;
    }

    public void setStatus(ControlledArea.STATUS_FLAG status) {
        this.status = status;
    }

    public void setAttributes(List<KeyPair> attributes) {
        this.attributes = attributes;
    }

    public OperationSetControlledArea() {
    }

    /**
     * Arguments follow field order; each switch and its flag value are stored independently, so a
     * switch left false or null alongside a set flag value is accepted without complaint.
     */
    public OperationSetControlledArea(String destAddress, Boolean sTrusted, Boolean sStatus, ControlledArea.TRUST_FLAG trusted, ControlledArea.STATUS_FLAG status, List<KeyPair> attributes) {
        this.destAddress = destAddress;
        this.sTrusted = sTrusted;
        this.sStatus = sStatus;
        this.trusted = trusted;
        this.status = status;
        this.attributes = attributes;
    }
}
