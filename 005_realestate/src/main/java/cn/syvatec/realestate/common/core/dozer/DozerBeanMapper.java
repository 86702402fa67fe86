package cn.syvatec.realestate.common.core.dozer;

import java.util.List;

/**
 * 属性复制：Dozer（net.sf.dozer）的 DozerBeanMapper，映射文件由使用方给出（如 map(src, dest, "hjxxToJtcy")
 * 中的映射 ID）
 */
public class DozerBeanMapper extends org.dozer.DozerBeanMapper {

    public DozerBeanMapper(List<String> mappingFiles) {
        super(mappingFiles);
    }
}
