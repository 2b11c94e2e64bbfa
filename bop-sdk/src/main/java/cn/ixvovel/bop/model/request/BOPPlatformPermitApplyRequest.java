/*
 * Holds the array of entries to apply for. It is kept by reference with no length check, so more
 * than 100 entries are accepted here.
 */
package cn.ixvovel.bop.model.request;

import cn.ixvovel.bop.model.request.data.BOPPlatformPermitApplyData;

/**
 * 申请许可数据
 */
public class BOPPlatformPermitApplyRequest {

    /**
     * 待申请的数据，最多 100 条
     */
    private BOPPlatformPermitApplyData[] data;

    public void setData(BOPPlatformPermitApplyData[] data) {
        this.data = data;
    }

    public BOPPlatformPermitApplyData[] getData() {
        return data;
    }
}
