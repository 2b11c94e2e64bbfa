package cn.ixvovel.core.exception;

/**
 * Stand-in for the maker's core library, which cannot be had here: the core error codes.
 */
public enum CoreError {
    SYSTEM_ERROR(20000, "System error");

    private final Integer code;
    private final String description;

    CoreError(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
