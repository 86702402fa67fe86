/*
 * Commons BeanUtils converter that turns a value's text into a Double: null, blank or unparsable
 * input gives null rather than an exception, and " 3.5 " becomes 3.5 after trimming.
 */
package cn.syvatec.realestate.core.support.mybatis.mapper;

import org.apache.commons.beanutils.Converter;

/**
 * desc:   字符串转换成Double
 */
public class DoubleConvert implements Converter {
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
            return Double.parseDouble(text.trim());
        } catch (Exception e){
            return null;
        }
    }
}
