package cn.syvatec.realestate.core.service.dzzz;

/**
 * Redisson 缓存操作
 */
public interface BdcDzzzRedissionService {

    /**
     * @param mapName 缓存key
     * @param name    属性key
     * @return 属性key对应的值
     */
    <V> V getMapCacheValue(String mapName, String name, Class<V> clazz);

    /**
     * @param mapName 缓存key
     * @param name    属性key
     * @param obj     属性key对应的值
     * @param life    过期时间
     * @return 返回上一个对象
     */
    <V> V setMapCacheValue(String mapName, String name, V obj, long life);

    /**
     * @param mapName 缓存key
     * @param value   属性key对应的值
     * @param life    过期时间
     * @return 是否保存成功
     */
    boolean setRSetCacheValue(String mapName, String value, long life);

    /**
     * @param mapName 缓存key
     * @param value   属性key对应的值
     */
    void removeRSetCacheValue(String mapName, String value);
}
