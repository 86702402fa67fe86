package cn.syvatec.realestate.supervise.platform.utils;

/**
 * Holds the data source key ("MASTER", "SLAVE2") of the current thread for {@link ChangeDataSource}.
 * DataSourceAspect sets it around methods marked with {@link DataSourceKey}.
 */
public class HandleDataSource {

    private static final ThreadLocal<String> HOLDER = new ThreadLocal<>();

    public static void putDataSource(String dataSource) {
        HOLDER.set(dataSource);
    }

    public static String getDataSource() {
        return HOLDER.get();
    }
}
