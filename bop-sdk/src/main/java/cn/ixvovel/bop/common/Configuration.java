/*
 * Validates and carries per-client settings: service URL, API key, secret, HTTP connect and read
 * timeouts, and a chain ID. Both constructors reject an API key that is empty or does not match
 * the pattern of exactly 32 uppercase letters or digits. They throw SDKException before any field
 * is set. The URL is stored without checks.
 */
package cn.ixvovel.bop.common;

import cn.ixvovel.bop.exception.SDKException;
import cn.ixvovel.bop.exception.SdkError;
import cn.ixvovel.encryption.utils.Tools;

import java.util.regex.Pattern;

public class Configuration {
    /**
       * API密钥的正则表达式。
       */
    private final String apiKeyRegex = "^[A-Z0-9]{32}$";

    /**
     * 服务的URL。
     */
    private String url;

    /**
     * API密钥。
     */
    private String apiKey;

    /**
     * API密钥的秘密。
     */
    private String apiSecret;

    /**
     * HTTP连接超时时间。
     */
    private int httpConnectTimeOut;

    /**
     * HTTP读取超时时间。
     */
    private int httpReadTimeOut;


    /**
     * 链ID，默认为0。
     */
    private long chainId = 0;

    /**
     * API密钥的正则表达式模式。
     */
    Pattern pattern = Pattern.compile(apiKeyRegex);

    /**
     * 配置类的构造函数。
     *
     * @param url      BOP网络的地址，以以下格式提供：
     *                 协议://主机:端口/路径（例如：http://example.com:32555/path），如果存在路径，则不支持参数。参见API界面。
     * @param apiKey   API密钥。请参阅BOP API界面的"APIKEY"部分。
     * @param apiSecret API秘密。请参阅BOP API界面的"SECRET"部分。
     */
    public Configuration(String url, String apiKey, String apiSecret) {

        //验证 ApiKey
        if (Tools.isEmpty(apiKey)){
            throw  new SDKException(SdkError.APIKEY_EMPTY_ERROR);
        }

        // The key must match in full: a 32-character string of A-Z and 0-9 passes, while the same
        // string with one lowercase letter, or with only 31 characters, fails. pattern is already
        // set here because field initializers run before the constructor body.
        if (!pattern.matcher(apiKey).matches()){
            throw new SDKException(SdkError.INVALID_APIKEY);
        }

        //初始化成员变量
        this.url = url;
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
    }


    /**
     * 配置类的构造函数。
     * 默认ChainId为0。
     *
     * @param url      BOP网络的地址，以以下格式提供：
     *                 协议：//主机：端口/路径（例如：http：//example.com：32555/path），如果存在路径，则不支持参数。请参阅API接口。
     * @param apiKey   API的密钥。请参阅BOP API界面的“ APIKEY”部分。
     */
    public Configuration(String url, String apiKey) {

        //验证 ApiKey
        if (Tools.isEmpty(apiKey)){
            throw  new SDKException(SdkError.APIKEY_EMPTY_ERROR);
        }

        if (!pattern.matcher(apiKey).matches()){
            throw new SDKException(SdkError.INVALID_APIKEY);
        }

        //初始化成员变量
        this.url = url;
        // With this constructor apiSecret stays null, and in both constructors the timeouts keep
        // their default of 0 until set.
        this.apiKey = apiKey;

    }


    public String getApiKeyRegex() {
        return apiKeyRegex;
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

    public int getHttpConnectTimeOut() {
        return httpConnectTimeOut;
    }

    public int getHttpReadTimeOut() {
        return httpReadTimeOut;
    }

    public long getChainId() {
        return chainId;
    }

    /**
     * Returns the pattern the constructor matched against; replacing it through setPattern after
     * construction does not re-check the stored key.
     */
    public Pattern getPattern() {
        return pattern;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Setters store values as given, without the checks the constructors apply.
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setApiSecret(String apiSecret) {
        this.apiSecret = apiSecret;
    }

    public void setHttpConnectTimeOut(int httpConnectTimeOut) {
        this.httpConnectTimeOut = httpConnectTimeOut;
    }

    public void setHttpReadTimeOut(int httpReadTimeOut) {
        this.httpReadTimeOut = httpReadTimeOut;
    }

    public void setChainId(long chainId) {
        this.chainId = chainId;
    }

    public void setPattern(Pattern pattern) {
        this.pattern = pattern;
    }
}
