package cn.syvatec.realestate.supervise.platform.service.nmg;

import java.util.List;
import java.util.Map;

/**
 * 内蒙古共享资源数据展示
 */
public interface NmgGxZySjZsService {
    /**
     * 各共享部门的数据行
     */
    List<Map> getRow();
}
