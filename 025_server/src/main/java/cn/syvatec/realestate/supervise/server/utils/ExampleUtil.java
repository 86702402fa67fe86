/*
 * Each map entry adds one equality to a single criteria group: the property named by the key must
 * equal the entry's value. An empty map adds no condition.
 */
package cn.syvatec.realestate.supervise.server.utils;

import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import java.util.Map;

/**
 * 由属性名-值的Map生成的查询条件：每一项为 属性 = 值，以 and 连接
 */
public class ExampleUtil extends Example {

    public ExampleUtil(Class<?> entityClass, Map<String, ?> param) {
        super(entityClass);
        Criteria criteria = createCriteria();
        for (Map.Entry<String, ?> entry : param.entrySet()) {
            criteria.andEqualTo(entry.getKey(), entry.getValue());
        }
    }
}
