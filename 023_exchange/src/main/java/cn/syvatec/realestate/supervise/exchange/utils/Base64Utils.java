/*
 * Static helpers around commons-codec Base64. The String variants convert to and from bytes as
 * UTF-8. encode2Base64 and base64EncodeString behave identically, and base64Encode(byte[]) returns
 * the encoded ASCII bytes instead of a String.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

public class Base64Utils {

    //采用base64算法进行转码
    public static String base64Encode(String str) throws UnsupportedEncodingException {
        // The encoded bytes are plain ASCII, so building the String with the platform charset
        // gives the same text on any platform.
        return new String(Base64.encodeBase64(str.getBytes("UTF-8")));
    }


    public static  String encode2Base64(byte[] binaryData)
    {
       return  Base64.encodeBase64String(binaryData);
    }

    public static byte[] base64Encode(byte[] source)
    {
        return Base64.encodeBase64(source);
    }


    public static String base64EncodeString(byte[] source){
        return Base64.encodeBase64String(source);
    }


    //采用base64算法进行解码
    public static byte[] base64Decode(String str) throws UnsupportedEncodingException {
        // The input is read as UTF-8 bytes, and the decoded result is returned as raw bytes with
        // no charset applied.
        return Base64.decodeBase64(str.getBytes("UTF-8"));
    }

}
