/*
 * Base for response models: it holds the error code, error description, success flag and trace,
 * which Jackson maps to snake_case JSON keys. Subclasses add a typed result and their own
 * buildResponse overloads. These overloads write the protected fields directly.
 */
package cn.ixvovel.bop.model.response;

import cn.ixvovel.core.exception.CoreError;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPBaseResponse {
    /**
     * Protected so subclass buildResponse overloads can assign it without going through setters;
     * it is an Integer, so it is null until set.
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
     * Sets only the code and description; success and trace must be set separately and otherwise
     * stay null.
     */
    public void buildResponse(CoreError coreError) {
        this.errorCode = coreError.getCode();
        this.errorDesc = coreError.getDescription();
    }

    /**
     * The int argument is boxed into the Integer field.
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
}
