/*
 * Extends the Druid connection pool so that the configured password is read as AES ciphertext and
 * decrypted before use; main is a console helper that produces such ciphertext.
 */
package cn.syvatec.realestate.supervise.utils;

import com.alibaba.druid.pool.DruidDataSource;

import java.util.Scanner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurityDateSource extends DruidDataSource{
    Logger logger= LoggerFactory.getLogger(SecurityDateSource.class);
    /**
     * 解密配置中的加密密码后设置到数据源，解密失败时设置为空密码
     * @param v 加密后的密码
     */
    @Override
    public void setPassword(String v) {
        try {
            v=AESSecutiryUtil.decrypt(v);
            super.setPassword(v);
        } catch (Exception e) {
            logger.error("数据源加密参数解密失败",e);
            super.setPassword("");
        }
    }

    public static void main(String[] args) throws Exception{
        // Has no exit condition, so the helper runs until the process is stopped; a new Scanner
        // wraps System.in on each pass.
        while (true) {
            System.out.print("请输入要加密的字符串：");
            Scanner scan = new Scanner(System.in);
            String read = scan.nextLine();
            System.out.println("加密之后：" + AESSecutiryUtil.encrypt(read));
        }
    }
}
