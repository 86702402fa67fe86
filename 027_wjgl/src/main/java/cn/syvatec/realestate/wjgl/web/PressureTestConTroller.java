/*
 * Reads a fixed local image and Base64-encodes it, then prints start and end times around a cached
 * thread pool and a 30-permit semaphore before shutting the pool down. Any exception is logged and
 * printed, and the method still returns its message string.
 */
package cn.syvatec.realestate.wjgl.web;

import cn.syvatec.realestate.wjgl.utils.DateUtils;

import java.io.FileInputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 压力测试模块
 *
 */

@Controller
@RequestMapping("/PressureTest")
public class PressureTestConTroller {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private scfjController scfjController;


    @RequestMapping(value = "/mode", method = RequestMethod.GET)
    public String list(HttpServletRequest request, Model model) {
        try {
            FileInputStream fileInputStream = new FileInputStream("C:\\Users\\Administrator\\Desktop\\DSC_0169(1).jpg");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bufferSize;
            // read returns -1 at end of file. Only bufferSize bytes are copied because the last
            // read may fill just part of the buffer; for example, a 2500-byte file reads as 1024,
            // 1024 and 452.
            while ((bufferSize = fileInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bufferSize);
            }
            fileInputStream.close();
            byte[] docxBytes = byteArrayOutputStream.toByteArray();
            // Base64 turns every 3 bytes into 4 characters, so those 2500 bytes become 3336
            // characters.
            String base64docx =Base64.encodeBase64String(docxBytes);

            HttpServletRequest request1 =request;
            //开始时间
            System.out.println("测试开始时间：" + DateUtils.convertDateToStr2(DateUtils.getCurrDate()));
            //并发线程数
            final int thread_num = 30;
            //单个线程测试次数
            int client_num = 100;
            //创建一个线程池
            ExecutorService exec = Executors.newCachedThreadPool();
            //控制并发的semaphore,不超过thread_num个线程可以并发执行
            final Semaphore semaphore = new Semaphore(thread_num);


            //结束时间
            System.out.println("测试结束时间：" + DateUtils.convertDateToStr2(DateUtils.getCurrDate()));
            // shutdown stops the pool from accepting new tasks but does not wait for tasks already
            // running.
            exec.shutdown();//退出线程池
            System.out.println("退出线程池时间：" + DateUtils.convertDateToStr2(DateUtils.getCurrDate()));
        }catch (Exception e) {
            logger.error("本地打印调用word模板转pdf异常："+e.getMessage());
            e.printStackTrace();
        }
        // The class is a @Controller and this method has no @ResponseBody, so Spring MVC resolves
        // this string as a view name.
        return "请求结束";
    }
}
