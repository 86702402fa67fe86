/*
 * Binds three maps from configuration, one each for cf, sd and yy, and sets them on the
 * forced-validation service bean. Each map is keyed by registration subtype and holds node names.
 * Spring calls the setter once, while building this configuration, passing the service bean and
 * the Environment as arguments.
 */
package cn.syvatec.realestate.rules.config;

import cn.syvatec.realestate.rules.service.impl.RulesQzyzServiceImpl;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * 强制验证中不做查封（cf）、锁定（sd）、异议（yy）验证的流程节点：rules.no-examine.<类型>.<登记小类>
 * 为节点名称（逗号分隔），键 default 用于未单列的登记小类，节点中含 default 时该类验证全部不做
 */
@Configuration
public class RulesQzyzConfig {

    @Autowired
    public void setNoExamineMaps(RulesQzyzServiceImpl rulesQzyzService, Environment environment) {
        Binder binder = Binder.get(environment);
        // The order of the three calls does not matter, because each one binds its own prefix and
        // sets its own field.
        rulesQzyzService.setCfNoExamineMap(noExamineMap(binder, "cf"));
        rulesQzyzService.setSdNoExamineMap(noExamineMap(binder, "sd"));
        rulesQzyzService.setYyNoExamineMap(noExamineMap(binder, "yy"));
    }

    private static Map<String, String> noExamineMap(Binder binder, String lx) {
        // A prefix with no entries gives an empty mutable HashMap rather than null. For example,
        // if only rules.no-examine.cf.default is set, the sd and yy maps arrive empty.
        return binder.bind("rules.no-examine." + lx, Bindable.mapOf(String.class, String.class)).orElseGet(HashMap::new);
    }
}
