/*
 * Builds the REST endpoint URLs that the SDK services call. Each URL is the server URL, then
 * "/base/" or "/permit/", the API key and an operation path, plus any query parameters. The
 * singleton copies the URL and API key from the BOPSDK instance on every getInstance call, so
 * settings changed through BOPSDK.getInstance are picked up the next time General.getInstance
 * runs. Optional arguments become query parameters only when Tools.isEmpty does not flag them, and
 * string query values are URL-encoded as UTF-8.
 */
package cn.ixvovel.bop.common;

import cn.ixvovel.bop.api.BOPSDK;
import cn.ixvovel.core.common.Constant;
import cn.ixvovel.encryption.utils.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class General {

    private static General general = null;

    /**
     *  bop服务器URL
     */
    private String url;


    /**
     * API密钥
     */
    private String apiKey;

    private static final String DEFAULT_CHARSET = "UTF-8";


    private General() {
    }


    /**
     * BOPSDK 是单例模式，所以BopGeneral也只有一个实例
     *
     * @return
     */

    public static synchronized General getInstance() {
        //单例模式 判断该对象是否为空，
        if (general == null) {
            //创建General对象
            general = new General();
        }
        //初始化
        general.url = BOPSDK.getSdk().getUrl();
        // Both fields are re-read from BOPSDK on every call, not only on creation. Before
        // BOPSDK.getInstance has run, getSdk() returns null and these dereferences throw
        // NullPointerException.
        general.apiKey = BOPSDK.getSdk().getApiKey();

        return general;
    }

    public String accountGetInfoUrl(String address) throws UnsupportedEncodingException {
        // For example, with url U and key K, the address "a b" gives
        // U/base/K/getAccountBase?address=a+b, because URLEncoder encodes a space as '+'.
        return url + "/base/" + apiKey + "/getAccountBase?address=" + URLEncoder.encode(address, DEFAULT_CHARSET);
    }

    public String accountGetMetadataUrl(String address, String key) throws UnsupportedEncodingException {
        // address is always included; the key parameter is added only when key is not flagged by
        // Tools.isEmpty.
        return url + "/base/" + apiKey + "/getAccount?"
                + "address=" + URLEncoder.encode(address, DEFAULT_CHARSET)
                + (Tools.isEmpty(key) ? "" : "&key=" + URLEncoder.encode(key, DEFAULT_CHARSET));
    }

    public String contractCallUrl() {
        return url + "/base/" + apiKey + "/callContract";
    }

    public String transactionSubmitUrl() {
        return url + "/base/" + apiKey + "/submitTransaction";
    }

    public String transactionGetInfoUrl(String hash, Long ledgerSeq, Long start, Long limit) throws UnsupportedEncodingException {

        String param = "?";
        // Each of hash, ledger_seq, start and limit is appended only if Tools.isEmpty does not
        // flag it; numeric values are written as their decimal form, unencoded.
        param += Tools.isEmpty(hash)?"":"&hash=" + URLEncoder.encode(hash, DEFAULT_CHARSET);
        param += Tools.isEmpty(ledgerSeq)?"":"&ledger_seq=" + ledgerSeq;
        param += Tools.isEmpty(start)?"":"&start=" + start;
        param += Tools.isEmpty(limit)?"":"&limit=" + limit;

        return url + "/base/" + apiKey + "/getTransactionHistory" + param;
    }

    public String blockGetNumberUrl() {
        return url + "/base/" + apiKey + "/getLedger";
    }

    public String blockGetTransactionsUrl(Long blockNumber) {
        return url + "/base/" + apiKey + "/getTransactionHistory?ledger_seq=" + blockNumber;
    }

    public String blockGetInfoUrl(Long blockNumber, Boolean withLeader) {
        // withLeader is unboxed, so a null Boolean throws NullPointerException; when it is true
        // the URL gains "&with_leader=true", and when it is false the flag is left out.
        return url + "/base/" + apiKey + "/getLedger?seq=" + blockNumber + (withLeader ? "&with_leader=" + withLeader : "");
    }

    public String blockGetLatestInfoUrl() {
        return url + "/base/" + apiKey + "/getLedger";
    }

    public String blockGetValidatorsUrl(Long blockNumber) {
        return url + "/base/" + apiKey + "/getLedger?seq=" + blockNumber + "&with_validator=true";
    }

    public String blockGetLatestValidatorsUrl() {
        return url + "/base/" + apiKey + "/getLedger?with_validator=true";
    }

    public String transactionEvaluationFee() {
        return url + "/base/" + apiKey + "/testTransaction";
    }

    public String getTxCacheSize() {
        return url + "/base/" + apiKey + "/getTxCacheSize";
    }


    /**
     * 获取区块链信息
     * @return
     */
    public String chainGetInfoUrl() {
        return url + "/base/" + apiKey + "/hello";
    }

    /**
     * 添加数据
     * @return
     */
    public String getApply(){
        // Paths under /permit/ instead of /base/ serve the data apply and query operations, and
        // they take no parameters here.
        return  url + "/permit/" +apiKey + "/data/apply";
    }

    /**
     * 查询详情
     * @return
     */
    public String getDetail(){
        return  url + "/permit/" +apiKey + "/data/query/detail";
    }

    /**
     * 查询状态
     * @return
     */
    public String getStatus(){
        return  url + "/permit/" + apiKey + "/data/query/status";
    }

    /**
     * 查询交易
     * @return
     */
    public String getQueryUrl(String bid,String hash,String tx_id, String start_time,String end_time,
                              Integer tx_type, Integer page ,Integer page_size,Long ledger_seq) throws UnsupportedEncodingException {
        // page and page_size are always written; the other filters follow only when Tools.isEmpty
        // does not flag them.
        String param ="?page="+ page +"&page_size="+page_size;
        param += Tools.isEmpty(bid)?"":"&bid=" + URLEncoder.encode(bid, DEFAULT_CHARSET);
        param += Tools.isEmpty(hash)?"":"&hash=" + URLEncoder.encode(hash, DEFAULT_CHARSET);
        param += Tools.isEmpty(tx_id)?"":"&tx_id=" + URLEncoder.encode(tx_id, DEFAULT_CHARSET);
        param += Tools.isEmpty(start_time)?"":"&start_time=" + URLEncoder.encode(start_time, DEFAULT_CHARSET);
        param += Tools.isEmpty(end_time)?"":"&end_time=" + URLEncoder.encode(end_time, DEFAULT_CHARSET);
        param += Tools.isEmpty(tx_type)?"":"&tx_type=" + tx_type;
        param += Tools.isEmpty(ledger_seq)?"":"&ledger_seq=" + ledger_seq;

        return url + "/base/" + apiKey + "/query"+ param ;
    }

    /**
     * 查询废块
     * @param hash
     * @param page
     * @param page_size
     * @return
     */
    public String getDiscardUrl(String hash,Integer page,Integer page_size) throws UnsupportedEncodingException {
        String param ="";
        param += Tools.isEmpty(hash)?"":"&hash=" + URLEncoder.encode(hash, DEFAULT_CHARSET);
        param += Tools.isEmpty(page)?"":"&page=" + page;
        param += Tools.isEmpty(page_size)?"":"&page_size=" + page_size;

        // The query string gets its '?' only when at least one of hash, page and page_size was
        // appended, so with all three empty the URL ends at /query/discard.
        param = (Tools.isEmpty(param))?"":"?" + param;

        return url + "/base/" + apiKey + "/query/discard"+param;
    }

    /**
     * 获取平台内缓存池数据
     * @param limit
     * @param hash
     * @param address
     * @return
     * @throws UnsupportedEncodingException
     */
    public String getPlatformCacheTxData(Long limit ,String hash,String address) throws UnsupportedEncodingException {
        String param ="";
        // pool_type and domainid are sent on every call, both from Constant.INIT_ZERO; hash, limit
        // and address are optional.
        param += "pool_type="+Constant.INIT_ZERO;
        param += "&domainid="+Constant.INIT_ZERO;
        param += Tools.isEmpty(hash)?"":"&hash=" + URLEncoder.encode(hash, DEFAULT_CHARSET);
        param += Tools.isEmpty(limit)?"":"&limit=" + limit;
        param += Tools.isEmpty(address)?"":"&address=" + URLEncoder.encode(address, DEFAULT_CHARSET);

        param = (Tools.isEmpty(param))?"":param;

        return url + "/base/" + apiKey + "/getTransactionCache?"+ param;
    }


    /**
     * 获取链内缓存池数据
     * @param limit
     * @param hash
     * @param address
     * @return
     */
    public String getChainCacheTxData(Integer limit, String hash,String address) throws UnsupportedEncodingException {
        // Same endpoint as getPlatformCacheTxData but with a different pool_type and no domainid.
        String param = "?pool_type="+Constant.INIT_ONE;

        param += Tools.isEmpty(hash)?"":"&hash=" + URLEncoder.encode(hash, DEFAULT_CHARSET);
        param += Tools.isEmpty(limit)?"":"&limit=" + limit;
        param += Tools.isEmpty(address)?"":"&address=" + URLEncoder.encode(address, DEFAULT_CHARSET);

        // Unlike the platform variant, '?' is part of param from the start, since pool_type is
        // always present.
        return url + "/base/" + apiKey + "/getTransactionCache"+param;
    }

    public String getUrl() {
        return url;
    }

    public String getApiKey() {
        return apiKey;
    }


}
