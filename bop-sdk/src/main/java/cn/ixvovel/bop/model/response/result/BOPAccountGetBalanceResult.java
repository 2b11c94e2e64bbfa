/*
 * Carries an account balance read from the JSON key balance.
 */
package cn.ixvovel.bop.model.response.result;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BOPAccountGetBalanceResult {
    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public Long getBalance() {
        return balance;
    }

    /**
     * Starts at 0 rather than null, so a missing key reads as zero.
     */
    @JsonProperty("balance")
    private Long balance = 0L;
}
