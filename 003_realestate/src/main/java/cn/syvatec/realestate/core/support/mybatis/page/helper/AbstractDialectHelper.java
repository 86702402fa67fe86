/*
 * Keeps one paging dialect per database short name so that repeated lookups reuse the instance the
 * factory built. The lookup is synchronized on the class, which keeps the check and put on the
 * plain HashMap atomic across threads. Entries are never removed.
 */
package cn.syvatec.realestate.core.support.mybatis.page.helper;

import cn.syvatec.realestate.core.support.mybatis.page.dialect.AbstractDialect;
import cn.syvatec.realestate.core.support.mybatis.page.dialect.AbstractDialectFactory;
import cn.syvatec.realestate.core.support.mybatis.page.dialect.DatabaseDialectShortName;

import java.util.HashMap;
import java.util.Map;

/**
 * @see cn.syvatec.realestate.core.support.mybatis.page.dialect.AbstractDialect
 */
public abstract class AbstractDialectHelper {

    /**
     * save AbstractDialect implements
     * <p>
     * <pre>key : dialectShortName  value : AbstractDialect</pre>
     */
    private static Map<DatabaseDialectShortName, AbstractDialect> MAPPERS = new HashMap<DatabaseDialectShortName, AbstractDialect>();

    /**
     * @param dialectShortName
     * @see cn.syvatec.realestate.core.support.mybatis.page.dialect.DatabaseDialectShortName
     */
    public static synchronized AbstractDialect getDialect(DatabaseDialectShortName dialectShortName) {
        if (MAPPERS.containsKey(dialectShortName)) {
            return MAPPERS.get(dialectShortName);
        }

        // If the factory throws for an unsupported name, the put below is skipped, so nothing is
        // cached and every later call for that name retries the build and fails again.
        AbstractDialect dialect = AbstractDialectFactory.buildDialect(dialectShortName);
        MAPPERS.put(dialectShortName, dialect);
        return dialect;
    }
}
