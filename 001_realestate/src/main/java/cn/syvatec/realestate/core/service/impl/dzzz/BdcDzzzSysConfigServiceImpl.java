/*
 * Loads system configuration into the static fields of BdcDzzzPdfUtil. init scans that class's
 * declared fields and takes the attribute name from each @PropertiesAttribute annotation. It
 * fetches the matching sys-config row by that name and writes its string value into the field,
 * converted to the field's primitive type. Fields without the annotation, with a blank name, or
 * with no matching row keep their current values.
 */
package cn.syvatec.realestate.core.service.impl.dzzz;

import cn.syvatec.realestate.annotations.PropertiesAttribute;
import cn.syvatec.realestate.core.mapper.dzzz.BdcDzzzSysConfigMapper;
import cn.syvatec.realestate.core.model.domain.BdcDzzzSysConfigDo;
import cn.syvatec.realestate.core.service.dzzz.BdcDzzzSysConfigService;
import cn.syvatec.realestate.util.BdcDzzzPdfUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BdcDzzzSysConfigServiceImpl implements BdcDzzzSysConfigService {
    private final Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private BdcDzzzSysConfigMapper bdcDzzzSysConfigMapper;

    @Override
    public void init() {
        logger.info("电子证照配置信息初始化开始...");
        Field[] fields = BdcDzzzPdfUtil.class.getDeclaredFields();
        for (Field field : fields) {
            PropertiesAttribute propAttr = field.getAnnotation(PropertiesAttribute.class);
            if (null != propAttr) {
                String attr = propAttr.attributeName();
                if (StringUtils.isNotBlank(attr)) {
                    BdcDzzzSysConfigDo configDo = bdcDzzzSysConfigMapper.querySysConfigById(attr);
                    setSysConfigFiledV(field, configDo);
                    if (null != configDo) {
                        logger.info("配置信息：{}={}", configDo.getSysName(), configDo.getSysValue());
                    }
                }
            }
        }
        logger.info("电子证照配置信息初始化结束...");
    }

    /**
     * Fields are set with a null target, so only static fields can receive values. int, boolean,
     * long and float are parsed from the string, and any other type receives the raw string.
     */
    private void setSysConfigFiledV(Field field, BdcDzzzSysConfigDo configDo) {
        if (null != configDo) {
            Type type = field.getType();
            try {
                if (int.class.equals(type)) {
                    // A value that is not a valid number throws NumberFormatException out of init,
                    // since only IllegalAccessException is caught below.
                    field.setInt(null, Integer.parseInt(configDo.getSysValue()));
                } else if (boolean.class.equals(type)) {
                    // Boolean.parseBoolean yields true only for a case-insensitive "true"; any
                    // other text, including a typo, becomes false.
                    field.setBoolean(null, Boolean.parseBoolean(configDo.getSysValue()));
                } else if (long.class.equals(type)) {
                    field.setLong(null, Long.parseLong(configDo.getSysValue()));
                } else if (float.class.equals(type)) {
                    field.setFloat(null, Float.parseFloat(configDo.getSysValue()));
                } else {
                    field.set(null, configDo.getSysValue());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
