/*
 * Sends the raw password as the body of an HTTP POST to a configured URL and takes the data field
 * of the JSON reply as the encoded value. matches encodes the input this way and compares the
 * result with the stored value, so each password check costs one remote call.
 */
package cn.syvatec.realestate.config.security;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.springframework.security.crypto.password.PasswordEncoder;

/**
 * 密码加密组件
 */
public class YunNanPasswordEncoder implements PasswordEncoder {

    private String encodeUrl;

    public YunNanPasswordEncoder(String encodeUrl) {
        this.encodeUrl = encodeUrl;
    }

    @Override
    public String encode(CharSequence rawPassword) {
        PostMethod postMethod = null;
        try{
            // Only null is checked here; the empty string, which is the configuration property's
            // default, is not caught at this point.
            if(null == encodeUrl){
                System.out.println("未获取到云南加密接口地址！");
                return null;
            }
            HttpClient httpClient = new HttpClient();
            postMethod = new PostMethod(encodeUrl);
            StringRequestEntity requestEntity = new StringRequestEntity(
                    (String) rawPassword,
                    "text/html",
                    "UTF-8");
            postMethod.setRequestEntity(requestEntity);
            httpClient.executeMethod(postMethod);
            String result = postMethod.getResponseBodyAsString();
            System.out.println("获取密码sm3Hash值请求已返回");
            if(result == null) return null;
            JSONObject jsonObject = JSON.parseObject(result);
            if(null == jsonObject) return null;
            return jsonObject.getString("data");
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // The connection is released on every path, including the early returns inside the
            // try.
            if(postMethod != null) postMethod.releaseConnection();
        }
        return null;

    }

    @Override
    public boolean matches(CharSequence rawPassword, String encodedPassword) {
        // If encode returns null this gives false rather than throwing; a null encodedPassword,
        // however, would throw.
        return encodedPassword.equals(encode(rawPassword));
    }
}
