/*
 * Generates 64-bit, time-ordered IDs from one shared generator built at class load. Each ID packs,
 * from high bits to low, the milliseconds since START_TIMESTAMP, two 5-bit host-derived
 * identifiers and a 12-bit per-millisecond sequence. The identifiers come from summing the
 * characters of the local IPv4 address and of the host name, each taken modulo 32. generateId
 * delegates to nextId, which is synchronized, so concurrent callers are serialized over
 * lastTimeStamp and sequence.
 */
package cn.ixvovel.bop.common;

import java.net.Inet4Address;
import java.net.UnknownHostException;

import org.apache.commons.lang3.RandomUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;

public class SnowFlake {
    /**
     * 起始的时间戳
     */
    private static final long START_TIMESTAMP = 1672502400000L; // 这里可以自定义起始时间戳

    /**
     * 序列号占用的位数
     */
    private final static long SEQUENCE_BIT = 12;

    /**
     * 机器标识占用的位数
     */
    private final static long MACHINE_BIT = 5;

    /**
     * 数据中心占用的位数
     */
    private final static long DATA_CENTER_BIT = 5;

    /**
     * 序列号的最大值，避免溢出
     */
    private final static long MAX_SEQUENCE = ~(-1L << SEQUENCE_BIT);

    /**
     * 机器标识的最大值，避免溢出
     */
    private final static long MAX_MACHINE_NUM = ~(-1L << MACHINE_BIT);

    /**
     * 数据中心的最大值，避免溢出
     */
    private final static long MAX_DATA_CENTER_NUM = ~(-1L << DATA_CENTER_BIT);

    /**
     * 机器标识偏移量
     */
    private final static long MACHINE_LEFT = SEQUENCE_BIT;

    /**
     * 数据中心偏移量
     */
    private final static long DATA_CENTER_LEFT = SEQUENCE_BIT + MACHINE_BIT;

    /**
     * 时间戳偏移量
     */
    private final static long TIMESTAMP_LEFT = DATA_CENTER_LEFT + DATA_CENTER_BIT;

    private final long dataCenterId;

    private final long machineId;

    /**
     * 序列提，当同一毫秒内，生成多个雪花ID的时候，使用序列号来区分
     */

    private long sequence = 0L;

    private long lastTimeStamp = -1L;

    private static final SnowFlake idWorker;

    static {
        final long workerId = getWorkId();
        final long dataCenterId = getDataCenterId();
        idWorker = new SnowFlake(workerId, dataCenterId);
    }

    /**
     * 构造方法
     *
     * @param dataCenterId 数据中心标识
     * @param machineId    机器标识
     */
    public SnowFlake(long dataCenterId, long machineId) {
        if (dataCenterId > MAX_DATA_CENTER_NUM || dataCenterId < 0) {
            throw new IllegalArgumentException("数据中心标识不能大于等于 31 或小于 0");
        }

        if (machineId > MAX_MACHINE_NUM || machineId < 0) {
            throw new IllegalArgumentException("机器标识不能大于等于 31 或小于 0");
        }

        this.dataCenterId = dataCenterId;
        this.machineId = machineId;
    }

    /**
     * 生成下一个雪花id
     */
    public synchronized long nextId() {
        long currentTimeStamp = getSystemCurrentTimeMillis();

        // IDs are refused, rather than risk repeats, when the system clock has moved back past the
        // last millisecond used.
        if (currentTimeStamp < lastTimeStamp) {
            throw new RuntimeException("时钟向后移动，拒绝生成雪花算法ID");
        }

        if (currentTimeStamp == lastTimeStamp) {
            // MAX_SEQUENCE is 4095 (~(-1L << 12)), so the mask wraps 4095 + 1 to 0, which signals
            // that all 4096 IDs of this millisecond are used.
            sequence = (sequence + 1) & MAX_SEQUENCE;

            // 当前毫秒内序列号用完，获取下一毫秒的时间戳
            if (sequence == 0) {
                // getNextMill spins until the clock passes lastTimeStamp, so the sequence restarts
                // at 0 in a new millisecond.
                currentTimeStamp = getNextMill(lastTimeStamp);
            }
        } else {
            // The first call also lands here, since lastTimeStamp starts at -1.
            sequence = 0L;
        }

        // The value returned below uses shifts of 22 for the timestamp, 17 for the data center and
        // 12 for the machine. For example, elapsed ms 1000, data center 3, machine 5 and sequence
        // 7 give 4194304000 + 393216 + 20480 + 7 = 4194717703.
        lastTimeStamp = currentTimeStamp;

        // 时间戳部分 | 数据中心部分 | 机器表示部分 | 序列号部分
        return ((currentTimeStamp - START_TIMESTAMP) << TIMESTAMP_LEFT) |
                (dataCenterId << DATA_CENTER_LEFT) |
                (machineId << MACHINE_LEFT) |
                sequence;
    }

    private long getSystemCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    private long getNextMill(long lastTimestamp) {
        long timeMillis = getSystemCurrentTimeMillis();
        while (timeMillis <= lastTimestamp) {
            timeMillis = getSystemCurrentTimeMillis();
        }
        return timeMillis;
    }

    /**
     * @return 根据本机 IP 地址计算的工作 ID
     * @Description 工作ID
     */
    private static long getWorkId() {
        try {
            String hostAddress = Inet4Address.getLocalHost().getHostAddress();
            int[] ints = StringUtils.toCodePoints(hostAddress);
            int sums = 0;
            for (int b : ints) {
                sums += b;
            }
            return (sums % 32);
        } catch (UnknownHostException e) {
            // 失败就随机
            return RandomUtils.nextLong(0, 32);
        }
    }

    /**
     * @return 根据主机名作为数据中心 ID
     * @Description 数据中心 ID
     */
    private static long getDataCenterId() {
        // defaultString turns a null host name into "", giving a sum of 0 and so an ID of 0.
        int[] ints = StringUtils.toCodePoints(StringUtils.defaultString(SystemUtils.getHostName()));
        int sums = 0;
        for (int i : ints) {
            sums += i;
        }
        return (sums % 32);
    }

    public static Long generateId() {
        return idWorker.nextId();
    }

    public static void main(String[] args) {
        for (int i = 0; i < 30; i++) {
            System.out.println("数据中心1，雪花算法 ID：" + generateId());
            System.out.println("数据中心2，雪花算法 ID：" + generateId());
            System.out.println("数据中心3，雪花算法 ID：" + generateId());
        }
    }
}
