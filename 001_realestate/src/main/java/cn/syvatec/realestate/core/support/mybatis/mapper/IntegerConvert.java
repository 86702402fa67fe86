/*
 * Commons BeanUtils converter that turns a value's text into an Integer, returning null for null,
 * blank or unparsable input; " 12 " gives 12, while "12.0" fails parseInt and gives null.
 */
package cn.syvatec.realestate.core.support.mybatis.mapper;

import org.apache.commons.beanutils.Converter;

/**
 * desc:  实现字符串转为integer
 */
public class IntegerConvert implements Converter {

    @Override
    public Object convert(Class type, Object value) {
        String text = null;

        if (value == null) {
            return null;
        }
        text = value.toString();
        if(text==null || text.trim().length()==0){
            return null;
        }
        try{
            return Integer.parseInt(text.trim());
        } catch (Exception e){
            return null;
        }

    }

}
