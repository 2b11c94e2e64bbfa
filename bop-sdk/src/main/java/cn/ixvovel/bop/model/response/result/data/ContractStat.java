/*
 * Maps the execution statistics of a transaction from JSON: apply time, memory usage, stack usage
 * and step count, bound to the keys apply_time, memory_usage, stack_usage and step. Each value is
 * a boxed Long holding the number exactly as the response gives it. No units are converted here,
 * and a missing key leaves null.
 */
package cn.ixvovel.bop.model.response.result.data;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 交易执行的统计
 */
public class ContractStat {

    /**
     * 执行用时
     */
    @JsonProperty("apply_time")
    private Long applyTime;

    /**
     * 内存用量
     */
    @JsonProperty("memory_usage")
    private Long memoryUsage;

    /**
     * 栈用量
     */
    @JsonProperty("stack_usage")
    private Long stackUsage;

    /**
     * 执行步数
     */
    @JsonProperty("step")
    private Long step;

    public void setApplyTime(Long applyTime) {
        this.applyTime = applyTime;
    }

    public void setMemoryUsage(Long memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public void setStackUsage(Long stackUsage) {
        this.stackUsage = stackUsage;
    }

    public void setStep(Long step) {
        this.step = step;
    }

    public Long getApplyTime() {
        return applyTime;
    }

    public Long getMemoryUsage() {
        return memoryUsage;
    }

    public Long getStackUsage() {
        return stackUsage;
    }

    public Long getStep() {
        return step;
    }
}
