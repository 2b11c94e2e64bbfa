package cn.ixvovel.bop.exception;

/**
 * Carries an error code and description from the place that detects an error to the service
 * method that reports it in its response.
 */
public class SDKException extends RuntimeException {
    private final Integer errorCode;
    private final String errorDesc;

    /**
     * A null sdkError throws NullPointerException here, before any code or description is set.
     */
    public SDKException(SdkError sdkError) {
        this(sdkError.getCode(), sdkError.getDescription());
    }

    public SDKException(Integer errorCode, String errorDesc) {
        // Passing the description to super makes getMessage() return the same text as
        // getErrorDesc().
        super(errorDesc);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }
}
