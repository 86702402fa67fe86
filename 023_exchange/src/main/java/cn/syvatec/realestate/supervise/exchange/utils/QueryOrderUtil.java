/*
 * Generates 20-digit order numbers: a 17-digit millisecond timestamp followed by three more
 * digits. getBusinessOrder adds a random suffix and locks on the class. makeOrderNum adds a
 * rolling sequence counter kept in static state and guarded by lockObj. Because they use different
 * locks, the two methods do not block each other.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryOrderUtil {

    //多线程处理业务下使用同步锁机制保证orderId的唯一性
    private static Object lockObj = "lockerOrder";
    /**
     * The shared sequence counter is not reset when the millisecond changes. It is reset only when
     * it reaches maxPerMSECSize.
     */
    private static long orderNumCount = 0;
    //每毫秒生成订单号数量最大值
    private static int maxPerMSECSize = 1000;
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryOrderUtil.class);

    /**
     * 获取业务系统yyyyMMddHHmmssSSS+3位随机数
     * @return String
     */
    public static synchronized String getBusinessOrder(){
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String nowDate = sf.format(new Date());
        Random random = new Random();
        // nextInt(999) yields 0 to 998, and the fixed three-digit format pads small values, so 7
        // becomes '007'.
        int radInt = random.nextInt(999);
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumIntegerDigits(3); //设置生成数的位数
        nf.setMinimumIntegerDigits(3);
        String radStr = nf.format(radInt);
        return String.format("%s%s",nowDate,radStr);
    }

    /**
     * 大并发情况下生成唯一订单号自定义算法
     * 格式：17位时间+3位订单号自增组成唯一订单号
     *
     * @return
     */
    public static String makeOrderNum() {
        String finOrderNum = "";
        try {
            synchronized (lockObj) {
                long nowLong = Long.parseLong((new SimpleDateFormat("yyyyMMddHHmmssSSS")
                        .format(new Date())));        //17位
                //如果订单号自增到超过每MSEC订单数最大值，将自增长重置，从0开始
                if (orderNumCount >= maxPerMSECSize) {
                    orderNumCount = 0;
                }
                // Adding 1000 and then dropping the first character pads the counter to three
                // digits: a count of 7 gives '1007', then '007'. When the counter reaches 1000 it
                // wraps to 0 before this step.
                String countStr = maxPerMSECSize + orderNumCount + "";     //避免 09 08 之类问题，保证3位，所以要冠以1000的基数
                //自增的3位订单序列号，包含在同一毫秒内
                finOrderNum = nowLong + countStr.substring(1);//拼接3位订单序列号
                orderNumCount++;
            }
        } catch (Exception e) {
            LOGGER.error("QueryOrderUtil.makeOrderNum Exception !{}",e);
        }
        // On failure the error is logged and an empty string is returned.
        return finOrderNum;
    }
}
