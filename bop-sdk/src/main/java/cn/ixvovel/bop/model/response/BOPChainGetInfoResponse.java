/*
 * Chain information response that does not extend BOPBaseResponse. It declares its own error code,
 * description, success flag and trace, plus chain fields placed directly on the object instead of
 * inside a nested result. Jackson maps each field to a snake_case key through JsonProperty. The
 * error fields are filled through buildResponse, which takes an SdkError or raw values but has no
 * CoreError overload. All the other fields are set and read only through plain setters and
 * getters.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.bop.exception.SdkError;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPChainGetInfoResponse {
    /**
     * These four fields use the same JSON keys as BOPBaseResponse, so the error part of the JSON
     * has the same shape as other responses, but this class is not a BOPBaseResponse in Java.
     */
    @JsonProperty("error_code")
    protected Integer errorCode;
    @JsonProperty("error_desc")
    protected String errorDesc;
    @JsonProperty("success")
    protected Boolean success;
    @JsonProperty("trace")
    protected String trace;

    /**
     * Every chain field is a String, including the current time and the websocket port, so the
     * values are kept as text exactly as they arrive. Any that are missing from the JSON stay
     * null.
     */
    @JsonProperty("address_prefix")
    protected String addressPrefix;
    @JsonProperty("chain_version")
    protected String chainVersion;
    @JsonProperty("current_time")
    protected String currentTime;
    @JsonProperty("hash_type")
    protected String hashType;
    @JsonProperty("ledger_version")
    protected String ledgerVersion;
    @JsonProperty("network_id")
    protected String networkId;
    @JsonProperty("chain_code")
    protected String chainCode;
    @JsonProperty("license_version")
    protected String licenseVersion;
    @JsonProperty("monitor_version")
    protected String monitorVersion;
    @JsonProperty("overlay_version")
    protected String overlayVersion;
    @JsonProperty("websocket_port")
    protected String websocketPort;

    /**
     * Writes only the code and description. The chain fields, success and trace are left
     * unchanged, and a null sdkError throws NullPointerException.
     */
    public void buildResponse(SdkError sdkError) {
        this.errorCode = sdkError.getCode();
        this.errorDesc = sdkError.getDescription();
    }

    /**
     * Raw-value form; the int code is boxed into the Integer field.
     */
    public void buildResponse(int errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    /**
     * Chain setters store the value exactly as given, with no parsing or checks, so an empty or
     * null string is kept as is.
     */
    public void setAddressPrefix(String addressPrefix) {
        this.addressPrefix = addressPrefix;
    }

    public void setChainVersion(String chainVersion) {
        this.chainVersion = chainVersion;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setHashType(String hashType) {
        this.hashType = hashType;
    }

    public void setLedgerVersion(String ledgerVersion) {
        this.ledgerVersion = ledgerVersion;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public void setChainCode(String chainCode) {
        this.chainCode = chainCode;
    }

    public void setLicenseVersion(String licenseVersion) {
        this.licenseVersion = licenseVersion;
    }

    public void setMonitorVersion(String monitorVersion) {
        this.monitorVersion = monitorVersion;
    }

    public void setOverlayVersion(String overlayVersion) {
        this.overlayVersion = overlayVersion;
    }

    public void setWebsocketPort(String websocketPort) {
        this.websocketPort = websocketPort;
    }

    public Integer getErrorCode() {
        return this.errorCode;
    }

    public String getErrorDesc() {
        return this.errorDesc;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public String getTrace() {
        return this.trace;
    }

    public String getAddressPrefix() {
        return this.addressPrefix;
    }

    public String getChainVersion() {
        return this.chainVersion;
    }

    public String getCurrentTime() {
        return this.currentTime;
    }

    public String getHashType() {
        return this.hashType;
    }

    public String getLedgerVersion() {
        return this.ledgerVersion;
    }

    public String getNetworkId() {
        return this.networkId;
    }

    public String getChainCode() {
        return this.chainCode;
    }

    public String getLicenseVersion() {
        return this.licenseVersion;
    }

    public String getMonitorVersion() {
        return this.monitorVersion;
    }

    public String getOverlayVersion() {
        return this.overlayVersion;
    }

    /**
     * Returns the port as the text that was stored; callers that need a number must parse it
     * themselves and handle null.
     */
    public String getWebsocketPort() {
        return this.websocketPort;
    }
}
