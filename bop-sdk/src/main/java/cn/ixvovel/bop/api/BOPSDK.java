/*
 * Holds one process-wide set of connection settings (server URL, API key, API secret) and hands
 * out the chain, account, transaction, block, contract and platform service objects. getInstance
 * must run before anything reads the settings through getSdk, since the static instance stays null
 * until then. Later calls reuse the same object and overwrite its settings.
 */
package cn.ixvovel.bop.api;

import cn.ixvovel.bop.core.account.BOPAccountServiceImpl;
import cn.ixvovel.bop.core.block.BOPBlockServiceImpl;
import cn.ixvovel.bop.core.chain.BOPChainServiceImpl;
import cn.ixvovel.bop.core.contract.BOPContractServiceImpl;
import cn.ixvovel.bop.core.platform.BOPPlatformServiceImpl;
import cn.ixvovel.bop.core.transaction.BOPTransactionServiceImpl;
import cn.ixvovel.bop.exception.SDKException;
import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.encryption.utils.Tools;

public class BOPSDK {
    private static BOPSDK sdk = null;

    private String url;
    private String apiKey;
    private String apiSecret;

    private BOPSDK() {
    }


    /**
     * Synchronized so that concurrent first calls build a single instance. The object is created
     * before init validates, so if the first call throws, getSdk still returns an instance whose
     * fields are null. A failing later call leaves the earlier settings unchanged.
     */
    public static synchronized BOPSDK getInstance(String url, String apiKey, String apiSecret) throws SDKException {
        //单例模式 判断该对象是否为空，
        if (sdk == null) {
            //创建BOPSDK对象
            sdk = new BOPSDK();

        }
        //初始化
        sdk.init(url, apiKey, apiSecret);
        return sdk;
    }

    /**
     * Each service getter returns a fresh object per call; none is cached here.
     */
    public BOPChainServiceImpl getBOPChainService() {
        return new BOPChainServiceImpl();
    }

    public BOPAccountServiceImpl getBOPAccountService() {
        return new BOPAccountServiceImpl();
    }

    public BOPTransactionServiceImpl getBOPTransactionService() {
        return new BOPTransactionServiceImpl();
    }

    public BOPBlockServiceImpl getBOPBlockService() {
        return new BOPBlockServiceImpl();
    }

    public BOPContractServiceImpl getBOPContractService() {
        return new BOPContractServiceImpl();
    }

    public  BOPPlatformServiceImpl getBOPPlatformService(){
        return new BOPPlatformServiceImpl();
    }

    /**
     * 校验并设置url、apiKey和apiSecret
     */
    private void init(String url, String apiKey, String apiSecret) {

        if (Tools.isEmpty(url)) {
            throw new SDKException(SdkError.URL_EMPTY_ERROR);
        }

        if (Tools.isEmpty(apiKey)){
            throw new SDKException(SdkError.APIKEY_EMPTY_ERROR);
        }

        sdk.url = url;
        sdk.apiKey = apiKey;
        sdk.apiSecret = apiSecret;
    }

    public String getUrl() {
        return url;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public static BOPSDK getSdk() {
        return sdk;
    }

}
