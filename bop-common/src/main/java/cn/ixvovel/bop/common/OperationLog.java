/*
 * Holds one log entry: a topic plus a list of data strings, so several data items share one topic.
 * Neither field is checked, and an unset list is null rather than empty.
 */
package cn.ixvovel.bop.common;

import java.util.List;

/**
 * 描述：日志操作内容
 */
public class OperationLog {
    /**
     * 日志的topic
     */
    private String topic;
    /**
     * 日志的数据，支持多条
     */
    private List<String> datas;

    public String getTopic() {
        return topic;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    public OperationLog() {
    }

    public OperationLog(String topic, List<String> datas) {
        this.topic = topic;
        this.datas = datas;
    }
}
