package cn.ixvovel.bop.model.response.result.data;

import cn.ixvovel.bop.model.request.data.BOPPlatformPermitApplyData;

import java.util.ArrayList;

/**
 * The list of data applied for in a permit request, read from the JSON text that the platform
 * returns for it.
 */
public class BidList extends ArrayList<BOPPlatformPermitApplyData> {
}
