/*
 * Declares two chain-level queries that take no arguments and return typed responses.
 */
package cn.ixvovel.bop.core.chain;

import cn.ixvovel.bop.model.response.BOPChainGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPChainGetNetworkIdResponse;

public interface BOPChainService {
    BOPChainGetInfoResponse GetChainInfo();
    BOPChainGetNetworkIdResponse GetNetworkId();
}
