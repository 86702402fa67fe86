/*
 * Builds one criteria whose conditions are equality tests joined by AND, one for each map entry.
 */
package cn.syvatec.realestate.supervise.cadre.utils;

import cn.syvatec.realestate.core.support.mybatis.mapper.Example;

import java.util.Map;

/**
 * 按参数构造查询条件：每个键（实体属性）等于其值
 */
public class ExampleUtil extends Example {

    public ExampleUtil(Class<?> entityClass, Map<String, Object> param) {
        super(entityClass);
        Criteria criteria = createCriteria();
        // A null map adds no conditions, so the Example filters on nothing.
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                criteria.andEqualTo(entry.getKey(), entry.getValue());
            }
        }
    }
}
