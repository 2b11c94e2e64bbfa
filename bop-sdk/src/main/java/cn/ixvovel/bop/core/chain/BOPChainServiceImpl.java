/*
 * Answers chain queries through a fixed sequence: check that the shared General singleton holds a
 * URL and an API key, send a GET through the shared HttpUtils singleton, and parse the JSON body
 * into the response type. Failures are not thrown to the caller but folded into the returned
 * object: SDK errors keep their own code and description, network and TLS setup exceptions become
 * a connect error, and anything else becomes a system error carrying the exception message. Both
 * methods repeat this pattern, so a change to the error mapping must be made in each.
 */
package cn.ixvovel.bop.core.chain;

import cn.ixvovel.bop.common.General;
import cn.ixvovel.bop.exception.SDKException;
import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.bop.model.response.BOPChainGetInfoResponse;
import cn.ixvovel.bop.model.response.BOPChainGetNetworkIdResponse;
import cn.ixvovel.bop.utils.http.HttpUtils;
import cn.ixvovel.core.utils.JsonUtils;
import cn.ixvovel.encryption.utils.Tools;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class BOPChainServiceImpl implements BOPChainService {
    @Override
    public BOPChainGetInfoResponse GetChainInfo() {
        // The empty instance created here is what the catch blocks fill when a failure occurs
        // before the parse replaces it.
        BOPChainGetInfoResponse bopChainGetInfoResponse = new BOPChainGetInfoResponse();
        try {
            // The URL is checked before the API key, so a configuration missing both reports only
            // the URL error.
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }
            String getInfoUrl = General.getInstance().chainGetInfoUrl();
            // The multi-catch below compiles only because this call or the parse can throw those
            // checked security and IO exceptions.
            String result = HttpUtils.getInstance().httpGet(getInfoUrl);
            bopChainGetInfoResponse = JsonUtils.toJavaObject(result, BOPChainGetInfoResponse.class);
            if (Tools.isEmpty(bopChainGetInfoResponse.getErrorCode())) {
                bopChainGetInfoResponse.setSuccess(null);
            }
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopChainGetInfoResponse.buildResponse(errorCode, errorDesc);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopChainGetInfoResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR);
        } catch (Exception e) {
            bopChainGetInfoResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return bopChainGetInfoResponse;
    }

    /**
     * Same validation, request, parse and error mapping as GetChainInfo, but the body is parsed
     * into the network-id response type.
     */
    @Override
    public BOPChainGetNetworkIdResponse GetNetworkId() {
        BOPChainGetNetworkIdResponse bopChainGetNetworkIdResponse = new BOPChainGetNetworkIdResponse();

        try {
            if (Tools.isEmpty(General.getInstance().getUrl())) {
                throw new SDKException(SdkError.URL_EMPTY_ERROR);
            }

            if (Tools.isEmpty(General.getInstance().getApiKey())) {
                throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
            }
            String getInfoUrl = General.getInstance().chainGetInfoUrl();
            String result = HttpUtils.getInstance().httpGet(getInfoUrl);
            bopChainGetNetworkIdResponse = JsonUtils.toJavaObject(result, BOPChainGetNetworkIdResponse.class);
            if (Tools.isEmpty(bopChainGetNetworkIdResponse.getErrorCode())) {
                bopChainGetNetworkIdResponse.setSuccess(null);
            }
        } catch (SDKException apiException) {
            Integer errorCode = apiException.getErrorCode();
            String errorDesc = apiException.getErrorDesc();
            bopChainGetNetworkIdResponse.buildResponse(errorCode, errorDesc);
        } catch (NoSuchAlgorithmException | KeyManagementException | NoSuchProviderException | IOException e) {
            bopChainGetNetworkIdResponse.buildResponse(SdkError.CONNECT_NETWORK_ERROR);
        } catch (Exception e) {
            bopChainGetNetworkIdResponse.buildResponse(SdkError.SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return bopChainGetNetworkIdResponse;
    }
}
